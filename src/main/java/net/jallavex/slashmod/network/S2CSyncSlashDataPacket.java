/*
 * Copies the server's ISlashData to the client as one CompoundTag: the server builds it with save,
 * and the client loads it into its own copy and, if PermanentUpgradeScreen is open, rebuilds that
 * screen's controls so it shows the new values.
 */
package net.jallavex.slashmod.network;

import java.util.function.Supplier;

import net.jallavex.slashmod.capability.ISlashData;
import net.jallavex.slashmod.capability.SlashDataAccess;
import net.jallavex.slashmod.client.gui.PermanentUpgradeScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class S2CSyncSlashDataPacket {

    private final CompoundTag tag;

    public S2CSyncSlashDataPacket(ISlashData data) {
        this.tag = data.save();
    }

    /**
     * Used by decode to wrap the tag read from the buffer.
     */
    public S2CSyncSlashDataPacket(CompoundTag tag) {
        this.tag = tag;
    }

    public static void encode(S2CSyncSlashDataPacket msg, FriendlyByteBuf buf) {
        buf.m_130079_(msg.tag);
    }

    public static S2CSyncSlashDataPacket decode(FriendlyByteBuf buf) {
        return new S2CSyncSlashDataPacket(buf.m_130260_());
    }

    public static void handle(S2CSyncSlashDataPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null) {
               ISlashData data = SlashDataAccess.get(mc.f_91074_);

               data.load(msg.tag);

            }

            // The screen refresh runs even when mc.f_91074_ is null, in which case no data was
            // loaded and the controls are rebuilt from what the client already held.
            Screen current = mc.f_91080_;
            if (current instanceof PermanentUpgradeScreen screen) {
                screen.createControls();
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
