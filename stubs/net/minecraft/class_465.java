// Stand-in for Minecraft's HandledScreen.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;

    public class_465(T handler, class_2561 title) { super(title); field_2797 = handler; }
    protected void method_25426() {}
    public void method_25393() { method_37432(); }
    protected void method_37432() {}
    protected void method_2385(class_332 context, class_1735 slot) {}
    /**
     * Minecraft's also closes the handler here.
     */
    public void method_25432() {}

    /**
     * Only slots are handed to method_2385; no background is drawn.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_1735 slot : field_2797.field_7761) method_2385(context, slot);
    }

    // Opens a chest holding these items, for the launcher.
    public static void openChest(String... itemNames) {
        class_1703 handler = new class_1703(1);
        for (int i = 0; i < itemNames.length; i++) handler.field_7761.add(new class_1735(i, new class_1799(itemNames[i]), 8 + 18 * i, 18));
        class_310.method_1551().method_1507(new class_465<>(handler, class_2561.method_43470("Chest")));
    }
}
