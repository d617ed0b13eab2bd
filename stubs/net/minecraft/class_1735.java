// Stand-in for Minecraft's Slot.
package net.minecraft;

public class class_1735 {
    public final int field_7874, field_7873, field_7872;
    private final class_1799 stack;

    /**
     * Holds a stack directly; Minecraft's slots read it from an inventory.
     */
    public class_1735(int id, class_1799 stack, int x, int y) { field_7874 = id; this.stack = stack; field_7873 = x; field_7872 = y; }

    public class_1799 method_7677() { return stack; }
}
