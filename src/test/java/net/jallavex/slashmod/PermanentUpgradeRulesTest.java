/*
 * Sends buy packets with chosen balances to check the cost rules. Id 1 costs 25, fails with 24 and
 * is bought only once. Id 2 costs 50.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.network.C2SBuyUpgradePacket;
import net.jallavex.slashmod.network.ModNetwork;

class PermanentUpgradeRulesTest {

    private static void buy(int id) {
        // Each purchase is a C2SBuyUpgradePacket carrying the id as a string, sent on the tick
        // thread.
        Play.onTick(() -> ModNetwork.sendToServer(new C2SBuyUpgradePacket(String.valueOf(id))));
    }

    @Test
    void anUpgradeIsBoughtOnceAndOnlyWithItsCost() {
        Play.game();
        buy(1);
        assertEquals(0, Play.data().getVitalityLevel(), "no emeralds");

        Play.onTick(() -> Play.data().setSlashEmeralds(24));
        buy(1);
        assertEquals(0, Play.data().getVitalityLevel(), "one short");
        assertEquals(24, Play.data().getSlashEmeralds());

        Play.onTick(() -> Play.data().setSlashEmeralds(100));
        buy(1);
        // The second buy of id 1 is ignored: the level stays 1 and only 25 is taken from 100.
        buy(1);
        assertEquals(1, Play.data().getVitalityLevel());
        assertEquals(75, Play.data().getSlashEmeralds());
        // The server balance of 75 has also reached the client.
        assertEquals(75, Play.clientData().getSlashEmeralds());

        buy(2);
        assertEquals(1, Play.data().getForceLevel());
        // Id 2 takes 50 of the remaining 75.
        assertEquals(25, Play.data().getSlashEmeralds());
    }
}
