// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 extends class_1657 {
    public final List<class_3414> sounds = new ArrayList<>();

    /**
     * Volume and pitch are ignored, and nothing plays.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        sounds.add(sound);
        System.out.println("[sound] " + sound.id());
    }
}
