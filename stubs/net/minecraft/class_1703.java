// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

public class class_1703 {
    public final class_2371<class_1735> field_7761 = new class_2371<>();
    public final int field_7763;

    /**
     * Minecraft's constructor also takes a handler type.
     */
    public class_1703(int syncId) { field_7763 = syncId; }
}
