// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.*;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private static final Map<class_3675.class_306, class_304> BY_KEY = new HashMap<>();
    public class_3675.class_306 boundKey;
    private int presses;

    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
        boundKey = type.method_1447(code);
        ALL.add(this);
        method_1426();
    }

    public void method_1422(class_3675.class_306 key) { boundKey = key; }
    public static void method_1426() { BY_KEY.clear(); ALL.forEach(binding -> BY_KEY.put(binding.boundKey, binding)); }
    public static void method_1420(class_3675.class_306 key) { if (BY_KEY.containsKey(key)) BY_KEY.get(key).presses++; }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
    }
}
