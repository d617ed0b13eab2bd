// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    public class_3675.class_306 boundKey;
    private class_3675.class_306 updatedKey;
    private int presses;

    /**
     * Name and category are ignored here; Minecraft keeps both.
     */
    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
        updatedKey = boundKey = type.method_1447(code);
        ALL.add(this);
    }

    public void method_1422(class_3675.class_306 key) { boundKey = key; }
    public static void method_1426() { ALL.forEach(binding -> binding.updatedKey = binding.boundKey); }
    public static void method_1420(class_3675.class_306 key) { ALL.stream().filter(binding -> key.equals(binding.updatedKey)).forEach(binding -> binding.presses++); }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
    }
}
