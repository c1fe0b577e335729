// Stand-in for the game's class.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class JumpControl {
    private final Mob mob;
    private boolean jump;

    public JumpControl(Mob mob) {
        this.mob = mob;
    }

    public void jump() {
        jump = true;
    }

    /** A jump asked for lifts the mob on its next tick if it stands on the ground. */
    public void tick() {
        if (jump && mob.onGround()) {
            Vec3 motion = mob.getDeltaMovement();
            mob.setDeltaMovement(motion.x(), 0.42D, motion.z());
        }
        jump = false;
    }
}
