// Stand-in for Fabric Loader, which starts the mod in the stand-in game; main is the README's example.
package launcher;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.*;

import com.google.gson.*;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import pt.pelvatia.itemseeker.ItemSeekerMod;

public final class Launcher {
    public static final List<ModMenuApi> MOD_MENU = new ArrayList<>();
    private static boolean started;

    public static void main(String[] itemNames) throws InterruptedException {
        start();
        class_310 client = class_310.method_1551();
        class_3675.class_306 key = ItemSeekerMod.OPEN_CONFIG_KEY.boundKey;
        System.out.println("[key " + key.method_27445() + "]");
        client.pressKey(key.code());
        client.tick();
        System.out.println(client.field_1755);
        for (ModMenuApi api : MOD_MENU) {
            client.method_1507(api.getModConfigScreenFactory().create(new class_437(class_2561.method_43470("Mods")) {}));
            client.pressKey(256);
            System.out.println("[mod menu: config screen, then Escape, shows " + client.field_1755.method_25440() + "]");
        }
        class_465.openChest(itemNames);
        for (int tick = 0; tick < 20; tick++, Thread.sleep(50)) client.tick();
        client.field_1755.method_25394(new class_332(), 0, 0, 0);
    }

    @SuppressWarnings("unchecked")
    public static synchronized void start() {
        if (started) return;
        started = true;
        JsonObject mod = JsonParser.parseReader(reader("fabric.mod.json")).getAsJsonObject();
        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        LauncherMixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = LauncherMixinService.transformerFactory.createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
                String className = name.replace('/', '.');
                return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(className, className, bytes) : null;
            }
        });
        class_5250.LANGUAGE.putAll(new Gson().fromJson(reader("assets/" + mod.get("id").getAsString() + "/lang/en_us.json"), Map.class));
        class_310 client = new class_310();
        client.field_1724 = new class_746();
        client.field_1761 = new class_636();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        for (JsonElement name : entrypoints.getAsJsonArray("modmenu")) MOD_MENU.add((ModMenuApi) create(name));
    }

    private static Object create(JsonElement className) {
        try {
            return Class.forName(className.getAsString()).getConstructor().newInstance();
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }

    private static Reader reader(String resource) {
        return new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(resource));
    }
}
