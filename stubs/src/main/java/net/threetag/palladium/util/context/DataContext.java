// Stand-in for Palladium's net.threetag.palladium.util.context.DataContext: what a condition is evaluated with.
package net.threetag.palladium.util.context;

import java.util.HashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class DataContext {
    private final Map<DataContextType<?>, Object> values = new HashMap<>();

    // plain builder
    public <T> DataContext with(DataContextType<T> type, T value) {
        values.put(type, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(DataContextType<T> type) {
        return (T) values.get(type);
    }
}
