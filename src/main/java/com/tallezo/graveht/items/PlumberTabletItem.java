package com.tallezo.graveht.items;

import com.tallezo.graveht.network.HTNetworkHandler;
import com.tallezo.graveht.network.OpenPlumberTabletScreenPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class PlumberTabletItem extends Item {
    public PlumberTabletItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * On the server, switches the tablet to its open model (CustomModelData 1, reset to 0 when
     * PlumberTabletScreen closes) and tells the player's client to open the tablet screen.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemStack = pPlayer.m_21120_(pUsedHand);
        if (!pLevel.m_5776_() && pPlayer instanceof ServerPlayer serverPlayer) {
            itemStack.m_41784_().m_128405_("CustomModelData", 1);
            HTNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new OpenPlumberTabletScreenPacket());
        }
        return InteractionResultHolder.m_19090_(itemStack);
    }
}
