// Stand-in: one instance of damage: its type, the entity that hit and the one responsible.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, Entity entity) {
        this(type, entity, entity);
    }

    /** getEntity: the entity responsible (the shooter of an arrow). */
    public Entity m_7639_() {
        return causingEntity;
    }

    /** getDirectEntity: the entity that dealt the hit (the arrow). */
    public Entity m_7640_() {
        return directEntity;
    }

    public String getMsgId() {
        return type.m_203334_().msgId();
    }
}
