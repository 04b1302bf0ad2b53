/*
 * Holds CustomArrow entities in a static queue and passes each one to its ServerLevel once its
 * tick delay runs out. scheduleArrow enqueues an arrow, and each tick call counts every task down
 * by one.
 */
package net.jallavex.slashmod.events;

import java.util.ArrayDeque;
import java.util.Queue;

import net.jallavex.slashmod.game.customitem.CustomArrow;
import net.minecraft.server.level.ServerLevel;

public class DelayedArrowHandler {
    /**
     * A single static queue shared by all levels, and each task keeps its level reference until it
     * is released.
     */
    private static final Queue<ArrowTask> tasks = new ArrayDeque<>();

    private static class ArrowTask {
        final ServerLevel level;
        final CustomArrow arrow;
        int delay;

        ArrowTask(ServerLevel level, CustomArrow arrow, int delay) {
            this.level = level;
            this.arrow = arrow;
            this.delay = delay;
        }
    }

    public static void scheduleArrow(ServerLevel level, CustomArrow arrow, int delayTicks) {
        tasks.add(new ArrowTask(level, arrow, delayTicks));
    }

    public static void tick() {
        // Every call decrements each task and removes those at zero or below: a delay of 3
        // releases on the third call, and a delay of 0 or less on the first.
        tasks.removeIf(task -> {
            task.delay--;
            if (task.delay <= 0) {
                task.level.m_7967_(task.arrow);
                return true;
            }
            return false;
        });
    }
}
