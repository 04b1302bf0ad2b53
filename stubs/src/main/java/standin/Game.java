// Stand-in: the host's part for one player in a single-player game: loads the mod as Forge does, runs the integrated
// server and the client 20 times a second, and carries out the typed lines of the launcher on the tick thread.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;

public final class Game {
    private static final Pattern DIMENSION = Pattern.compile("data/([a-z0-9_.-]+)/dimension/([a-z0-9_/.-]+)\\.json");

    public final MinecraftServer server = new MinecraftServer();
    private final ConcurrentLinkedQueue<Runnable> clientWork = new ConcurrentLinkedQueue<>();
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "Server thread");
        thread.setDaemon(true);
        return thread;
    });
    private volatile Thread tickThread;
    private final UUID uuid;
    private final String name;

    public Game(String name) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
    }

    /** Loads the mod, creates the levels, logs the player in and starts ticking. */
    public Game start() {
        ModLoader.loadMods();
        NetworkRegistry.SERVER_PLAYER = server::getPlayer;
        // There is no separate client thread here, so main-thread work from network handlers runs
        // at once when already on the tick thread and is otherwise queued for the next tick.
        NetworkEvent.Context.MAIN_THREAD = this::onTickThread;
        server.createLevel(Level.f_46428_);
        for (ResourceLocation dimension : shippedDimensions()) {
            server.createLevel(ResourceKey.m_135785_(ResourceKey.m_135788_(ResourceLocation.fromNamespaceAndPath("minecraft", "dimension")), dimension));
            Log.print("[load] dimension " + dimension);
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        Minecraft.m_91087_().setSingleplayerServer(server);
        tickThread = Thread.currentThread();
        logIn(null);
        tickThread = null;
        // Unlike the real game, where the integrated server and the client tick on separate
        // threads, this one thread runs the queued work, the server tick and the client tick in
        // turn, every 50 ms.
        ticker.scheduleAtFixedRate(this::tick, 50, 50, TimeUnit.MILLISECONDS);
        return this;
    }

    public void stop() {
        ticker.shutdownNow();
    }

    public ServerPlayer player() {
        return server.getPlayer();
    }

    public LocalPlayer localPlayer() {
        return Minecraft.m_91087_().f_91074_;
    }

    /** Runs one typed line on the tick thread and waits for it; `wait S` waits here while the game goes on. */
    public void run(String line) {
        line = line.trim();
        if (line.startsWith("wait ")) {
            sleep((long) (Double.parseDouble(line.substring(5)) * 1000));
            return;
        }
        String typed = line;
        call(() -> {
            perform(typed);
            return null;
        });
    }

    /** Runs the work on the tick thread, between two ticks, and gives back its result. */
    public <T> T call(Supplier<T> work) {
        CompletableFuture<T> done = new CompletableFuture<>();
        clientWork.add(() -> {
            try {
                done.complete(work.get());
            } catch (Throwable e) {
                done.completeExceptionally(e);
            }
        });
        return done.join();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void onTickThread(Runnable work) {
        if (Thread.currentThread() == tickThread) work.run();
        else clientWork.add(work);
    }

    private void tick() {
        tickThread = Thread.currentThread();
        try {
            Runnable work;
            while ((work = clientWork.poll()) != null) work.run();
            server.tick();
            clientTick();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void clientTick() {
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer serverPlayer = server.getPlayer();
        LocalPlayer local = mc.f_91074_;
        if (serverPlayer == null || local == null) return;
        if (!mc.f_91073_.m_46472_().equals(serverPlayer.m_9236_().m_46472_())) {
            ClientLevel level = new ClientLevel(serverPlayer.m_9236_().m_46472_());
            mc.f_91073_ = level;
            local.setLevel(level);
        }
        // The client player is copied straight from the server player each tick, not kept in step
        // by packets as in the real game.
        local.copyFrom(serverPlayer);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, local));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, local));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        mc.tick();
    }

    private void logIn(CompoundTag saved) {
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        ServerPlayer player = new ServerPlayer(server, overworld, uuid, name);
        if (saved != null) player.load(saved);
        server.setPlayer(player);
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel clientLevel = new ClientLevel(player.m_9236_().m_46472_());
        mc.f_91073_ = clientLevel;
        mc.f_91074_ = new LocalPlayer(clientLevel, uuid, name);
        mc.f_91074_.copyFrom(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        Log.print("[login] " + name + " in " + player.m_9236_().m_46472_().m_135782_());
    }

    private void relog() {
        ServerPlayer player = server.getPlayer();
        CompoundTag saved = player.saveWithoutId(new CompoundTag());
        // Logging out here only removes the player and closes the screen; relog posts no
        // PlayerLoggedOutEvent, unlike a real disconnect under Forge.
        player.m_142687_(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        Minecraft.m_91087_().m_91152_(null);
        Log.print("[logout] " + name);
        logIn(saved);
    }

    private void perform(String line) {
        String[] words = line.split("\\s+");
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer player = server.getPlayer();
        switch (words[0]) {
            case "" -> { }
            case "key" -> pressKey(words.length > 1 ? words[1] : "");
            case "esc" -> {
                if (mc.f_91080_ != null) mc.f_91080_.m_7933_(256, 0, 0);
                else mc.m_91152_(new PauseScreen(true));
            }
            case "screen" -> printScreen();
            case "click" -> click(words);
            case "hud" -> hud();
            case "inv" -> inventory(player);
            case "mobs" -> mobs(player);
            case "attack" -> player.attackNearest();
            case "use" -> use(player, words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "hold" -> {
                int slot = Integer.parseInt(words[1]);
                if (slot >= 0 && slot < 9) player.m_150109_().f_35977_ = slot;
                else Log.print("The hotbar slots are 0 to 8");
            }
            case "hurt" -> player.hurtByNearest(Float.parseFloat(words[1]));
            case "xp" -> player.m_6749_(Integer.parseInt(words[1]));
            case "move" -> player.move(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
            case "sneak" -> player.m_20260_(words.length > 1 && words[1].equals("on"));
            case "break" -> player.breakBlockBelow();
            case "place" -> player.placeBlockBelow();
            case "toss" -> player.toss(Integer.parseInt(words[1]));
            case "relog" -> relog();
            default -> {
                if (line.startsWith("/")) server.performCommand(player, line.substring(1));
                else Log.print("Unknown line: " + line + " (see README for the typed lines)");
            }
        }
    }

    private void pressKey(String key) {
        KeyMapping mapping = KeyMapping.byName(key);
        if (mapping == null) {
            Log.print("No key mapping on " + key);
            return;
        }
        mapping.press();
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }

    private void use(ServerPlayer player, int ticks) {
        // as the game does at a right-click into the air: an empty hand fires RightClickEmpty
        if (localPlayer().m_21205_().m_41619_() || localPlayer().m_21206_().m_41619_()) {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickEmpty(localPlayer()));
        }
        player.useHeld(ticks);
    }

    private void printScreen() {
        Screen screen = Minecraft.m_91087_().f_91080_;
        if (screen == null) {
            Log.print("[screen] none");
            return;
        }
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, -1, -1, 0);
        Log.print("[screen] " + screen.f_96539_.getString());
        for (String text : graphics.lines()) Log.print("  " + text);
        // what shows when the mouse rests on a part of the screen (the upgrades' tooltips), top to bottom
        List<String> hovered = new ArrayList<>();
        for (int y = 0; y < screen.f_96544_; y += 8) {
            for (int x = 0; x < screen.f_96543_; x += 8) {
                GuiGraphics hover = new GuiGraphics();
                screen.m_88315_(hover, x, y, 0);
                for (String text : hover.lines()) {
                    if (!graphics.lines().contains(text) && !hovered.contains(text)) hovered.add(text);
                }
            }
        }
        for (String text : hovered) Log.print("  (on hover) " + text);
        for (Button button : screen.buttons()) {
            Log.print("  [" + button.m_6035_().getString() + "]" + (button.f_93623_ ? "" : " (disabled)"));
        }
    }

    private void click(String[] words) {
        Screen screen = Minecraft.m_91087_().f_91080_;
        if (screen == null) {
            Log.print("No screen is open");
            return;
        }
        int nth = 1;
        int end = words.length;
        if (end > 2 && words[end - 1].matches("\\d+")) nth = Integer.parseInt(words[--end]);
        String label = String.join(" ", List.of(words).subList(1, end));
        for (Button button : screen.buttons()) {
            if (button.m_6035_().getString().equals(label) && --nth == 0) {
                if (button.f_93623_) button.m_5691_();
                else Log.print("[" + label + "] is disabled");
                return;
            }
        }
        Log.print("No button [" + label + "]");
    }

    private void hud() {
        List<String> lines = new ArrayList<>();
        List<List<String>> drawn = new ArrayList<>();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            GuiGraphics graphics = new GuiGraphics();
            if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay.type(), graphics))) {
                MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(overlay.type(), graphics));
            }
            // the mod's overlays draw after every overlay: show each text once
            if (!drawn.contains(graphics.lines())) {
                drawn.add(graphics.lines());
                lines.addAll(graphics.lines());
            }
        }
        ServerPlayer player = server.getPlayer();
        for (LivingEntity entity : nearby(player)) {
            Font.drawn.clear();
            // Only the Post event is posted for each entity; the real game also posts a Pre event
            // before rendering it.
            MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, new PoseStack(), null, 0));
            for (String text : Font.drawn) lines.add(entity.m_7755_().getString() + ": " + text);
        }
        Log.print("[hud]");
        for (String text : lines) Log.print("  " + text);
    }

    private static List<LivingEntity> nearby(ServerPlayer player) {
        List<LivingEntity> list = new ArrayList<>(player.m_9236_().m_6443_(LivingEntity.class, player.m_20191_().m_82400_(32), e -> e != player && e.m_6084_()));
        list.sort(Comparator.comparingDouble(e -> e.m_20270_(player)));
        return list;
    }

    private static void inventory(ServerPlayer player) {
        Log.print(String.format("[inv] health %.1f/%.1f, XP level %d (%.0f%%), total %d, %s at %.1f %.1f %.1f in %s",
                player.m_21223_(), player.m_21233_(), player.f_36078_, player.f_36080_ * 100, player.f_36079_,
                player.f_8941_.m_9290_().m_46405_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_9236_().m_46472_().m_135782_()));
        List<ItemStack> items = player.m_150109_().f_35974_;
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m_41619_()) Log.print("  slot " + i + (i == player.m_150109_().f_35977_ ? " (held)" : "") + ": " + describe(items.get(i)));
        }
        String[] armor = {"feet", "legs", "chest", "head"};
        for (int i = 0; i < 4; i++) {
            ItemStack stack = player.m_150109_().f_35975_.get(i);
            if (!stack.m_41619_()) Log.print("  " + armor[i] + ": " + describe(stack));
        }
        ItemStack offhand = player.m_150109_().f_35976_.get(0);
        if (!offhand.m_41619_()) Log.print("  offhand: " + describe(offhand));
    }

    private static String describe(ItemStack stack) {
        StringBuilder text = new StringBuilder(stack.toString());
        net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(stack).forEach((enchantment, level) ->
                text.append(", ").append(net.minecraftforge.registries.ForgeRegistries.ENCHANTMENTS.getKey(enchantment)).append(" ").append(level));
        return text.toString();
    }

    private static void mobs(ServerPlayer player) {
        List<LivingEntity> list = nearby(player);
        Log.print("[mobs] " + list.size() + " near");
        for (LivingEntity entity : list) {
            Log.print(String.format("  %s: %.1f/%.1f health at %.1f %.1f %.1f, %.1f blocks away", entity.m_7755_().getString(), entity.m_21223_(), entity.m_21233_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_20270_(player)));
        }
    }

    /** The dimensions that the mods ship as data/<ns>/dimension/*.json. */
    private static List<ResourceLocation> shippedDimensions() {
        List<ResourceLocation> found = new ArrayList<>();
        for (String path : ModLoader.modFiles()) {
            Matcher m = DIMENSION.matcher(path);
            if (m.matches()) found.add(ResourceLocation.fromNamespaceAndPath(m.group(1), m.group(2)));
        }
        return found;
    }
}
