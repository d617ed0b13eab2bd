// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;
    private final Object[] args;

    class_5250(String key, Object[] args) { this.key = key; this.args = args; }
    /**
     * String.format accepts more patterns than Minecraft's %s-style translations.
     */
    public String getString() { return args == null ? key : String.format(LANGUAGE.getOrDefault(key, key), args); }
    public String toString() { return getString(); }
}
