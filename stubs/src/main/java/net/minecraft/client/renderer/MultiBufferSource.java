// Stand-in: hands out vertex consumers per render type; the stand-in's consumers discard what they get.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final VertexConsumer discard = new Discard();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return discard;
        }

        /**
         * Does nothing here; in Minecraft it flushes the geometry buffered for that render type.
         */
        public void m_109912_(RenderType type) {}
    }

    final class Discard implements VertexConsumer {
        @Override
        public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
            return this;
        }

        @Override
        public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
            return this;
        }

        @Override
        public VertexConsumer m_7421_(float u, float v) {
            return this;
        }

        @Override
        public VertexConsumer m_7122_(int u, int v) {
            return this;
        }

        @Override
        public VertexConsumer m_7120_(int u, int v) {
            return this;
        }

        @Override
        public VertexConsumer m_5601_(float x, float y, float z) {
            return this;
        }

        @Override
        public void m_5752_() {}
    }
}
