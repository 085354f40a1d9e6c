// Stand-in for Forge 36.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** One JVM holding the client and its integrated server. */
    public static Dist dist = Dist.CLIENT;
}
