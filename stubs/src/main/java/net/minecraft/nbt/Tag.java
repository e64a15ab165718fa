// Stand-in for Minecraft's net.minecraft.nbt.Tag: the common type of NBT values that can be nested (here: compounds).
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
