// Stand-in for Minecraft 1.16.5.
package net.minecraft.block;

import net.minecraft.util.SoundEvent;

public class SoundType {
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F);
    public static final SoundType field_185852_e = new SoundType(1.0F, 1.5F);

    private final float volume;
    private final float pitch;
    /**
     * Each sound type has a single event here, returned by func_185841_e, while Minecraft's sound
     * types carry separate break, step, place, hit and fall events.
     */
    private final SoundEvent placeSound = new SoundEvent();

    public SoundType(float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
    }

    public float func_185843_a() {
        return volume;
    }

    public float func_185847_b() {
        return pitch;
    }

    public SoundEvent func_185841_e() {
        return placeSound;
    }
}
