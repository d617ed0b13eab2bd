// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public class_437 field_1755;
    public class_746 field_1724;
    public class_636 field_1761;
    public final class_329 field_1705 = new class_329();

    public class_310() { instance = this; }
    public static class_310 method_1551() { return instance; }

    /**
     * A null screen stays null here; Minecraft shows the title screen when no world is loaded.
     */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    public void tick() {
        if (field_1755 != null) field_1755.method_25393();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }

    public void pressKey(int code) {
        if (field_1755 != null) field_1755.method_25404(new class_11908(code));
        else class_304.method_1420(class_3675.class_307.field_1668.method_1447(code));
    }
}
