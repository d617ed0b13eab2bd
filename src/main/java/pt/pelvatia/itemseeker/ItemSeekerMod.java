package pt.pelvatia.itemseeker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

import pt.pelvatia.itemseeker.config.ConfigManager;
import pt.pelvatia.itemseeker.gui.ConfigScreen;

/**
 * Loads the config before registering the key, because applyKeyBinding reads the saved key name.
 */
public final class ItemSeekerMod implements ClientModInitializer {
    public static class_304 OPEN_CONFIG_KEY;

    @Override
    public void onInitializeClient() {
        ConfigManager.load();
        OPEN_CONFIG_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.itemseeker.open_config",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                class_304.class_11900.method_74698(class_2960.method_60655("itemseeker", "general"))
        ));

        // Registration starts on K. This rebinds to the saved key, falling back to K when the name
        // is not recognised.
        applyKeyBinding();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops until method_1436 returns false, so every trigger pending in this tick is
            // handled.
            while (OPEN_CONFIG_KEY.method_1436()) {
                client.method_1507(ConfigScreen.create(client.field_1755));
            }
        });
    }

    public static void applyKeyBinding() {
        try {
            OPEN_CONFIG_KEY.method_1422(class_3675.method_15981(ConfigManager.get().openConfigKey));
        } catch (IllegalArgumentException ignored) {
            ConfigManager.get().openConfigKey = "key.keyboard.k";
            OPEN_CONFIG_KEY.method_1422(class_3675.method_15981("key.keyboard.k"));
        }
        class_304.method_1426();
    }
}
