// Stand-in for Minecraft's net.minecraft.world.item.alchemy.Potion: a potion kind with its effects.
package net.minecraft.world.item.alchemy;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * Unlike Minecraft's Potion, which keeps Object's toString, this stub prints its registry id when
 * the registry has one.
 */
public class Potion {
    private final List<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) {
        this.effects = List.of(effects);
    }

    public List<MobEffectInstance> m_43488_() {
        return effects;
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.registry(Registries.f_256973_).getKey(this);
        return id != null ? id.toString() : super.toString();
    }
}
