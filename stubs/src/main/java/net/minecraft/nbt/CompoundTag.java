// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: typed key/value store; missing keys read as 0/false/""/empty.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128385_(String key, int[] value) {
        values.put(key, value.clone());
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    public Tag m_128365_(String key, Tag value) {
        values.put(key, value);
        return value;
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public float m_128457_(String key) {
        return values.get(key) instanceof Number n ? n.floatValue() : 0f;
    }

    public double m_128459_(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0d;
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Number n && n.byteValue() != 0;
    }

    public String m_128461_(String key) {
        Object v = values.get(key);
        return v instanceof String s ? s : "";
    }

    public int[] m_128465_(String key) {
        return values.get(key) instanceof int[] a ? a : new int[0];
    }

    // Accepts both a stored UUID and a UUID string (the mod writes "Owner" as a string).
    public UUID m_128342_(String key) {
        // Here a UUID string also reads back, and a missing or other value gives null. Minecraft's
        // getUUID reads only a four-int array tag and throws on anything else.
        Object v = values.get(key);
        if (v instanceof UUID u) {
            return u;
        }
        if (v instanceof String s) {
            try {
                return UUID.fromString(s);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return null;
    }

    public boolean m_128403_(String key) {
        // A UUID string counts here, while Minecraft's hasUUID wants a four-int array tag.
        return values.get(key) instanceof UUID || m_128342_(key) != null;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    public Set<String> m_128431_() {
        return values.keySet();
    }

    public boolean m_128456_() {
        return values.isEmpty();
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v instanceof int[] a ? a.clone() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        // This compares the printed text, so equal entries added in another order are unequal
        // here; Minecraft's CompoundTag compares its entry maps, where order does not matter.
        return o instanceof CompoundTag c && toString().equals(c.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    // SNBT-like text: {a:1,b:1b,c:"x",d:[I;1,2]}
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            Object v = e.getValue();
            sb.append(e.getKey()).append(':');
            if (v instanceof String s) {
                sb.append('"').append(s.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            } else if (v instanceof Byte b) {
                sb.append(b).append('b');
            } else if (v instanceof Float f) {
                sb.append(f).append('f');
            } else if (v instanceof Double d) {
                sb.append(d).append('d');
            } else if (v instanceof Long l) {
                sb.append(l).append('L');
            } else if (v instanceof int[] a) {
                sb.append("[I;").append(Arrays.toString(a).replace("[", "").replace("]", "").replace(" ", "")).append(']');
            } else if (v instanceof UUID u) {
                sb.append('"').append(u).append('"');
            } else {
                sb.append(v);
            }
        }
        return sb.append('}').toString();
    }
}
