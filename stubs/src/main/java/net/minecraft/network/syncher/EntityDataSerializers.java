// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializers: the serializer kinds the mod uses.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    /**
     * These are empty markers, while Minecraft's serializers also write and read values.
     */
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {
    };

    private EntityDataSerializers() {
    }
}
