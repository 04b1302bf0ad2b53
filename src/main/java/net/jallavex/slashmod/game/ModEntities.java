/*
 * Registers three entity types (an arrow, an orb and a cat) in a deferred register keyed to
 * "slashmodid". Each builder sits inside a supplier, so no entity type is built until the registry
 * event fires for this register. Callers reach the finished types through the RegistryObject
 * fields.
 */
package net.jallavex.slashmod.game;

import net.jallavex.slashmod.entities.CombatCat;
import net.jallavex.slashmod.game.customitem.CustomArrow;
import net.jallavex.slashmod.game.customitem.ElectricOrbEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "slashmodid");

    /**
     * Forge builder setters give this arrow a 20-tick update interval and a tracking range of 64,
     * and enable velocity updates so its motion is synced.
     */
    public static final RegistryObject<EntityType<CustomArrow>> CUSTOM_ARROW = ENTITY_TYPES.register("custom_arrow",
            () -> EntityType.Builder.<CustomArrow>m_20704_(CustomArrow::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .setUpdateInterval(20)
                    .setTrackingRange(64)
                    .setShouldReceiveVelocityUpdates(true)
                    .m_20712_("custom_arrow"));

    public static final RegistryObject<EntityType<ElectricOrbEntity>> ELECTRIC_ORB =
            ModEntities.ENTITY_TYPES.register("electric_orb", () ->
                    EntityType.Builder.<ElectricOrbEntity>m_20704_(ElectricOrbEntity::new, MobCategory.MISC)
                            .m_20699_(0.25f, 0.25f)
                            .m_20702_(64)
                            .m_20717_(1)
                            .m_20712_("electric_orb"));

    /**
     * Unlike the other two, this type is registered in the CREATURE category, and the name passed
     * to its final builder call carries the namespace prefix.
     */
    public static final RegistryObject<EntityType<CombatCat>> COMBAT_CAT = ENTITY_TYPES.register("combat_cat", () ->
            EntityType.Builder.<CombatCat>m_20704_(CombatCat::new, MobCategory.CREATURE).m_20699_(0.6f, 0.7f).m_20712_("slashmodid:combat_cat")
    );
}
