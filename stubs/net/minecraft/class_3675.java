// Stand-in for Minecraft's InputUtil.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_3675 {
    public static class_306 method_15981(String name) {
        for (int code = 0; code <= GLFW.GLFW_KEY_ESCAPE; code++) { class_306 key = class_307.field_1668.method_1447(code); if (key.method_1441.equals(name)) return key; }
        throw new IllegalArgumentException(name);
    }

    public enum class_307 {
        field_1668;

        public class_306 method_1447(int code) {
            // Only letters, digits and escape get names; Minecraft names other keys too.
            String name = code == GLFW.GLFW_KEY_ESCAPE ? "escape" : code < 91 && Character.isLetterOrDigit(code) ? String.valueOf((char) code).toLowerCase() : "unknown";
            return new class_306("key.keyboard." + name, code);
        }
    }

    public record class_306(String method_1441, int code) {
        public class_2561 method_27445() { return class_2561.method_43470(method_1441.substring(13).toUpperCase()); }
    }
}
