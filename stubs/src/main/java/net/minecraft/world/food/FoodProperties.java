// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties: nutrition and the meat flag (plain ctor).
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final boolean meat;

    public FoodProperties(int nutrition, boolean meat) {
        this.nutrition = nutrition;
        this.meat = meat;
    }

    public int m_38744_() {
        return nutrition;
    }

    public boolean m_38746_() {
        return meat;
    }
}
