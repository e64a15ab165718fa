// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute: an attribute kind with a default value.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double sanitizeValue(double value) {
        return value;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.registry(Registries.ATTRIBUTE).getKey(this);
        return id != null ? id.toString() : descriptionId;
    }
}
