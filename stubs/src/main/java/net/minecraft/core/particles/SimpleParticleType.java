// Stand-in: a particle type with no options (particles are ignored, so it holds nothing).
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
}
