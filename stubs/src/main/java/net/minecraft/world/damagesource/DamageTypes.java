// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageTypes: keys of vanilla damage types.
// key(String) (plain) makes the key for any "minecraft:<name>" or "ns:name" type, for the host's damage command.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "damage_type"));
    ResourceKey<DamageType> f_268450_ = key("lightning_bolt");
    ResourceKey<DamageType> GENERIC = key("generic");
    ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
    ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");

    static ResourceKey<DamageType> key(String id) {
        return ResourceKey.create(REGISTRY, id.contains(":") ? new ResourceLocation(id) : new ResourceLocation("minecraft", id));
    }
}
