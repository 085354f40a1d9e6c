// Stand-in for Minecraft 1.16.5.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public void func_218657_a(String key, INBT value) {
        values.put(key, value);
    }

    public INBT get(String key) {
        Object value = values.get(key);
        return value instanceof INBT ? (INBT) value : null;
    }

    public CompoundNBT func_74775_l(String key) {
        INBT value = get(key);
        return value instanceof CompoundNBT ? (CompoundNBT) value : new CompoundNBT();
    }

    public ListNBT func_150295_c(String key, int type) {
        INBT value = get(key);
        // A stored empty list comes back as a fresh list unless type is 0, while Minecraft returns
        // the stored list.
        return value instanceof ListNBT && ((ListNBT) value).elementType() == type ? (ListNBT) value : new ListNBT();
    }

    public void func_74772_a(String key, long value) {
        values.put(key, value);
    }

    public long func_74763_f(String key) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }
}
