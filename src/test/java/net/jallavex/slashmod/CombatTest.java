package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

class CombatTest {

    /** Puts the mob the given distance in front of the player. */
    static void inFront(Mob mob, double distance) {
        Play.onTick(() -> {
            Vec3 spot = Play.player().m_20182_().m_82549_(Play.player().m_20154_().m_82490_(distance));
            mob.m_6034_(spot.f_82479_, spot.f_82480_, spot.f_82481_);
        });
    }

    @Test
    void dashSlashHurtsWhatIsInFrontThenCoolsDown() {
        Play.enterArena();
        ServerPlayer player = Play.player();
        Play.choose("dash_slash_1");
        Mob mob = Play.waveMobs().get(0);
        inFront(mob, 1.5);
        float health = mob.m_21223_();

        Play.run("use");
        assertEquals(health - 1.5f * 2, mob.m_21223_(), 0.01f, "half the sword's 3, doubled by the mod's damage multiplier");
        assertTrue(player.m_36335_().m_41519_(player.m_21205_().m_41720_()), "cooldown");
        health = mob.m_21223_();
        Play.run("wait 0.6", "use");
        assertEquals(health, mob.m_21223_(), 0.01f, "no dash while cooling down");
    }
}
