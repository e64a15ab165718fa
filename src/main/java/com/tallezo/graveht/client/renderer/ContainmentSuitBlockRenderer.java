/*
 * Renders ContainmentSuitBlockEntity blocks through GeckoLib's GeoBlockRenderer, using a new
 * ContainmentSuitModel for its model, texture and animation lookups.
 */
package com.tallezo.graveht.client.renderer;

import com.tallezo.graveht.block.ContainmentSuitBlockEntity;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ContainmentSuitBlockRenderer extends GeoBlockRenderer<ContainmentSuitBlockEntity> {
    public ContainmentSuitBlockRenderer() {
        super(new ContainmentSuitModel());
    }

}
