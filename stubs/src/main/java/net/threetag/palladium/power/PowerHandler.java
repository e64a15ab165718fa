// Stand-in for Palladium's net.threetag.palladium.power.PowerHandler: an entity's held powers in the order added, the
// server ability tick, and the client replay of what the server ran on its last tick.
package net.threetag.palladium.power;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.threetag.palladium.util.ScoreboardUtil;
import net.threetag.palladium.util.property.EntityPropertyHandler;
import net.threetag.palladium.util.property.PropertyManager;
import net.threetag.palladium.power.ability.AbilityConfiguration;
import net.threetag.palladium.power.ability.AbilityInstance;
import org.jetbrains.annotations.Nullable;

public class PowerHandler implements IPowerHandler {
    private record Holder(Power power, Map<String, AbilityInstance> abilities) implements IPowerHolder {
        @Override
        public Map<String, AbilityInstance> getAbilities() {
            return Collections.unmodifiableMap(abilities);
        }

        @Override
        public Power getPower() {
            return power;
        }
    }

    // a hook the server ran, to be replayed on the client mirror; `generation` = the server tick it belongs to
    private record Step(long generation, AbilityInstance instance, AbilityInstance.Phase phase, boolean enabled) {
    }

    private final LivingEntity entity;
    private final Map<ResourceLocation, Holder> holders = new LinkedHashMap<>();
    private final List<Step> steps = new ArrayList<>();
    private long generation;

    public PowerHandler(LivingEntity entity) {
        this.entity = entity;
    }

    @Nullable
    public IPowerHolder getPowerHolder(Power power) {
        return holders.get(power.getId());
    }

    // plain members below
    public List<IPowerHolder> getHolders() {
        return new ArrayList<>(holders.values());
    }

    public List<Power> getPowers() {
        return holders.values().stream().map(Holder::power).toList();
    }

    public boolean hasPower(ResourceLocation id) {
        return holders.containsKey(id);
    }

    public boolean addPower(Power power) {
        if (holders.containsKey(power.getId())) {
            return false;
        }
        Map<String, AbilityInstance> abilities = new LinkedHashMap<>();
        Holder holder = new Holder(power, abilities);
        for (AbilityConfiguration configuration : power.getAbilities().values()) {
            abilities.put(configuration.getName(), new AbilityInstance(configuration, holder));
        }
        holders.put(power.getId(), holder);
        return true;
    }

    // enabled instances of the removed power get lastTick(enabled=true) now
    public boolean removePower(LivingEntity entity, ResourceLocation id) {
        Holder holder = holders.remove(id);
        if (holder == null) {
            return false;
        }
        for (AbilityInstance instance : holder.abilities().values()) {
            instance.stop(entity, (phase, flag) -> steps.add(new Step(generation, instance, phase, flag)));
        }
        return true;
    }

    // server side: every instance of every held power, in order; a power removed meanwhile is not ticked further
    public void tick(LivingEntity entity) {
        steps.removeIf(step -> step.generation() < generation);
        for (Holder holder : new ArrayList<>(holders.values())) {
            for (AbilityInstance instance : holder.abilities().values()) {
                if (holders.get(holder.power().getId()) != holder) {
                    break;
                }
                instance.tick(entity, (phase, flag) -> steps.add(new Step(generation, instance, phase, flag)));
            }
        }
        generation++;
    }

    // client side: the hooks the server ran (since the client's last replay), on the same instances, conditions unread.
    // The client mirror shares the server entity's state, so what the hooks change in it (properties, scores, tags,
    // health, inventory, stats) is put back afterwards, as the server's sync overwrites a real client's local changes.
    public void replay(LivingEntity clientEntity) {
        List<Step> pending = new ArrayList<>(steps);
        steps.clear();
        if (pending.isEmpty()) {
            return;
        }
        Runnable restore = snapshot(clientEntity);
        try {
            for (Step step : pending) {
                step.instance().run(step.phase(), clientEntity, step.enabled());
            }
        } finally {
            restore.run();
        }
    }

    private static Runnable snapshot(LivingEntity entity) {
        Runnable properties = EntityPropertyHandler.getHandler(entity).map(PropertyManager::snapshot).orElse(() -> {
        });
        Map<String, Integer> scores = ScoreboardUtil.getScores(entity);
        Set<String> tags = new LinkedHashSet<>(entity.m_19880_());
        float health = entity.m_21223_();
        List<Runnable> slots = new ArrayList<>();
        Map<ResourceLocation, Integer> stats = new LinkedHashMap<>();
        if (entity instanceof Player player) {
            stats.putAll(player.getStats());
            for (List<ItemStack> list : List.of(player.m_150109_().items, player.m_150109_().offhand)) {
                for (int i = 0; i < list.size(); i++) {
                    int slot = i;
                    ItemStack stack = list.get(i);
                    int count = stack.m_41613_();
                    slots.add(() -> {
                        list.set(slot, stack);
                        stack.m_41764_(count);
                    });
                }
            }
        }
        return () -> {
            properties.run();
            ScoreboardUtil.setScores(entity, scores);
            if (!entity.m_19880_().equals(tags)) {
                entity.m_19880_().clear();
                entity.m_19880_().addAll(tags);
            }
            if (entity.m_21223_() != health) {
                entity.m_21153_(health);
            }
            slots.forEach(Runnable::run);
            if (entity instanceof Player player) {
                player.getStats().clear();
                player.getStats().putAll(stats);
            }
        };
    }
}
