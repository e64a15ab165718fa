// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart: a model part's rotation. Plain ctor.
package net.minecraft.client.model.geom;

public final class ModelPart {
    /** xRot */
    public float f_104203_;
    /** yRot */
    public float f_104204_;
    /** zRot */
    public float f_104205_;
}
