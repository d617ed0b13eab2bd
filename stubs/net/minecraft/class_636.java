// Stand-in for Minecraft's ClientPlayerInteractionManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    public final List<Click> clicks = new ArrayList<>();

    /**
     * Records and prints; Minecraft also sends the click to the server.
     */
    public void method_2906(int syncId, int slotId, int button, class_1713 action, class_1657 player) {
        clicks.add(new Click(syncId, slotId, button, action, player));
        System.out.println("[click] slot " + slotId + ", button " + button);
    }

    public record Click(int syncId, int slotId, int button, class_1713 action, class_1657 player) {}
}
