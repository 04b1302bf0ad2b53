/*
 * Applies on the server the upgrade a client picked, then re-checks quest 9 and syncs the slash
 * data back. A choice must be pending and present in UpgradeRegistry.ALL. Its effect runs, and
 * non-reusable upgrades are recorded as unlocked, which is what the quest check counts.
 */
package net.jallavex.slashmod.network;

import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.jallavex.slashmod.capability.SlashDataCapability;
import net.jallavex.slashmod.client.ToastHelper;
import net.jallavex.slashmod.game.upgrade.UpgradeDefinition;
import net.jallavex.slashmod.game.upgrade.UpgradeRegistry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class UpgradeChoicePacket {
    private final String upgradeId;

    public UpgradeChoicePacket(String upgradeId) {
        this.upgradeId = upgradeId;
    }

    public static void encode(UpgradeChoicePacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.upgradeId);
    }

    public static UpgradeChoicePacket decode(FriendlyByteBuf buf) {
        return new UpgradeChoicePacket(buf.m_130277_());
    }

    public static void handle(UpgradeChoicePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        if (player == null) return;

        ctx.get().enqueueWork(() -> {
            player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
                // take_all costs 100 slash emeralds and applies every pending upgrade, but it
                // raises the upgrade count only once. For example, 150 emeralds and 3 pending
                // choices leave 50 emeralds, 3 effects applied and a count one higher. With fewer
                // than 100 emeralds, take_all falls through to the single-choice branch.
                if (msg.upgradeId.equals("take_all") && data.getSlashEmeralds() >= 100) {
                    for (String pendingId : data.getPendingUpgradeChoices()) {
                        UpgradeDefinition upgrade = UpgradeRegistry.ALL.get(pendingId);
                        // Pending ids missing from the registry are skipped, and the pending list
                        // is still cleared after the loop.
                        if (upgrade != null) {
                            upgrade.applyEffect.accept(player);

                            if (!upgrade.reutilisable) {
                                data.addUnlockedUpgrade(upgrade.id);
                            }
                        }
                    }

                    data.setUpgradeCount(data.getUpgradeCount() + 1);
                    data.clearPendingUpgradeChoices();
                    data.removeSlashEmeralds(100);

                } else if (data.getPendingUpgradeChoices().contains(msg.upgradeId)) {
                    // If the pending id is absent from the registry, nothing is applied and the
                    // pending choices stay as they were.
                    UpgradeDefinition upgrade = UpgradeRegistry.ALL.get(msg.upgradeId);
                    if (upgrade != null) {
                        upgrade.applyEffect.accept(player);
                        data.setUpgradeCount(data.getUpgradeCount() + 1);

                        if (!upgrade.reutilisable) {
                            data.addUnlockedUpgrade(upgrade.id);
                        }

                        data.clearPendingUpgradeChoices();
                    }
                }

                int questId = data.getQuestId();
                // Logique des quêtes spécifiques
                if (questId == 9) {
                    Set<String> upgrades = data.getUnlockedUpgrades();

                    long tamedCount = Stream.of("wolf", "cat")
                            .filter(upgrades::contains)
                            .count();

                    data.setQuestProgress((int) tamedCount);

                    if (tamedCount == 2) {
                        ToastHelper.showToast("Quest completed", "Whip unlocked!");
                        data.setQuestProgress(0);
                        data.setQuestId(questId + 1);
                    }

                }

                SlashDataSync.syncTo(player);
            });
        });

        ctx.get().setPacketHandled(true);
    }
}
