// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: a damage type plus the causing/direct entity.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps a plain key instead of a type holder, and m_19385_ gives the key's path, where Minecraft
 * returns DamageType.msgId.
 */
public class DamageSource {
    private final ResourceKey<DamageType> type;
    @Nullable
    private final Entity causing;
    @Nullable
    private final Entity direct;

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) {
        this.type = type;
        this.direct = direct;
        this.causing = causing;
    }

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity entity) {
        this(type, entity, entity);
    }

    @Nullable
    public Entity m_7639_() {
        return causing;
    }

    @Nullable
    public Entity m_7640_() {
        return direct;
    }

    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.equals(key);
    }

    public ResourceKey<DamageType> typeKey() {
        return type;
    }

    public String m_19385_() {
        return type.location().m_135815_();
    }

    @Override
    public String toString() {
        return "DamageSource (" + type.location() + (causing != null ? " by " + causing : "") + ")";
    }
}
