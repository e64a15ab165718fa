// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack: who runs a command (entity, permission level)
// and where its feedback goes. Plain ctors: (entity or null, permission level, success sink, failure sink), and
// (entity, permission level) whose feedback and failures go to HostLog.record as text.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.HostLog;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class CommandSourceStack implements SharedSuggestionProvider {
    @Nullable
    private final Entity entity;
    private final int permissionLevel;
    private final Consumer<Component> success;
    private final Consumer<Component> failure;

    public CommandSourceStack(@Nullable Entity entity, int permissionLevel, Consumer<Component> success, Consumer<Component> failure) {
        this.entity = entity;
        this.permissionLevel = permissionLevel;
        this.success = success;
        this.failure = failure;
    }

    public CommandSourceStack(@Nullable Entity entity, int permissionLevel) {
        this(entity, permissionLevel, c -> HostLog.record(c.getString()), c -> HostLog.record(c.getString()));
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** getEntity */
    @Nullable
    public Entity m_81373_() {
        return entity;
    }

    /** sendFailure */
    public void m_81352_(Component message) {
        failure.accept(message);
    }

    /** sendSuccess (the broadcast-to-admins flag has no effect here) */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        success.accept(message.get());
    }
}
