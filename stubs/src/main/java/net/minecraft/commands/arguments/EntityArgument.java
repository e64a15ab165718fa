// Stand-in for Minecraft's net.minecraft.commands.arguments.EntityArgument: parses a target (@s, @a, @e,
// @e[type=<id>], a player name, #<n> = n-th summoned entity) and resolves it through the plain static
// `resolver` the host sets (the default knows only @s).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.List;
import java.util.function.BiFunction;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static BiFunction<CommandSourceStack, String, List<? extends Entity>> resolver =
            (source, text) -> text.equals("@s") && source.m_81373_() != null ? List.of(source.m_81373_()) : List.of();

    /** entities */
    public static EntityArgument m_91460_() {
        return new EntityArgument();
    }

    /** getEntities: at least one, else "No entity was found" */
    public static Collection<? extends Entity> m_91461_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        EntitySelector selector = context.getArgument(name, EntitySelector.class);
        List<? extends Entity> found = resolver.apply(context.getSource(), selector.getText());
        if (found == null || found.isEmpty()) throw new CommandSyntaxException("No entity was found");
        return found;
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String input = reader.getString();
        int end = input.indexOf(' ', start);
        String text = input.substring(start, end < 0 ? input.length() : end);
        if (text.isEmpty()) throw new CommandSyntaxException("Expected an entity", input, start);
        if (text.startsWith("@")) {
            String kind = text.length() > 1 ? text.substring(1, 2) : "";
            String options = text.length() > 2 ? text.substring(2) : "";
            if (kind.isEmpty()) throw new CommandSyntaxException("Missing selector type", input, start + 1);
            // Minecraft also accepts @p and @r, which this stub rejects.
            if (!kind.equals("s") && !kind.equals("a") && !kind.equals("e")) throw new CommandSyntaxException("Unknown selector type '@" + kind + "'", input, start + 1);
            if (!options.isEmpty()) {
                // Minecraft allows many options on any selector; this stub takes only one type= on
                // @e.
                if (!kind.equals("e") || !options.startsWith("[type=") || !options.endsWith("]")) throw new CommandSyntaxException("Unknown selector option in '" + text + "' (only @e[type=<id>])", input, start);
                if (ResourceLocation.m_135820_(options.substring(6, options.length() - 1)) == null) throw new CommandSyntaxException("Invalid entity type in '" + text + "'", input, start);
            }
        } else if (text.startsWith("#")) {
            if (!text.substring(1).matches("[0-9]+")) throw new CommandSyntaxException("Invalid entity number '" + text + "'", input, start);
        } else if (!text.matches("[A-Za-z0-9_]{1,16}")) {
            // UUID targets, valid in Minecraft, fail this pattern here.
            throw new CommandSyntaxException("Invalid name or selector '" + text + "'", input, start);
        }
        reader.setCursor(start + text.length());
        return new EntitySelector(text);
    }
}
