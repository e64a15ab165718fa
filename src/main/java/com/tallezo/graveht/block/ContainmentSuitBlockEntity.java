/*
 * Drives a GeckoLib animation on the containment suit block: one controller plays the suit removal
 * clip once and then loops the idle clip for as long as the block entity exists. GeckoLib keeps
 * each instance's playback state in the cache created at construction and reads it back through
 * getAnimatableInstanceCache.
 */
package com.tallezo.graveht.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ContainmentSuitBlockEntity extends BlockEntity implements GeoBlockEntity{
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Static, so every instance shares one sequence, while each block keeps its own playback
     * progress in its cache.
     */
    private static final RawAnimation ANIMS = RawAnimation.begin().thenPlay("animation.nrg.suit_removal").thenLoop("animation.nrg.suit_loop");

    public ContainmentSuitBlockEntity(BlockPos pos, BlockState blockState) {
        super(HTBlockEntities.CONTAINMENTSUIT_BE.get(), pos, blockState);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(
                new AnimationController(this, state -> {return state.setAndContinue(ANIMS);})
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

}
