// Stand-in for Minecraft's net.minecraft.world.entity.animal.horse.Llama (vanilla: via AbstractChestedHorse): strength 1-5.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Llama extends AbstractHorse {
    private int strength;

    public Llama(EntityType<? extends Llama> type, Level level) {
        super(type, level);
        // Uniform from 1 to 5 at construction; vanilla mostly rolls 1 to 3, and does so at spawn.
        this.strength = 1 + f_19796_.m_188503_(5);
    }

    public int m_30823_() {
        return strength;
    }

    public void m_30840_(int strength) {
        this.strength = Math.max(1, Math.min(5, strength));
    }
}
