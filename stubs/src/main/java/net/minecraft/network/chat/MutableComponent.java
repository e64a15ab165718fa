// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: the one Component implementation here.
package net.minecraft.network.chat;

import java.util.Arrays;
import net.minecraft.locale.Language;
import org.jetbrains.annotations.Nullable;

public class MutableComponent implements Component {
    @Nullable
    private final String text;
    @Nullable
    private final String key;
    private final Object[] args;

    MutableComponent(@Nullable String text, @Nullable String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    @Override
    public String getString() {
        return key == null ? text : Language.format(Language.get(key), args);
    }

    @Override
    public String toString() {
        // This gives the shown text, while Minecraft prints the contents, e.g.
        // translation{key=...}.
        return getString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && java.util.Objects.equals(text, c.text) && java.util.Objects.equals(key, c.key) && Arrays.equals(args, c.args);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(text, key, Arrays.hashCode(args));
    }
}
