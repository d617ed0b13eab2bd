package pt.pelvatia.itemseeker.gui;

import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7842;

import org.lwjgl.glfw.GLFW;

import pt.pelvatia.itemseeker.ItemSeekerMod;
import pt.pelvatia.itemseeker.config.ConfigManager;
import pt.pelvatia.itemseeker.config.ModConfig;

/**
 * Works on the shared ModConfig object directly. Toggle buttons change it at once, so Cancel does
 * not undo them. Text fields and the hotkey apply only on Save.
 */
public final class ConfigScreen extends class_437 {
    private final class_437 parent;
    private final ModConfig config = ConfigManager.get();

    private class_342 itemName;
    private class_342 color;
    private class_342 actionDelay;
    private class_342 errorPercent;
    private class_4185 hotkeyButton;
    private class_4185 scannerButton;
    private class_4185 highlightButton;
    private class_4185 soundButton;
    private String pendingHotkey;
    private boolean listeningForKey = false;

    private ConfigScreen(class_437 parent) {
        super(class_2561.method_43471("itemseeker.config.title"));
        this.parent = parent;
    }

    public static class_437 create(class_437 parent) {
        return new ConfigScreen(parent);
    }

    @Override
    protected void method_25426() {
        // Every call resets pendingHotkey to the configured key, dropping any captured but unsaved
        // key.
        pendingHotkey = config.openConfigKey;
        int x = field_22789 / 2 - 100;
        // The layout is anchored 130 px above centre. Input rows are 30 px apart, toggles 25 px
        // apart, and Save/Cancel sit at y + 250.
        int y = field_22790 / 2 - 130;
        int titleWidth = field_22793.method_27525(field_22785);
        method_37063(new class_7842(field_22789 / 2 - titleWidth / 2, y - 15, titleWidth, 12, field_22785, field_22793));

        addLabel(x, y + 8, "itemseeker.config.item_name");
        itemName = method_37063(new class_342(field_22793, x, y + 20, 200, 20, class_2561.method_43471("itemseeker.config.item_name")));
        itemName.method_1852(config.targetItemName);

        addLabel(x, y + 38, "itemseeker.config.color");
        color = method_37063(new class_342(field_22793, x, y + 50, 200, 20, class_2561.method_43471("itemseeker.config.color")));
        // Shown as six uppercase hex digits with alpha bits dropped, e.g. 0x00FF00 becomes
        // "00FF00".
        color.method_1852(String.format("%06X", config.highlightColor & 0xFFFFFF));

        addLabel(x, y + 68, "itemseeker.config.hotkey");
        hotkeyButton = method_37063(class_4185.method_46430(class_2561.method_43473(), button -> startListening())
                .method_46434(x, y + 80, 200, 20).method_46431());

        addLabel(x, y + 98, "itemseeker.config.action_delay");
        actionDelay = method_37063(new class_342(field_22793, x, y + 110, 200, 20, class_2561.method_43471("itemseeker.config.action_delay")));
        actionDelay.method_1852(String.valueOf(config.actionDelayMs));

        addLabel(x, y + 128, "itemseeker.config.error_percent");
        errorPercent = method_37063(new class_342(field_22793, x, y + 140, 200, 20, class_2561.method_43471("itemseeker.config.error_percent")));
        errorPercent.method_1852(String.valueOf(config.errorPercent));

        scannerButton = method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
            config.scannerEnabled = !config.scannerEnabled;
            updateButtonLabels();
        }).method_46434(x, y + 170, 200, 20).method_46431());

        highlightButton = method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
            config.highlightEnabled = !config.highlightEnabled;
            updateButtonLabels();
        }).method_46434(x, y + 195, 200, 20).method_46431());

        soundButton = method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
            config.soundEnabled = !config.soundEnabled;
            updateButtonLabels();
        }).method_46434(x, y + 220, 200, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43471("itemseeker.config.save"), button -> save())
                .method_46434(x, y + 250, 98, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("itemseeker.config.cancel"), button -> method_25419())
                .method_46434(x + 102, y + 250, 98, 20).method_46431());

        // Must run after every button exists, since it sets text on each of them.
        updateButtonLabels();
    }

    private void addLabel(int x, int y, String translationKey) {
        method_37063(new class_7842(x, y, 200, 10, class_2561.method_43471(translationKey), field_22793));
    }

    private void startListening() {
        listeningForKey = true;
        hotkeyButton.method_25355(class_2561.method_43471("itemseeker.config.hotkey.listening"));
    }

    private void updateButtonLabels() {
        // While listening, the hotkey button keeps its listening prompt.
        if (!listeningForKey) {
            hotkeyButton.method_25355(keyDisplayText());
        }
        scannerButton.method_25355(class_2561.method_43469("itemseeker.config.scanner", stateText(config.scannerEnabled)));
        highlightButton.method_25355(class_2561.method_43469("itemseeker.config.highlight", stateText(config.highlightEnabled)));
        soundButton.method_25355(class_2561.method_43469("itemseeker.config.sound", stateText(config.soundEnabled)));
    }

    /**
     * An unrecognised key name shows the unset text instead of throwing.
     */
    private class_2561 keyDisplayText() {
        try {
            return class_3675.method_15981(pendingHotkey).method_27445();
        } catch (IllegalArgumentException exception) {
            return class_2561.method_43471("itemseeker.config.hotkey.unset");
        }
    }

    private static class_2561 stateText(boolean enabled) {
        return class_2561.method_43471(enabled ? "itemseeker.state.active" : "itemseeker.state.inactive");
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // While listening, the next key press is consumed as the hotkey and not passed on, so
        // Escape does not close the screen.
        if (listeningForKey) {
            // Escape cancels listening and keeps the previous hotkey
            if (input.comp_4795() != GLFW.GLFW_KEY_ESCAPE) {
                // Stored as a name string, the form method_15981 parses in keyDisplayText and
                // applyKeyBinding.
                pendingHotkey = class_3675.class_307.field_1668.method_1447(input.comp_4795()).method_1441();
            }
            listeningForKey = false;
            updateButtonLabels();
            return true;
        }
        return super.method_25404(input);
    }

    private void save() {
        // Invalid numbers fall back to defaults instead of aborting the save.
        config.targetItemName = itemName.method_1882();
        config.openConfigKey = pendingHotkey;
        try {
            // Any '#' is stripped and bits above RGB are masked. For example, "#FF8800" gives
            // 0xFF8800 and "-1" gives 0xFFFFFF.
            config.highlightColor = Integer.parseInt(color.method_1882().replace("#", ""), 16) & 0xFFFFFF;
        } catch (NumberFormatException ignored) {
            config.highlightColor = 0x00FF00;
        }
        try {
            // Negative delays clamp to 0. There is no upper bound.
            config.actionDelayMs = Math.max(0, Integer.parseInt(actionDelay.method_1882().trim()));
        } catch (NumberFormatException ignored) {
            config.actionDelayMs = 0;
        }
        try {
            // Clamped to 0..100, so 150 becomes 100.
            config.errorPercent = Math.max(0, Math.min(100, Integer.parseInt(errorPercent.method_1882().trim())));
        } catch (NumberFormatException ignored) {
            config.errorPercent = 0;
        }
        ConfigManager.save();
        // Rebinds right after saving so the new key takes effect without restarting.
        ItemSeekerMod.applyKeyBinding();
        method_25419();
    }

    @Override
    public void method_25419() {
        // Returns to whichever screen was showing when this one was created.
        field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
