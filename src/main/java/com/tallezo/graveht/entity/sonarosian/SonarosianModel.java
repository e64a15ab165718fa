/*
 * Binds SonarosianEntity to GeckoLib's default asset paths for grave.ht:sonarosian, with head
 * turning enabled.
 */
package com.tallezo.graveht.entity.sonarosian;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SonarosianModel extends DefaultedEntityGeoModel<SonarosianEntity> {

	public SonarosianModel() {
		super(new ResourceLocation("grave.ht", "sonarosian"), true);
	}
    
}
