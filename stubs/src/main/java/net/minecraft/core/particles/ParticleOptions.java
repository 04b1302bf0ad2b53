// Stand-in: what a particle to show is (particles are ignored).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
