// Stand-in: the attributes the mod and the stand-in's entities use.
package net.minecraft.world.entity.ai.attributes;

/**
 * Plain Attribute, so values have no min or max, unlike vanilla's ranged attributes.
 */
public class Attributes {
    /** max_health */
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20.0);
    /** follow_range */
    public static final Attribute f_22277_ = new Attribute("generic.follow_range", 32.0);
    /** knockback_resistance */
    public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance", 0.0);
    /** movement_speed (the player's base; mobs set their own) */
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.1);
    /** attack_damage (the player's base; mobs set their own) */
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 1.0);
}
