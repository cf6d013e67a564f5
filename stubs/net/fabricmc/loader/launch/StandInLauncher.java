// Stand-in for Fabric Loader's launcher and its Mixin service: applies the mods' mixins, calls their entrypoints.
package net.fabricmc.loader.launch;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.server.MinecraftServer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public final class StandInLauncher extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static Path gameDir;
    private static IConsumer<Phase> phases;
    private static Throwable failure;

    public static void main(String[] args) throws Exception {
        // Unlike Fabric Loader's launchers, the game directory is always "run", and the second
        // argument is a count of server ticks to run, not a game argument.
        launch(Path.of("run"), args[0].equals("client"));
        MinecraftServer server = new MinecraftServer();
        for (int tick = Integer.parseInt(args[1]); tick > 0; tick--) {
            server.method_3748(() -> true);
        }
    }

    /** Once per JVM; a mixin that fails to apply fails it. */
    public static synchronized void launch(Path dir, boolean client) throws Exception {
        if (gameDir != null) {
            return;
        }
        gameDir = dir;
        System.setProperty("mixin.service", StandInLauncher.class.getName());
        MixinBootstrap.init();
        List<Mod> mods = new ArrayList<>();
        for (URL url : Collections.list(StandInLauncher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                Mod mod = new Gson().fromJson(reader, Mod.class);
                // Each mixins entry is read as a plain config name and added on both sides. Fabric
                // Loader also takes objects with an environment and adds client-only configs only
                // on the client.
                mod.mixins().forEach(Mixins::addConfiguration);
                mods.add(mod);
            }
        }
        phases.accept(Phase.DEFAULT);
        IMixinTransformer transformer = ((StandInLauncher) MixinService.getService())
            .getInternal(IMixinTransformerFactory.class).createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
                // Only net/minecraft/ classes pass through Mixin here, while Fabric Loader's class
                // loader also offers other mods' classes.
                if (name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                String className = name.replace('/', '.');
                try {
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable thrown) {
                    failure = thrown;
                    return null;
                }
            }
        });
        // Loading a class selects the configs, then the audit loads the other targets: each mixin applies now.
        Class.forName("net.minecraft.server.MinecraftServer");
        MixinEnvironment.getCurrentEnvironment().audit();
        if (failure != null) {
            throw new IllegalStateException("A mixin failed to apply", failure);
        }
        call(mods, "main");
        if (client) {
            call(mods, "client");
        }
    }

    public static Path gameDir() {
        return gameDir;
    }

    private static void call(List<Mod> mods, String kind) throws Exception {
        for (Mod mod : mods) {
            // A mod lacking this entrypoint kind gives null here and the loop throws, whereas
            // Fabric Loader simply calls none.
            for (String name : mod.entrypoints().get(kind)) {
                // Only a public no-argument constructor is used; Fabric Loader's default adapter
                // also accepts static fields and methods named as Class::member.
                Object entrypoint = Class.forName(name).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) {
                    main.onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }

    @Override
    public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
        phases = phaseConsumer;
    }

    @Override
    public String getName() {
        return "StandIn";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public IClassProvider getClassProvider() {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    @Override
    public List<String> getPlatformAgents() {
        return List.of();
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return getClass().getClassLoader().getResourceAsStream(name);
    }

    @Override
    public URL[] getClassPath() {
        return new URL[0];
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return findClass(name, true);
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, getClass().getClassLoader());
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return findClass(name, initialize);
    }

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    @Override
    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) {
        return (T) PROPERTIES.get(key);
    }

    @Override
    public void setProperty(IPropertyKey key, Object value) {
        PROPERTIES.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) PROPERTIES.getOrDefault(key, defaultValue);
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        return String.valueOf(PROPERTIES.getOrDefault(key, defaultValue));
    }

    private record Key(String name) implements IPropertyKey {
    }

    private record Mod(Map<String, List<String>> entrypoints, List<String> mixins) {
    }
}
