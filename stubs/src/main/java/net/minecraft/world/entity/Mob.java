// Stand-in: a mob: goal lists (never run), spawn finalizing, its melee hit and the drops of its hands.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    protected void m_8099_() {}

    /**
     * Target, aggression and persistence are dropped in this stub; Minecraft stores them.
     */
    public void m_6710_(LivingEntity target) {}
    public void m_21561_(boolean aggressive) {}
    public void m_21530_() {}

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  SpawnGroupData spawnData, CompoundTag tag) {
        return spawnData;
    }

    /**
     * Only the damage is dealt here; Minecraft also applies knockback and enchantment bonuses.
     */
    public boolean m_7327_(Entity target) {
        return target.m_6469_(m_269291_().m_269333_(this), attackDamage());
    }

    /** The items put in its hands drop with it. */
    @Override
    protected List<ItemEntity> collectDrops() {
        List<ItemEntity> drops = new ArrayList<>();
        for (EquipmentSlot slot : List.of(EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND)) {
            ItemStack stack = m_6844_(slot);
            if (!stack.m_41619_()) drops.add(new ItemEntity(level, m_20185_(), m_20186_() + 0.5, m_20189_(), stack));
        }
        return drops;
    }
}
