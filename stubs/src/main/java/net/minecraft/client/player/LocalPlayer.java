// Stand-in: the client's copy of the player, kept in step with the server's player every client tick.
package net.minecraft.client.player;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import standin.Log;

public class LocalPlayer extends Player {
    public final ClientPacketListener f_108617_ = new ClientPacketListener();

    public LocalPlayer(ClientLevel level, UUID uuid, String name) {
        super(level, uuid, name);
    }

    /**
     * The real LocalPlayer adds the message to the chat window; this stub prints it with a [chat]
     * prefix instead.
     */
    @Override
    public void m_213846_(Component message) {
        Log.print("[chat] " + message.getString());
    }

    /** Takes over what the game syncs from the server's player: place, rotation, health, items, XP and sneaking. */
    public void copyFrom(ServerPlayer player) {
        m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
        m_21051_(Attributes.f_22276_).m_22100_(player.m_21233_());
        m_21153_(player.m_21223_());
        Inventory mine = m_150109_();
        Inventory theirs = player.m_150109_();
        copyStacks(theirs.f_35974_, mine.f_35974_);
        copyStacks(theirs.f_35975_, mine.f_35975_);
        copyStacks(theirs.f_35976_, mine.f_35976_);
        mine.f_35977_ = theirs.f_35977_;
        f_36078_ = player.f_36078_;
        f_36080_ = player.f_36080_;
        f_36079_ = player.f_36079_;
        m_20260_(player.m_6047_());
    }

    private static void copyStacks(List<ItemStack> from, List<ItemStack> to) {
        for (int i = 0; i < from.size(); i++) to.set(i, from.get(i).m_41777_());
    }
}
