// Stand-in for Minecraft's ChatHud.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    public final List<String> messages = new ArrayList<>();

    public void method_1812(class_2561 message) {
        // Keeps only the plain string and prints it.
        messages.add(message.getString());
        System.out.println("[chat] " + message.getString());
    }
}
