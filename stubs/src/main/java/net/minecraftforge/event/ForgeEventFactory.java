// Stand-in: Forge's hooks that the game calls at a few points.
package net.minecraftforge.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;

public class ForgeEventFactory {
    public static SpawnGroupData onFinalizeSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty,
                                                 MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag spawnTag) {
        // No event is posted here, whereas Forge posts MobSpawnEvent.FinalizeSpawn first, so that
        // handlers can change the inputs or cancel the call.
        return mob.m_6518_(level, difficulty, spawnType, spawnData, spawnTag);
    }

    /** The charge to shoot with, or -1 when a handler canceled the shot. */
    public static int onArrowLoose(ItemStack bow, Level level, Player player, int charge) {
        ArrowLooseEvent event = new ArrowLooseEvent(player, bow, level, charge);
        if (MinecraftForge.EVENT_BUS.post(event)) return -1;
        return event.getCharge();
    }
}
