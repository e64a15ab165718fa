// Stand-in for Palladium's net.threetag.palladium.power.SuperpowerUtil: add/remove/query an entity's powers. Only
// powers some addon pack defines can be added. On a client-side entity add/remove do nothing (the server's state,
// shared by UUID, is the one that counts; as the real client's local changes are overwritten by the server's sync).
package net.threetag.palladium.power;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SuperpowerUtil {
    public static boolean addSuperpower(LivingEntity entity, ResourceLocation id) {
        Power power = PowerManager.getPower(id);
        return power != null && !entity.m_9236_().m_5776_() && PowerManager.getHandler(entity).addPower(power);
    }

    public static boolean removeSuperpower(LivingEntity entity, ResourceLocation id) {
        return !entity.m_9236_().m_5776_() && PowerManager.getHandler(entity).removePower(entity, id);
    }

    public static boolean hasSuperpower(LivingEntity entity, ResourceLocation id) {
        return PowerManager.getHandler(entity).hasPower(id);
    }

    public static List<Power> getSuperpowers(LivingEntity entity) {
        return PowerManager.getHandler(entity).getPowers();
    }
}
