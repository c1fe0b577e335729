// Stand-in for the game's class.
package net.minecraft.client.renderer.entity.state;

public class TurtleRenderState extends LivingEntityRenderState {
}
