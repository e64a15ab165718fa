package com.tallezo.graveht.entity.splixson;

import com.tallezo.graveht.entity.sonarosian.SonarosianEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The Splixson clone behaves as the Sonarosian clone; only its type, model and spawn egg differ.
 */
public class SplixsonEntity extends SonarosianEntity {
    public SplixsonEntity(EntityType<? extends SplixsonEntity> entityType, Level level) {
        super(entityType, level);
    }
}
