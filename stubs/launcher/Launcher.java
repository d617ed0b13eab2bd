// Stand-in for Fabric Loader and its Mixin service; main is the README's example.
package launcher;

import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.*;

import com.google.gson.*;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;
import pt.pelvatia.itemseeker.ItemSeekerMod;

@SuppressWarnings("unchecked")
public final class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    public static final List<ModMenuApi> MOD_MENU = new ArrayList<>();
    private static final ClassLoader LOADER = Launcher.class.getClassLoader();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IConsumer<Phase> phases;
    private static IMixinTransformerFactory transformerFactory;

    public static void main(String[] itemNames) throws InterruptedException {
        start();
        class_310 client = class_310.method_1551();
        client.pressKey(ItemSeekerMod.OPEN_CONFIG_KEY.boundKey.code());
        client.tick();
        System.out.println(client.field_1755);
        class_465.openChest(itemNames);
        for (int tick = 0; tick < 20; tick++, Thread.sleep(50)) client.tick();
        client.field_1755.method_25394(new class_332(), 0, 0, 0);
    }

    public static void start() {
        JsonObject mod = JsonParser.parseReader(reader("fabric.mod.json")).getAsJsonObject();
        MixinBootstrap.init();
        // Each mixins entry must be a plain string here; Fabric also accepts objects naming a
        // config and an environment.
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        // The side is fixed to client here; Fabric takes it from the running environment.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        phases.accept(Phase.DEFAULT);
        IMixinTransformer transformer = transformerFactory.createTransformer();
        // Mixin changes the stand-in game's classes as they load.
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
                String className = name.replace('/', '.');
                // Only net/minecraft/ classes pass through Mixin; returning null leaves any other
                // class unchanged.
                return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(className, className, bytes) : null;
            }
        });
        // Only the en_us language file is loaded.
        class_5250.LANGUAGE.putAll(new Gson().fromJson(reader("assets/" + mod.get("id").getAsString() + "/lang/en_us.json"), Map.class));
        class_310 client = new class_310();
        client.field_1724 = new class_746();
        client.field_1761 = new class_636();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Entries must be class names with public no-argument constructors; Fabric also accepts
        // adapter objects and Class::member references.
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
        return new InputStreamReader(LOADER.getResourceAsStream(resource));
    }

    record Key(String name) implements IPropertyKey {}

    public String getName() { return "launcher"; }
    public boolean isValid() { return true; }
    public void wire(Phase phase, IConsumer<Phase> phaseConsumer) { super.wire(phase, phaseConsumer); phases = phaseConsumer; }
    public void offer(IMixinInternal internal) { if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }
    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
