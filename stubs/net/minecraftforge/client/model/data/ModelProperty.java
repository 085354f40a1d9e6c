// Stand-in for Forge 36.
package net.minecraftforge.client.model.data;

public class ModelProperty<T> {
}
