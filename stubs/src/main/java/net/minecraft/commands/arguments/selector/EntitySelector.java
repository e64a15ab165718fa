// Stand-in for Minecraft's net.minecraft.commands.arguments.selector.EntitySelector: a parsed target
// (@s, @a, @e[type=<id>], a player name or #<n>), kept as its text for EntityArgument.resolver.
package net.minecraft.commands.arguments.selector;

public class EntitySelector {
    private final String text;

    public EntitySelector(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
