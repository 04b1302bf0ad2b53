// Stand-in: a weapon made of a tier; its main-hand attack damage modifier is the tier bonus plus its own damage.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TieredItem extends Item {
    protected static final UUID BASE_ATTACK_DAMAGE_UUID = UUID.nameUUIDFromBytes("standin:weapon_attack_damage".getBytes());
    private final float attackDamage;

    public TieredItem(Tier tier, float damage, Item.Properties properties) {
        super(properties);
        this.attackDamage = damage + tier.getAttackDamageBonus();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
        // Only an attack damage modifier is returned here, whereas Minecraft's swords also give an
        // attack speed modifier and its plain TieredItem gives none.
        if (slot != EquipmentSlot.MAINHAND) return ImmutableMultimap.of();
        return ImmutableMultimap.of(Attributes.f_22281_,
                new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
    }
}
