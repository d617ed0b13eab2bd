package pt.pelvatia.itemseeker.inventory;

import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;

import pt.pelvatia.itemseeker.config.ConfigManager;
import pt.pelvatia.itemseeker.config.ModConfig;
import pt.pelvatia.itemseeker.util.ChatNotifier;

/**
 * Holds state for one open container. It finds the first slot whose item name equals the target
 * and clicks it once after a delay. All fields reset when a screen opens or closes.
 */
public final class InventoryScanner {
    private static class_1703 openHandler;
    private static SlotData selectedSlot;
    private static class_1735 pendingSlot;
    private static long clickAtMillis;
    private static boolean notified;
    private static boolean clicked;

    private InventoryScanner() {
    }

    public static void onScreenOpened(class_1703 handler) {
        openHandler = handler;
        selectedSlot = null;
        pendingSlot = null;
        notified = false;
        clicked = false;
    }

    public static void scan(class_1703 handler) {
        // Ignores any handler except the last opened one, and does nothing after the single click.
        if (handler != openHandler || clicked) return;
        ModConfig config = ConfigManager.get();
        if (config == null || !config.scannerEnabled || config.targetItemName.isBlank()) return;

        // Target already found: click it once the delay has elapsed
        if (selectedSlot != null) {
            // If select returns early because the player or interaction object is missing, the
            // click is retried on later scans.
            if (pendingSlot != null && System.currentTimeMillis() >= clickAtMillis) select(handler, pendingSlot);
            return;
        }

        for (int index = 0; index < handler.field_7761.size(); index++) {
            class_1735 slot = handler.field_7761.get(index);
            class_1799 stack = slot.method_7677();
            // The match is exact and case-sensitive, and the first matching slot in list order
            // wins.
            if (stack.method_7960() || !stack.method_7964().getString().equals(config.targetItemName)) continue;

            selectedSlot = new SlotData(index, slot.field_7874);
            pendingSlot = slot;
            // The delay is rolled once at detection, not on every scan.
            clickAtMillis = System.currentTimeMillis() + computeDelayMillis(config);
            notifyFound(config.targetItemName);
            return;
        }
    }

    // Base delay randomly varied by up to errorPercent in either direction
    private static long computeDelayMillis(ModConfig config) {
        long base = Math.max(0, config.actionDelayMs);
        if (base == 0) return 0;
        int errorPercent = Math.max(0, Math.min(100, config.errorPercent));
        if (errorPercent == 0) return base;
        // For example, base 200 ms with 10 % gives a delay between 180 and 220 ms.
        double variation = ThreadLocalRandom.current().nextDouble(-1.0, 1.0) * (errorPercent / 100.0);
        return Math.max(0, Math.round(base * (1.0 + variation)));
    }

    private static void notifyFound(String name) {
        // Only one chat message and sound are produced per opened screen.
        if (notified) return;
        notified = true;
        ChatNotifier.info(class_2561.method_43469("itemseeker.chat.found", name));
        class_310 client = class_310.method_1551();
        if (ConfigManager.get().soundEnabled && client.field_1724 != null) {
            client.field_1724.method_5783(class_3417.field_14627, 0.8F, 1.0F);
        }
    }

    private static void select(class_1703 handler, class_1735 slot) {
        if (clicked) return;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1761 == null) return;
        // clicked is set only after the click is sent, so an early return above leaves it
        // retryable.
        client.field_1761.method_2906(handler.field_7763, slot.field_7874, 0, class_1713.field_7790, client.field_1724);
        clicked = true;
    }

    public static Optional<SlotData> getSelectedSlot() {
        return Optional.ofNullable(selectedSlot);
    }

    public static void onScreenClosed() {
        openHandler = null;
        selectedSlot = null;
        pendingSlot = null;
        notified = false;
        clicked = false;
    }
}
