package com.tallezo.graveht.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HTBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "graveht");

    //Gets an object called supplier that we're going to use later
    public static final RegistryObject<Block> GALVANWORKBENCH = BLOCKS.register("galvan_workbench",
            //lambda function is used bc we don't run the function itself, just a pointer so it doesn't matter when this loads in game;
            () -> new GalvanWorkbenchBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60955_().m_155954_(6.0F).m_155956_(6.0F)));
    /**
     * Unlike the workbench, this sets both values in one m_60913_ call and adds m_60999_.
     */
    public static final RegistryObject<Block> CONTAIMENTSUIT = BLOCKS.register("containment_suit",
            () -> new ContainmentSuitBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60955_().m_60913_(30.0F, 30.0F).m_60999_()));
    public static final RegistryObject<Block> PETROBLOCK = BLOCKS.register("petrosapien_block",
            () -> new PetrosapienBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_154654_).m_60955_().m_155954_(30.0F).m_155956_(20.0F)));
    /**
     * This chain is a copy of PETROBLOCK's. Change both if the two blocks should stay alike.
     */
    public static final RegistryObject<Block> PETROPILLARBLOCK = BLOCKS.register("petrosapien_pillar",
            () -> new PetrosapienPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_154654_).m_60955_().m_155954_(30.0F).m_155956_(20.0F))); //wow i can't believe this uses the same one as above
    /**
     * This is the only block with a different MapColor, m_60911_, m_60978_ and ice sound.
     */
    public static final RegistryObject<Block> ICEBLOCK = BLOCKS.register("ice_block",
            () -> new IceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283828_).m_60911_(0.989F).m_60978_(2.8F).m_60918_(SoundType.f_56744_).m_60955_()));


    //eventbus is what will listen for our deferred register
    public static void register(IEventBus eventBus){
        // None of the suppliers above run before this call, and get() on the RegistryObjects has
        // no value until then.
        BLOCKS.register(eventBus);
    }
}
