// Stand-in: a shader program (nothing is drawn, so it holds nothing).
package net.minecraft.client.renderer;

public class ShaderInstance {
}
