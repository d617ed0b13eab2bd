// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    private final String name;

    public class_1799(String name) { this.name = name; }

    /**
     * Empty means a blank name here, not air or a zero count.
     */
    public boolean method_7960() { return name.isEmpty(); }

    public class_2561 method_7964() { return class_2561.method_43470(name); }
}
