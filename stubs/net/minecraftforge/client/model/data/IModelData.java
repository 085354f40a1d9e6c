// Stand-in for Forge 36.
package net.minecraftforge.client.model.data;

public interface IModelData {
    <T> T getData(ModelProperty<T> property);
}
