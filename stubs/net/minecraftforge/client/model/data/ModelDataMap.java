// Stand-in for Forge 36.
package net.minecraftforge.client.model.data;

import java.util.HashMap;
import java.util.Map;

public class ModelDataMap implements IModelData {
    private final Map<ModelProperty<?>, Object> values = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getData(ModelProperty<T> property) {
        return (T) values.get(property);
    }

    public static class Builder {
        private final ModelDataMap map = new ModelDataMap();

        public <T> Builder withInitial(ModelProperty<T> property, T value) {
            map.values.put(property, value);
            return this;
        }

        public ModelDataMap build() {
            // Returns the builder's own map, so later withInitial calls still change it; Forge's
            // build makes a separate copy.
            return map;
        }
    }
}
