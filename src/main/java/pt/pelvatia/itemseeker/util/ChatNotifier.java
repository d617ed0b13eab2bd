/*
 * Appends a message to the chat shown in the client's HUD.
 */
package pt.pelvatia.itemseeker.util;

import net.minecraft.class_2561;
import net.minecraft.class_310;

public final class ChatNotifier {
    private ChatNotifier() {
    }

    public static void info(class_2561 message) {
        class_310.method_1551().field_1705.method_1743().method_1812(message);
    }
}
