// Stand-in for Minecraft's net.minecraft.world.entity.OwnableEntity: an entity that may have an owner.
package net.minecraft.world.entity;

import java.util.UUID;
import org.jetbrains.annotations.Nullable;

public interface OwnableEntity {
    @Nullable
    UUID m_21805_();

    @Nullable
    LivingEntity m_269323_();
}
