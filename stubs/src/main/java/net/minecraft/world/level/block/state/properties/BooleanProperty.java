// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BooleanProperty: false/true.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    public static BooleanProperty m_61465_(String name) {
        return new BooleanProperty(name);
    }

    @Override
    public List<Boolean> values() {
        // Lists false first; Minecraft's own lists true first.
        return List.of(false, true);
    }
}
