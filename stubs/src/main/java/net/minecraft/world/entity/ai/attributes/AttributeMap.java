// Stand-in: the attributes of one living entity, made on first use.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new ConcurrentHashMap<>();

    public AttributeInstance getInstance(Attribute attribute) {
        return instances.computeIfAbsent(attribute, AttributeInstance::new);
    }
}
