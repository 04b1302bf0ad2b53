// Stand-in: finds the mods on the class path (META-INF/mods.toml and the @Mod class), constructs them and posts the loading events.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /**
     * Only a double-quoted modId line is read; TOML, which Forge parses in full, also allows
     * single-quoted strings and inline tables, which this pattern misses.
     */
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER_DESC = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    private static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static final Map<String, IEventBus> BUSES = new LinkedHashMap<>();
    private static final Map<String, Path> ROOTS = new LinkedHashMap<>();

    private ModLoader() {}

    /** Loads every mod once per JVM, and prints what each registered. */
    public static synchronized void loadMods() {
        if (!MODS.isEmpty()) return;
        ClassLoader loader = classLoader();
        Map<String, Path> modRoots = findMods(loader);
        if (modRoots.isEmpty()) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        ROOTS.putAll(modRoots);

        Map<String, Integer> subscribers = new LinkedHashMap<>();
        for (Map.Entry<String, Path> mod : modRoots.entrySet()) {
            String modId = mod.getKey();
            Path root = mod.getValue();
            Map<String, Class<?>> annotated = annotatedClasses(root, loader);
            Class<?> modClass = findModClass(annotated, modId);
            if (modClass == null) {
                for (Path other : classPathRoots(loader)) {
                    annotated = annotatedClasses(other, loader);
                    modClass = findModClass(annotated, modId);
                    if (modClass != null) break;
                }
            }
            if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class for " + root);

            IEventBus bus = new EventBus();
            BUSES.put(modId, bus);
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
            try {
                MODS.put(modId, modClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                throw new IllegalStateException("Could not construct mod " + modId + " (" + modClass.getName() + ")", cause);
            }
            subscribers.put(modId, subscribe(annotated, modId));
        }

        Map<String, List<Capability<?>>> caps = new LinkedHashMap<>();
        Map<String, List<KeyMapping>> keys = new LinkedHashMap<>();
        Map<String, Integer> renderers = new LinkedHashMap<>();
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) {
            BUSES.values().forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        BUSES.forEach((id, bus) -> {
            RegisterCapabilitiesEvent event = new RegisterCapabilitiesEvent();
            bus.post(event);
            caps.put(id, event.getRegistered());
        });
        // Forge dispatches the setup events to mods in parallel on worker threads; here each bus
        // gets them in turn on the calling thread, so enqueueWork is not needed for ordering.
        BUSES.values().forEach(bus -> bus.post(new FMLCommonSetupEvent()));
        BUSES.forEach((id, bus) -> {
            RegisterKeyMappingsEvent event = new RegisterKeyMappingsEvent();
            bus.post(event);
            keys.put(id, event.getMappings());
        });
        BUSES.forEach((id, bus) -> {
            EntityRenderersEvent.RegisterRenderers event = new EntityRenderersEvent.RegisterRenderers();
            bus.post(event);
            renderers.put(id, event.getRenderers().size());
        });
        BUSES.values().forEach(bus -> bus.post(new FMLClientSetupEvent()));

        for (String id : MODS.keySet()) {
            report(id, subscribers.get(id), caps.get(id), keys.get(id), renderers.get(id));
        }
    }

    private static void report(String modId, int subscribers, List<Capability<?>> caps, List<KeyMapping> keys, int renderers) {
        standin.Log.print("[load] mod " + modId + ": " + MODS.get(modId).getClass().getName() + ", " + subscribers + " event subscriber classes");
        standin.Log.print("[load] " + modId + " registered " + count(ForgeRegistries.ITEMS.getKeys(), modId) + " items, "
                + count(ForgeRegistries.ENCHANTMENTS.getKeys(), modId) + " enchantments, "
                + count(ForgeRegistries.ENTITY_TYPES.getKeys(), modId) + " entity types, "
                + count(ForgeRegistries.MOB_EFFECTS.getKeys(), modId) + " effects, " + renderers + " entity renderers");
        for (SimpleChannel channel : NetworkRegistry.channels()) {
            if (!channel.getName().m_135827_().equals(modId)) continue;
            List<String> names = channel.messageNames();
            standin.Log.print("[load] " + modId + " channel " + channel.getName() + ": " + names.size() + " messages " + String.join(", ", names));
        }
        List<String> capNames = new ArrayList<>();
        for (Capability<?> c : caps) capNames.add(c.getName().substring(c.getName().lastIndexOf('.') + 1));
        standin.Log.print("[load] " + modId + " capabilities: " + (capNames.isEmpty() ? "none" : String.join(", ", capNames)));
        List<String> keyNames = new ArrayList<>();
        for (KeyMapping k : keys) keyNames.add(KeyMapping.keyName(k.getKey()));
        standin.Log.print("[load] " + modId + " key mappings: " + (keyNames.isEmpty() ? "none" : String.join(", ", keyNames)));
    }

    private static int count(Set<net.minecraft.resources.ResourceLocation> keys, String modId) {
        int n = 0;
        for (var key : keys) {
            if (key.m_135827_().equals(modId)) n++;
        }
        return n;
    }

    private static int subscribe(Map<String, Class<?>> annotated, String modId) {
        int n = 0;
        for (Class<?> cls : annotated.values()) {
            Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null) continue;
            if (!sub.modid().isEmpty() && !sub.modid().equals(modId)) continue;
            if (!Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
            sub.bus().bus().get().register(cls);
            n++;
        }
        return n;
    }

    private static Class<?> findModClass(Map<String, Class<?>> annotated, String modId) {
        for (Class<?> cls : annotated.values()) {
            Mod mod = cls.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) return cls;
        }
        return null;
    }

    private static ClassLoader classLoader() {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        return context != null ? context : ModLoader.class.getClassLoader();
    }

    /** The paths of the files the mods ship, in their class path roots (directories or jars), e.g. their data/ files. */
    public static List<String> modFiles() {
        List<String> names = new ArrayList<>();
        for (Path root : new LinkedHashSet<>(ROOTS.values())) {
            try {
                if (Files.isDirectory(root)) {
                    try (Stream<Path> files = Files.walk(root)) {
                        files.forEach(file -> names.add(root.relativize(file).toString().replace(java.io.File.separatorChar, '/')));
                    }
                } else {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        jar.stream().forEach(entry -> names.add(entry.getName()));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not read " + root, e);
            }
        }
        return names;
    }

    /** mod id -> the class path root (directory or jar) whose META-INF/mods.toml names it in a [[mods]] table. */
    private static Map<String, Path> findMods(ClassLoader loader) {
        Map<String, Path> mods = new LinkedHashMap<>();
        for (Path root : classPathRoots(loader)) {
            String table = "";
            for (String line : readModsToml(root)) {
                if (line.trim().startsWith("[")) table = line.trim();
                Matcher m = MOD_ID.matcher(line);
                if (table.equals("[[mods]]") && m.find()) mods.putIfAbsent(m.group(1), root);
            }
        }
        return mods;
    }

    private static List<String> readModsToml(Path root) {
        try {
            if (Files.isDirectory(root)) {
                Path toml = root.resolve("META-INF/mods.toml");
                return Files.isRegularFile(toml) ? Files.readAllLines(toml, StandardCharsets.UTF_8) : List.of();
            }
            try (JarFile jar = new JarFile(root.toFile())) {
                JarEntry entry = jar.getJarEntry("META-INF/mods.toml");
                if (entry == null) return List.of();
                try (InputStream in = jar.getInputStream(entry)) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().toList();
                }
            }
        } catch (IOException e) {
            return List.of();
        }
    }

    /** The class path entries: those of java.class.path (and the Class-Path of their jar manifests), and those the class loader knows mods.toml in. */
    private static List<Path> classPathRoots(ClassLoader loader) {
        Set<Path> roots = new LinkedHashSet<>();
        try {
            Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
            while (tomls.hasMoreElements()) {
                Path root = rootOf(tomls.nextElement());
                if (root != null) roots.add(root);
            }
        } catch (IOException ignored) {
            // the class path entries below still count
        }
        for (String entry : System.getProperty("java.class.path", "").split(java.io.File.pathSeparator)) {
            if (!entry.isBlank()) addRoot(Paths.get(entry).toAbsolutePath().normalize(), roots);
        }
        return new ArrayList<>(roots);
    }

    private static void addRoot(Path path, Set<Path> roots) {
        if (!Files.exists(path) || !roots.add(path) || Files.isDirectory(path)) return;
        try (JarFile jar = new JarFile(path.toFile())) {
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
            if (classPath == null) return;
            for (String ref : classPath.trim().split("\\s+")) {
                try {
                    URI uri = path.toUri().resolve(ref);
                    addRoot(Paths.get(uri).toAbsolutePath().normalize(), roots);
                } catch (IllegalArgumentException | java.nio.file.FileSystemNotFoundException ignored) {
                    // not a local file
                }
            }
        } catch (IOException ignored) {
            // not a jar
        }
    }

    private static Path rootOf(URL url) {
        try {
            if ("file".equals(url.getProtocol())) {
                return Paths.get(url.toURI()).getParent().getParent().toAbsolutePath().normalize();
            }
            if ("jar".equals(url.getProtocol())) {
                String spec = url.getFile();
                int bang = spec.indexOf("!/");
                return Paths.get(new URI(spec.substring(0, bang))).toAbsolutePath().normalize();
            }
        } catch (URISyntaxException | IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    /** The classes of a root that carry @Mod or @Mod.EventBusSubscriber, by name (sorted); found by the annotation's name in the class file. */
    private static Map<String, Class<?>> annotatedClasses(Path root, ClassLoader loader) {
        Map<String, Class<?>> classes = new TreeMap<>();
        try {
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '/');
                        consider(name, Files.readAllBytes(file), loader, classes);
                    }
                }
            } else if (Files.isRegularFile(root)) {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        if (!entry.getName().endsWith(".class")) continue;
                        try (InputStream in = jar.getInputStream(entry)) {
                            consider(entry.getName(), in.readAllBytes(), loader, classes);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + root, e);
        }
        return classes;
    }

    private static void consider(String path, byte[] bytes, ClassLoader loader, Map<String, Class<?>> classes) {
        if (path.equals("module-info.class") || path.startsWith("META-INF/")) return;
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.contains(MOD_DESC) && !text.contains(SUBSCRIBER_DESC)) return;
        String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
        try {
            // Forge reads annotations from its class-file scan without loading the class; this
            // stub loads each candidate, though it does not initialize it.
            Class<?> cls = Class.forName(name, false, loader);
            if (cls.isAnnotationPresent(Mod.class) || cls.isAnnotationPresent(Mod.EventBusSubscriber.class)) classes.put(name, cls);
        } catch (ClassNotFoundException | LinkageError e) {
            throw new IllegalStateException("Could not load " + name, e);
        }
    }
}
