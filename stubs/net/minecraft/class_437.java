// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
    public final List<class_364> children = new ArrayList<>();
    public int field_22789, field_22790;
    protected class_327 field_22793;
    protected final class_2561 field_22785;
    protected class_310 field_22787;

    protected class_437(class_2561 title) { field_22785 = title; }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = new class_327();
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}
    protected <T extends class_364> T method_37063(T child) { children.add(child); return child; }
    public void method_25419() { field_22787.method_1507(null); }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
    public void method_25432() {}
    public void method_25393() {}

    /**
     * Only Escape is handled, and it always closes; Minecraft also checks shouldCloseOnEsc and
     * moves focus.
     */
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) method_25419();
        return input.comp_4795() == GLFW.GLFW_KEY_ESCAPE;
    }

    /**
     * Minecraft's Screen has no such text form.
     */
    public String toString() { return String.join("\n", children.stream().map(String::valueOf).toList()); }
}
