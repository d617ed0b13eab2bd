/*
 * Drives the mod end to end through the client. Each test rewrites itemseeker.json, reloads it and
 * rebinds the key. It then opens screens, presses keys and buttons, ticks the client, and checks
 * the chat lines, sounds, slot clicks and fills that the client records. The static block boots
 * the game once when the class loads, so entrypoints and mixins are in place before any field or
 * test runs. The config field is the object ConfigManager.get returns, so tests change settings by
 * writing its fields; a reload replaces that object.
 */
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

// Runs in the stand-in game, started first.
class ItemSeekerTest {
    static {
        // Must run before the field initializers, since class_310.method_1551 only returns a
        // client once start has created one.
        Launcher.start();
    }

    /**
     * An empty anonymous screen, so tests can check that closing returns exactly to this parent.
     */
    private final class_437 parent = new class_437(class_2561.method_43470("Parent")) {};
    private final class_310 client = class_310.method_1551();
    private ModConfig config;

    @BeforeEach
    void seekDiamond() throws Exception {
        start("{\"targetItemName\": \"Diamond\"}");
    }

    // Starts as the client entrypoint does, from this config file, with nothing shown.
    private void start(String file) throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config", "itemseeker.json"), file);
        ConfigManager.load();
        ItemSeekerMod.applyKeyBinding();
        config = ConfigManager.get();
        // Closing a screen left from the previous test also fires the mixin's removal hook.
        client.method_1507(null);
        // Recorded chat, sounds and clicks are emptied so each test sees only its own.
        client.field_1705.method_1743().messages.clear();
        client.field_1724.sounds.clear();
        client.field_1761.clicks.clear();
    }

    private boolean keyOpensConfig(int key) {
        // No screen may be open, or pressKey would go to the screen instead of the key bindings.
        client.method_1507(null);
        client.pressKey(key);
        // A press alone opens nothing; the screen appears only when the next tick runs the
        // end-of-tick listeners.
        assertNull(client.field_1755);
        client.tick();
        return client.field_1755 instanceof ConfigScreen;
    }

    /**
     * Buttons print as their label in parentheses, unlike labels and bracketed fields, so this
     * picks a button by label and fails when none matches.
     */
    private void press(String button) {
        ((class_4185) client.field_1755.children.stream().filter(child -> child.toString().equals("(" + button + ")")).findFirst().orElseThrow()).method_25306();
    }

    private void type(String... texts) {
        List<class_342> fields = client.field_1755.children.stream().filter(class_342.class::isInstance).map(class_342.class::cast).toList();
        // Texts fill the screen's text fields in order; fields past the last text keep their
        // contents.
        for (int i = 0; i < texts.length; i++) fields.get(i).method_1852(texts[i]);
    }

    @Test
    void startBindsTheSavedKeyOrElseKAndTheKeyOpensConfigAtTheNextTick() throws Exception {
        start("{\"openConfigKey\": \"key.keyboard.j\"}");
        assertFalse(keyOpensConfig(GLFW_KEY_K));
        assertTrue(keyOpensConfig(GLFW_KEY_J));
        // A saved name the game cannot resolve binds K instead.
        start("{\"openConfigKey\": \"key.keyboard.none\"}");
        assertTrue(keyOpensConfig(GLFW_KEY_K));
    }

    @Test
    void configScreenShowsTheConfigInTranslatedText() {
        config.highlightColor = 0x12AB34;
        config.soundEnabled = false;
        client.method_1507(ConfigScreen.create(parent));
        // Widgets appear in order: plain labels, text fields in brackets, buttons in parentheses;
        // colour 0x12AB34 shows as 12AB34.
        assertEquals("Item Seeker\nItem name\n[Diamond]\nColour (RGB hex)\n[12AB34]\nConfig key\n(K)\nClick delay (ms)\n[0]\n"
                + "Delay error percent\n[0]\n(Scanner: Active)\n(Highlight: Active)\n(Sound: Inactive)\n(Save)\n(Cancel)", client.field_1755.toString());
    }

    @Test
    void modMenuOpensConfigWhereTogglesApplyAtOnceAndCancelDropsTheTexts() {
        client.method_1507(Launcher.MOD_MENU.get(0).getModConfigScreenFactory().create(parent));
        type("Gold");
        press("Scanner: Active");
        press("Highlight: Active");
        press("Sound: Active");
        // Cancel drops the typed Gold but not the three toggles, which changed config as they were
        // pressed.
        press("Cancel");
        assertSame(parent, client.field_1755);
        assertEquals("Diamond", config.targetItemName);
        assertFalse(config.scannerEnabled || config.highlightEnabled || config.soundEnabled);
    }

    @Test
    void hotkeyButtonTakesTheNextKeyAndEscapeStopsListeningThenCloses() {
        client.method_1507(ConfigScreen.create(parent));
        press("K");
        // Pressing the waiting button again keeps it waiting, since J still binds next.
        press("> Press a key <");
        client.pressKey(GLFW_KEY_J);
        press("J");
        // This Escape ends the wait begun by pressing J, without binding Escape or closing; only
        // the second Escape closes.
        client.pressKey(GLFW_KEY_ESCAPE);
        assertTrue(client.field_1755.toString().contains("(J)"));
        client.pressKey(GLFW_KEY_ESCAPE);
        assertSame(parent, client.field_1755);
    }

    @Test
    void saveAppliesTheTextsForTheNextStartAndRebinds() {
        client.method_1507(ConfigScreen.create(parent));
        // Expected results: #1ff8800 gives 0xFF8800, -5 ms becomes 0 and 150 percent becomes 100.
        type("Gold", "#1ff8800", "-5", "150");
        press("K");
        client.pressKey(GLFW_KEY_J);
        press("Save");
        assertSame(parent, client.field_1755);
        assertEquals(List.of("Gold", 0xFF8800, 0, 100), List.of(config.targetItemName, config.highlightColor, config.actionDelayMs, config.errorPercent));
        // Reloading from disk proves Save wrote the file, and the key checks prove it rebound to
        // J.
        ConfigManager.load();
        assertEquals("Gold", ConfigManager.get().targetItemName);
        assertFalse(keyOpensConfig(GLFW_KEY_K));
        assertTrue(keyOpensConfig(GLFW_KEY_J));
        // load built a new object, so the old reference would miss the next Save.
        config = ConfigManager.get();
        // These go into the screen J opened while none was shown; a colour name and unreadable
        // numbers give 0x00FF00 and zeros.
        type("", "green", "soon", "x");
        press("Save");
        assertNull(client.field_1755);
        assertEquals(List.of(0x00FF00, 0, 0), List.of(config.highlightColor, config.actionDelayMs, config.errorPercent));
    }

    @Test
    void findsTheFirstExactNameAndTellsOnceEachOpenedScreen() {
        // Matching is exact and case-sensitive: diamond and Diamond Sword are skipped, and the
        // first of the two Diamond slots, index 2, wins.
        openChest("diamond", "Diamond Sword", "Diamond", "Diamond");
        client.tick();
        client.tick();
        assertEquals(new SlotData(2, 2), InventoryScanner.getSelectedSlot().orElseThrow());
        config.soundEnabled = false;
        // A new screen removes the old one, so the search and its message start over; with sound
        // off, only the first find played a sound.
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
        // Two quick ticks fall inside the 300 ms delay, so nothing is clicked yet.
        assertEquals(List.of(), client.field_1761.clicks);
        Thread.sleep(350);
        client.tick();
        // After 350 ms, two ticks give exactly one click: handler 1, slot 1, button 0.
        client.tick();
        assertEquals(List.of(new class_636.Click(1, 1, 0, class_1713.field_7790, client.field_1724)), client.field_1761.clicks);
    }

    @Test
    void drawsABorderRoundTheFoundSlotOnly() {
        openChest("Stone", "Diamond");
        client.tick();
        class_332 context = new class_332();
        // Slot 1 sits at 26,18 and is 16 pixels square, so the border runs one pixel outside it,
        // from 25,17 to 43,35, in default green 00FF00 with alpha FF.
        client.field_1755.method_25394(context, 0, 0, 0);
        config.highlightEnabled = false;
        // With highlight off, this second draw adds no fills, so only the first draw's four
        // remain.
        client.field_1755.method_25394(context, 0, 0, 0);
        assertEquals("[fill 25,17 to 43,18 FF00FF00, fill 25,34 to 43,35 FF00FF00, fill 25,17 to 26,35 FF00FF00, fill 42,17 to 43,35 FF00FF00]",
                context.fills.toString());
    }

    @Test
    void idleWhenOffOrBlankAndClearedOnClose() {
        config.scannerEnabled = false;
        openChest("Diamond");
        client.tick();
        config.scannerEnabled = true;
        config.targetItemName = " ";
        // A blank name selects nothing, even with the scanner on.
        client.tick();
        assertTrue(InventoryScanner.getSelectedSlot().isEmpty());
        config.targetItemName = "Diamond";
        // A real name gives the scanner something to hold, so the check after closing tests that
        // removal clears it.
        client.tick();
        client.method_1507(null);
        assertTrue(InventoryScanner.getSelectedSlot().isEmpty());
    }
}
