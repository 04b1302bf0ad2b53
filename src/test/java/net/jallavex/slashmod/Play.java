package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.jallavex.slashmod.capability.ISlashData;
import net.jallavex.slashmod.capability.SlashDataAccess;
import net.jallavex.slashmod.client.UpgradeChoiceScreen;
import net.jallavex.slashmod.game.WaveManager;
import net.jallavex.slashmod.network.ModNetwork;
import net.jallavex.slashmod.network.UpgradeChoicePacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import standin.Game;
import standin.Log;

/** The game as the launcher plays it, for the tests: one per test class (each class runs in a JVM of its own). */
final class Play {
    /**
     * One game is started per JVM and shared by all tests of the class, so their state carries
     * from test to test.
     */
    private static Game game;

    private Play() {}

    static Game game() {
        // Started lazily on first use, with the player named "Tester".
        if (game == null) game = new Game("Tester").start();
        return game;
    }

    /** Types the lines, as at the launcher's prompt, and gives back what was printed since the last call. */
    static List<String> run(String... lines) {
        game();
        for (String line : lines) game.run(line);
        // Log.take drains the log, so the next call sees only lines printed after this one.
        return Log.take();
    }

    /** Runs the work on the game's tick thread. */
    static <T> T onTick(Supplier<T> work) {
        return game().call(work);
    }

    static void onTick(Runnable work) {
        game().call(() -> {
            work.run();
            return null;
        });
    }

    static ServerPlayer player() {
        return game().player();
    }

    static ISlashData data() {
        return SlashDataAccess.get(player());
    }

    static ISlashData clientData() {
        return SlashDataAccess.get(game().localPlayer());
    }

    static Screen screen() {
        return Minecraft.m_91087_().f_91080_;
    }

    static void waitFor(String what, BooleanSupplier condition) {
        // Wall-clock limit of 10 s. Each turn waits 0.05 s of game time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("waited in vain for " + what);
            // game.run, not run, so the log is not drained. The caller's next run returns these
            // lines too.
            game.run("wait 0.05");
        }
    }

    /** `/slash start`, waits for the countdown and the wave, and closes with Escape the upgrade choice that a start offers. */
    static List<String> enterArena() {
        // A copy, since the lines printed while waiting are appended below.
        List<String> printed = new ArrayList<>(run("/slash start"));
        waitFor("the wave", () -> !data().isInCountdown() && WaveManager.remainingEnemies(player().m_20148_()) > 0);
        // Gives the upgrade-choice screen time to open before it is checked.
        game.run("wait 0.2");
        if (screen() instanceof UpgradeChoiceScreen) game.run("esc");
        printed.addAll(Log.take());
        return printed;
    }

    /** The living mobs of the player's wave. */
    static List<Mob> waveMobs() {
        // Only mobs tagged "owner_" plus the player's UUID, alive, with x and z in −200…200 and y
        // in 0…200.
        return onTick(() -> player().m_284548_().m_6443_(Mob.class, new AABB(-200, 0, -200, 200, 200, 200),
                mob -> mob.m_6084_() && mob.m_19880_().contains("owner_" + player().m_20148_())));
    }

    /** Moves the wave's other mobs 30 blocks east of the player, out of the way of the ones the test places. */
    static void alone(List<Mob> keep) {
        for (Mob other : waveMobs()) {
            // Moved 30 blocks along x from the player, keeping their own height.
            if (!keep.contains(other)) onTick(() -> other.m_6034_(player().m_20185_() + 30, other.m_20186_(), player().m_20189_()));
        }
    }

    /** Brings the mob next to the player, the wave's others away: it is the nearest. */
    static void nextTo(Mob mob) {
        alone(List.of(mob));
        // Placed 1 block along x from the player, at the player's height.
        onTick(() -> mob.m_6034_(player().m_20185_() + 1, player().m_20186_(), player().m_20189_()));
    }

    /** Brings the mob next to the player with one health left, so that the next `attack` kills it. */
    static void weaken(Mob mob) {
        nextTo(mob);
        onTick(() -> mob.m_21153_(1));
    }

    /** Offers the upgrade and takes it as its Choose button does. */
    static void choose(String upgradeId) {
        onTick(() -> {
            // The id is made the only pending choice before the packet names it, as when the
            // screen offered it.
            data().setPendingUpgradeChoices(List.of(upgradeId));
            ModNetwork.sendToServer(new UpgradeChoicePacket(upgradeId));
        });
    }

    /** Kills the wave's mobs one by one with `attack`. */
    static void killWave() {
        for (Mob mob : waveMobs()) {
            weaken(mob);
            run("attack");
        }
    }

    /** Puts the mob the given distance in front of the player. */
    static void inFront(Mob mob, double distance) {
        onTick(() -> {
            // Spot = position + look × distance. For example, facing +x at distance 1.5 moves the
            // mob 1.5 blocks along x.
            Vec3 spot = player().m_20182_().m_82549_(player().m_20154_().m_82490_(distance));
            mob.m_6034_(spot.f_82479_, spot.f_82480_, spot.f_82481_);
        });
    }

    /** `hold`s the inventory slot that has the item. */
    static void hold(Item item) {
        List<ItemStack> items = player().m_150109_().f_35974_;
        // Only slots 0 to 8 are searched. If several match, the last one is held.
        for (int slot = 0; slot < 9; slot++) {
            if (items.get(slot).m_41720_() == item) run("hold " + slot);
        }
        // Fails when the item is not in those slots.
        assertEquals(item, player().m_21205_().m_41720_());
    }
}
