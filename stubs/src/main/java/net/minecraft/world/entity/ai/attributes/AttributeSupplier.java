// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier: an entity type's attributes
// with their base values (built with Builder; several builds of one builder give equal suppliers).
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps plain base values in a map, whereas Minecraft's AttributeSupplier holds attribute
 * instances and has no baseValues() method.
 */
public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    AttributeSupplier(Map<Attribute, Double> baseValues) {
        this.baseValues = Collections.unmodifiableMap(new LinkedHashMap<>(baseValues));
    }

    public Map<Attribute, Double> baseValues() {
        return baseValues;
    }

    public boolean m_22258_(Attribute attribute) {
        return baseValues.containsKey(attribute);
    }

    public static Builder m_22244_() {
        return new Builder();
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22268_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public Builder m_22266_(Attribute attribute) {
            return m_22268_(attribute, attribute.getDefaultValue());
        }

        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(values);
        }
    }
}
