// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: name, inventory (selected slot = main hand),
// abilities, stats counters (getStats), open menu (f_36096_) and messages (recorded for the host).
// The protected (Level, Entity) mirror ctor shares the inventory, abilities, stats and the LivingEntity state.
package net.minecraft.world.entity.player;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.HostLog;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.threetag.palladium.entity.PalladiumAttributes;
import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory;
    private final Abilities abilities;
    private final Map<ResourceLocation, Integer> stats;
    @Nullable
    public AbstractContainerMenu f_36096_;

    public Player(Level level, String name, UUID uuid) {
        super(EntityType.PLAYER, level);
        this.name = name;
        m_20084_(uuid);
        this.inventory = new Inventory(this);
        this.abilities = new Abilities();
        this.stats = new LinkedHashMap<>();
    }

    protected Player(Level level, Entity mirrorOf) {
        super(level, mirrorOf);
        Player other = (Player) mirrorOf;
        this.name = other.name;
        this.inventory = other.inventory;
        this.abilities = other.abilities;
        this.stats = other.stats;
    }

    @Override
    protected AttributeSupplier defaultAttributes() {
        // Vanilla players also carry attack speed and luck, and they have no follow range.
        return AttributeSupplier.m_22244_().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22281_, 1)
                .m_22268_(Attributes.f_22279_, 0.1).m_22268_(Attributes.f_22284_, 0).m_22268_(Attributes.f_22277_, 16)
                .m_22268_(PalladiumAttributes.PUNCH_DAMAGE.get(), 0).m_22265_();
    }

    public String getPlainName() {
        return name;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    @Override
    public Component m_5446_() {
        return m_7755_();
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.items.set(inventory.selected, stack);
        } else {
            inventory.offhand.set(0, stack);
        }
    }

    public boolean m_36356_(ItemStack stack) {
        return inventory.add(stack);
    }

    // drop: the stack is thrown from the player's position as an item entity.
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Spawns at the feet with no throw motion, even for an empty stack; vanilla starts near
        // eye height, flings the item and returns null for an empty stack.
        ItemEntity dropped = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
        m_9236_().m_7967_(dropped);
        return dropped;
    }

    public void m_36222_(ResourceLocation stat, int amount) {
        stats.merge(stat, amount, Integer::sum);
    }

    public Map<ResourceLocation, Integer> getStats() {
        return stats;
    }

    // displayClientMessage: action bar when true, chat otherwise.
    public void m_5661_(Component message, boolean actionBar) {
        HostLog.record((actionBar ? "actionbar " : "chat ") + name + ": " + message.getString());
    }

    public boolean m_7099_(Player other) {
        // Always true; vanilla says false for teammates when friendly fire is off.
        return true;
    }

    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    public void m_6915_() {
        if (f_36096_ != null) {
            f_36096_.m_6877_(this);
        }
        // Vanilla falls back to the inventory menu rather than null.
        f_36096_ = null;
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.PLAYERS;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12323_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12322_;
    }

    // A dead player stays in the level (no respawn here).
    @Override
    public void m_6667_(DamageSource source) {
        // Only records the death; vanilla also drops the inventory and fires the death event.
        HostLog.record(name + " died (" + source.m_19385_() + ")");
    }

    @Override
    public String toString() {
        return name;
    }
}
