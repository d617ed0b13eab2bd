package pt.pelvatia.itemseeker;

import static net.minecraft.class_465.openChest;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.nio.file.*;
import java.util.List;

import launcher.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.*;

import pt.pelvatia.itemseeker.config.*;
import pt.pelvatia.itemseeker.gui.ConfigScreen;
import pt.pelvatia.itemseeker.inventory.*;

class ItemSeekerTest {
    private static final Path FILE = Path.of("config", "itemseeker.json");
    private final class_437 parent = new class_437(class_2561.method_43470("Parent")) {};
    private final class_310 client = class_310.method_1551();
    private ModConfig config;

    @BeforeEach
    void seekDiamond() throws Exception {
        start("{\"targetItemName\": \"Diamond\"}");
    }

    // Does what the client entrypoint does at start, from this config file; no screen open, nothing shown.
    private void start(String file) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, file);
        ConfigManager.load();
        ItemSeekerMod.applyKeyBinding();
        config = ConfigManager.get();
        client.method_1507(null);
        client.field_1705.method_1743().messages.clear();
        client.field_1724.sounds.clear();
        client.field_1761.clicks.clear();
    }

    private boolean keyOpensConfig(int key) {
        client.method_1507(null);
        client.pressKey(key);
        client.tick();
        return client.field_1755 instanceof ConfigScreen;
    }

    // Presses the button with this text; fails when none shows it.
    private void press(String button) {
        client.field_1755.children.stream().filter(child -> child.toString().equals("(" + button + ")")).map(class_4185.class::cast)
                .findFirst().orElseThrow().method_25306();
    }

    private void type(String... texts) {
        List<class_342> fields = client.field_1755.children.stream().filter(class_342.class::isInstance).map(class_342.class::cast).toList();
        for (int i = 0; i < texts.length; i++) fields.get(i).method_1852(texts[i]);
    }

    @Test
    void startBindsTheSavedKeyOrKAndTheKeyOpensConfigAtTheNextTick() throws Exception {
        start("{\"openConfigKey\": \"key.keyboard.j\"}");
        assertFalse(keyOpensConfig(GLFW_KEY_K));
        assertTrue(keyOpensConfig(GLFW_KEY_J));
        start("{\"openConfigKey\": \"key.keyboard.none\"}");
        client.pressKey(GLFW_KEY_K);
        assertNull(client.field_1755);
        client.tick();
        press("Cancel");
        assertNull(client.field_1755);
    }

    @Test
    void modMenuOpensConfigAndCancelReturnsToIt() {
        client.method_1507(Launcher.MOD_MENU.get(0).getModConfigScreenFactory().create(parent));
        press("Cancel");
        assertSame(parent, client.field_1755);
    }

    @Test
    void savedConfigIsWhatTheNextStartReads() {
        config.targetItemName = "Gold";
        ConfigManager.save();
        ConfigManager.load();
        assertEquals("Gold", ConfigManager.get().targetItemName);
    }

    @Test
    void configScreenShowsTheConfigInTranslatedText() {
        config.highlightColor = 0x12AB34;
        config.actionDelayMs = 200;
        config.errorPercent = 10;
        config.soundEnabled = false;
        client.method_1507(ConfigScreen.create(parent));
        assertEquals("Item Seeker\nItem name\n[Diamond]\nHighlight colour (RGB hex)\n[12AB34]\nConfig key\n(K)\nClick delay (ms)\n[200]\n"
                + "Delay error percent\n[10]\n(Scanner: Active)\n(Highlight: Active)\n(Sound: Inactive)\n(Save)\n(Cancel)", client.field_1755.toString());
    }

    @Test
    void togglesFlipAtOnceAndStayAfterCancel() {
        client.method_1507(ConfigScreen.create(parent));
        press("Scanner: Active");
        press("Highlight: Active");
        press("Sound: Active");
        press("Cancel");
        assertFalse(config.scannerEnabled || config.highlightEnabled || config.soundEnabled);
    }

    @Test
    void hotkeyButtonTakesTheNextKeyAndEscapeKeepsIt() {
        client.method_1507(ConfigScreen.create(parent));
        press("K");
        press("> Press a key <");
        client.pressKey(GLFW_KEY_J);
        press("J");
        client.pressKey(GLFW_KEY_ESCAPE);
        press("J");
    }

    @Test
    void saveAppliesTheTextsWritesTheFileAndRebinds() throws Exception {
        client.method_1507(ConfigScreen.create(parent));
        type("Gold", "#1ff8800", "-5", "150");
        press("K");
        client.pressKey(GLFW_KEY_J);
        press("Save");
        assertSame(parent, client.field_1755);
        assertEquals(List.of("Gold", 0xFF8800, 0, 100), List.of(config.targetItemName, config.highlightColor, config.actionDelayMs, config.errorPercent));
        assertTrue(Files.readString(FILE).contains("Gold"));
        assertFalse(keyOpensConfig(GLFW_KEY_K));
        assertTrue(keyOpensConfig(GLFW_KEY_J));
        type("", "green", "soon", "x");
        press("Save");
        assertEquals(List.of(0x00FF00, 0, 0), List.of(config.highlightColor, config.actionDelayMs, config.errorPercent));
    }

    @Test
    void escapeReturnsWithoutApplyingTexts() {
        client.method_1507(ConfigScreen.create(parent));
        type("Gold");
        client.pressKey(GLFW_KEY_ESCAPE);
        assertSame(parent, client.field_1755);
        assertEquals("Diamond", config.targetItemName);
    }

    @Test
    void findsTheFirstExactNameAndTellsOnce() {
        openChest("diamond", "Diamond Sword", "Diamond", "Diamond");
        client.tick();
        client.tick();
        assertEquals(new SlotData(2, 2), InventoryScanner.getSelectedSlot().orElseThrow());
        config.soundEnabled = false;
        openChest("Diamond");
        client.tick();
        assertEquals(List.of("Found Diamond", "Found Diamond"), client.field_1705.method_1743().messages);
        assertEquals(List.of(class_3417.field_14627), client.field_1724.sounds);
    }

    @Test
    void clicksTheFoundSlotOnceAfterTheDelay() throws Exception {
        config.actionDelayMs = 300;
        openChest("Stone", "Diamond");
        client.tick();
        client.tick();
        assertEquals(List.of(), client.field_1761.clicks);
        Thread.sleep(350);
        client.tick();
        client.tick();
        assertEquals(List.of(new class_636.Click(1, 1, 0, class_1713.field_7790, client.field_1724)), client.field_1761.clicks);
    }

    @Test
    void drawsABorderRoundTheFoundSlotOnly() {
        config.highlightColor = 0x12AB34;
        openChest("Stone", "Diamond");
        client.tick();
        class_332 context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0);
        config.highlightEnabled = false;
        client.field_1755.method_25394(context, 0, 0, 0);
        assertEquals("[fill 25,17 to 43,18 FF12AB34, fill 25,34 to 43,35 FF12AB34, fill 25,17 to 26,35 FF12AB34, fill 42,17 to 43,35 FF12AB34]",
                context.fills.toString());
    }

    @Test
    void idleWhenOffOrBlankAndSearchesAnewOnReopen() {
        config.scannerEnabled = false;
        openChest("Diamond");
        client.tick();
        config.scannerEnabled = true;
        config.targetItemName = " ";
        client.tick();
        assertTrue(InventoryScanner.getSelectedSlot().isEmpty());
        config.targetItemName = "Diamond";
        client.tick();
        client.method_1507(null);
        assertTrue(InventoryScanner.getSelectedSlot().isEmpty());
        openChest("Stone", "Diamond");
        client.tick();
        assertEquals(new SlotData(1, 1), InventoryScanner.getSelectedSlot().orElseThrow());
    }
}
