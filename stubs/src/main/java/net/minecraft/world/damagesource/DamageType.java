// Stand-in: a kind of damage (its message id tells what it is).
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
