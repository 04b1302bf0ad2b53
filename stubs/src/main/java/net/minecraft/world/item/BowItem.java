// Stand-in: a bow: drawn while used, shoots an arrow from the inventory on release.
package net.minecraft.world.item;

import com.google.common.collect.Iterables;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class BowItem extends Item {
    public BowItem(Item.Properties properties) {
        super(properties);
    }

    /** getPowerForTime: 0..1 from the ticks drawn (full at 20). */
    public static float m_40661_(int charge) {
        float f = charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack bow = player.m_21120_(hand);
        // Creative mode does not bypass the ammo check here, unlike Minecraft.
        if (findArrows(player).m_41619_() && EnchantmentHelper.m_44843_(Enchantments.f_44952_, bow) <= 0) {
            return InteractionResultHolder.m_19098_(bow);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(bow);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
        if (!(user instanceof Player player)) return;
        ItemStack arrows = findArrows(player);
        boolean infinite = EnchantmentHelper.m_44843_(Enchantments.f_44952_, stack) > 0;
        boolean hasAmmo = !arrows.m_41619_() || infinite;
        int charge = ForgeEventFactory.onArrowLoose(stack, level, player, m_8105_(stack) - timeLeft);
        if (charge < 0 || !hasAmmo) return;
        float power = m_40661_(charge);
        if (power < 0.1F) return;
        if (!level.f_46443_) {
            Arrow arrow = new Arrow(level, player);
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.0F, 1.0F);
            if (power == 1.0F) arrow.m_36762_(true);
            int powerLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, stack);
            if (powerLevel > 0) arrow.m_36781_(2.0 + powerLevel * 0.5 + 0.5);
            if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, stack) > 0) arrow.m_20254_(100);
            // An Infinity arrow keeps its pickup as allowed here; Minecraft marks it
            // creative-only.
            level.m_7967_(arrow);
        }
        if (!infinite && !arrows.m_41619_()) arrows.m_41764_(arrows.m_41613_() - 1);
    }

    /** The first stack of arrows: offhand first, then the inventory. */
    private static ItemStack findArrows(Player player) {
        // Only plain arrows count and the main hand is not checked first; Minecraft also takes
        // tipped and spectral arrows.
        for (ItemStack s : Iterables.concat(player.m_150109_().f_35976_, player.m_150109_().f_35974_)) {
            if (!s.m_41619_() && s.m_41720_() == Items.f_42412_) return s;
        }
        return ItemStack.f_41583_;
    }
}
