// Stand-in for the game's class.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.DyeColor;

public class SheepRenderState extends LivingEntityRenderState {
    public DyeColor woolColor = DyeColor.WHITE;
}
