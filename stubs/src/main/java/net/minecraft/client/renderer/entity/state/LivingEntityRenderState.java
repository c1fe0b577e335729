// Stand-in for the game's class.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;

public class LivingEntityRenderState {
    public EntityType<?> entityType;
    public boolean isBaby;
    public float bodyRot;
    public float yRot;
    public float xRot;
    public float walkAnimationPos;
    public float walkAnimationSpeed;
    public Pose pose = Pose.STANDING;
    public int outlineColor;
}
