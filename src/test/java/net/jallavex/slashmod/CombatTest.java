package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;

class CombatTest {

    @Test
    void dashSlashHurtsWhatIsInFrontThenCoolsDown() {
        Play.enterArena();
        ServerPlayer player = Play.player();
        Play.choose("dash_slash_1");
        Mob mob = Play.waveMobs().get(0);
        Play.inFront(mob, 1.5);
        float health = mob.m_21223_();

        Play.run("use");
        assertEquals(health - 1.5f * 2, mob.m_21223_(), 0.01f, "half the sword's 3, doubled by the mod's damage multiplier");
        assertTrue(player.m_36335_().m_41519_(player.m_21205_().m_41720_()), "cooldown");
        health = mob.m_21223_();
        Play.run("wait 0.6", "use");
        assertEquals(health, mob.m_21223_(), 0.01f, "no dash while cooling down");
    }

}
