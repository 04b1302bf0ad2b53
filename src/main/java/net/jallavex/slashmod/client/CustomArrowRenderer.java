/*
 * Renders CustomArrow entities with the stock arrow renderer and overrides only the texture
 * lookup.
 */
package net.jallavex.slashmod.client;

import net.jallavex.slashmod.game.customitem.CustomArrow;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CustomArrowRenderer extends ArrowRenderer<CustomArrow> {
    public CustomArrowRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull CustomArrow entity) {
        // Every CustomArrow gets the same texture, and since the path has no namespace, parse
        // resolves it in the default minecraft namespace.
        return ResourceLocation.parse("textures/entity/projectiles/arrow.png");
    }
}
