/*
 * Points GeckoLib at the "grave.ht" prypiatosian_b model, texture and animation assets for the
 * mob, and the true flag turns on head turning.
 */
package com.tallezo.graveht.entity.prypiatosian_b;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class PrypiatosianBModel extends DefaultedEntityGeoModel<PrypiatosianBEntity> {
    public PrypiatosianBModel() {
        super(new ResourceLocation("grave.ht", "prypiatosian_b"), true);
    }
}
