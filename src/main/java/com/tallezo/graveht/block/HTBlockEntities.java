/*
 * Declares the mod's block entity types in a deferred register under the graveht namespace, each
 * built lazily by a supplier that pairs an entity constructor with the one block it belongs to.
 * The block entity classes read these registry objects back in their constructors, so register
 * must hand the register to the event bus before any of them is created.
 */
package com.tallezo.graveht.block;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HTBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "graveht");
    /**
     * The supplier runs only when the register fires, which is why HTBlocks.GALVANWORKBENCH.get()
     * can be called here; that block must be registered by then.
     */
    public static final RegistryObject<BlockEntityType<GalvanWorkbenchBlockEntity>> GALVAN_WORKBENCH_BE = BLOCK_ENTITIES.register("galvan_workbench_be",
            () -> BlockEntityType.Builder.m_155273_(GalvanWorkbenchBlockEntity::new, HTBlocks.GALVANWORKBENCH.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ContainmentSuitBlockEntity>> CONTAINMENTSUIT_BE = BLOCK_ENTITIES.register("containment_suit_be",
            () -> BlockEntityType.Builder.m_155273_(ContainmentSuitBlockEntity::new, HTBlocks.CONTAIMENTSUIT.get()).m_58966_(null));
    /**
     * PETROSAPIEN_BLOCK and PETROSAPIEN_PILLAR are separate types, each with its own entity
     * class and bound to its own block.
     */
    public static final RegistryObject<BlockEntityType<PetrosapienBlockEntity>> PETROSAPIEN_BLOCK = BLOCK_ENTITIES.register("petrosapien_block",
            () -> BlockEntityType.Builder.m_155273_(PetrosapienBlockEntity::new, HTBlocks.PETROBLOCK.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<PetrosapienPillarEntity>> PETROSAPIEN_PILLAR = BLOCK_ENTITIES.register("petrosapien_pillar",
            () -> BlockEntityType.Builder.m_155273_(PetrosapienPillarEntity::new, HTBlocks.PETROPILLARBLOCK.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<IceBlockEntity>> ICE_BLOCK = BLOCK_ENTITIES.register("ice_block",
            () -> BlockEntityType.Builder.m_155273_(IceBlockEntity::new, HTBlocks.ICEBLOCK.get()).m_58966_(null));
    /**
     * Until this is called nothing here is registered, and none of these objects has a value to
     * return.
     */
    public static void register(IEventBus eventBus){BLOCK_ENTITIES.register(eventBus);}
}
