package pt.pelvatia.itemseeker.gui;

import net.minecraft.class_1735;
import net.minecraft.class_332;

import pt.pelvatia.itemseeker.config.ConfigManager;
import pt.pelvatia.itemseeker.inventory.InventoryScanner;

/**
 * Draws a border only on the slot whose id matches the scanner's current selection.
 */
public final class SlotOverlayRenderer {
    private SlotOverlayRenderer() {
    }

    public static void render(class_332 context, class_1735 slot) {
        if (!ConfigManager.get().highlightEnabled) return;
        if (InventoryScanner.getSelectedSlot().filter(data -> data.slotId() == slot.field_7874).isEmpty()) return;
        // Forces full alpha because highlightColor holds only RGB, e.g. 0x00FF00 is drawn as
        // 0xFF00FF00.
        int color = 0xFF000000 | (ConfigManager.get().highlightColor & 0xFFFFFF);
        // Offset by one pixel up and left so the border surrounds the slot.
        int x = slot.field_7873 - 1;
        int y = slot.field_7872 - 1;
        // 1px border around the 18x18 slot area
        context.method_25294(x, y, x + 18, y + 1, color);
        context.method_25294(x, y + 17, x + 18, y + 18, color);
        context.method_25294(x, y, x + 1, y + 18, color);
        context.method_25294(x + 17, y, x + 18, y + 18, color);
    }
}
