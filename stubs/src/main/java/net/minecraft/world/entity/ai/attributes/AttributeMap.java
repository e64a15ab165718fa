// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeMap: an entity's attribute instances,
// made from its type's AttributeSupplier. Values of attributes it lacks read as the attribute's default.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.baseValues().forEach((a, v) -> instances.put(a, new AttributeInstance(a, v)));
    }

    public boolean m_22171_(Attribute attribute) {
        return instances.containsKey(attribute);
    }

    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return instances.get(attribute);
    }

    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        return instance != null ? instance.m_22135_() : attribute.getDefaultValue();
    }

    public Map<Attribute, AttributeInstance> all() {
        return Collections.unmodifiableMap(instances);
    }
}
