// Stand-in for Minecraft's ClickableWidget.
package net.minecraft;

/**
 * No position or size here, unlike Minecraft's widgets.
 */
public abstract class class_339 implements class_364 {
    private class_2561 message;

    protected class_339(class_2561 message) { this.message = message; }
    public void method_25355(class_2561 message) { this.message = message; }
    public String toString() { return message.getString(); }
}
