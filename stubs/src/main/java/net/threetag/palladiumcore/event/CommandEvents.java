// Stand-in for PalladiumCore's net.threetag.palladiumcore.event.CommandEvents: command registration (fired by the host).
package net.threetag.palladiumcore.event;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;

public class CommandEvents {
    public static final Event<Register> REGISTER = new Event<>();

    public interface Register {
        void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context);
    }
}
