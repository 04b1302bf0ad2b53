// Stand-in: a render type (nothing is drawn, so it holds nothing).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private RenderType() {}

    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType();
    }
}
