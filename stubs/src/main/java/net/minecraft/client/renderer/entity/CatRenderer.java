// Stand-in: the cat renderer, used for the mod's combat cat.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cat;

public class CatRenderer extends EntityRenderer<Cat> {
    public CatRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Cat cat) {
        // Always the tabby texture, unlike the game, which picks by variant.
        return ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/cat/tabby.png");
    }
}
