// Stand-in for the game's class.
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Floats on water; forward input with both paddles pushes it along its facing. */
public abstract class AbstractBoat extends Entity {
    private boolean forward;
    private boolean paddling;

    protected AbstractBoat(EntityType<? extends AbstractBoat> type, Level level) {
        super(type, level);
    }

    /**
     * Keeps only up-without-down; the game's boat also steers on left or right and reverses on
     * down.
     */
    public void setInput(boolean left, boolean right, boolean up, boolean down) {
        forward = up && !down;
    }

    public void setPaddleState(boolean left, boolean right) {
        paddling = left && right;
    }

    @Override
    public void tick() {
        if (forward && paddling) {
            double yaw = Math.toRadians(getYRot());
            push(-Math.sin(yaw) * 0.04D, 0.0D, Math.cos(yaw) * 0.04D);
        }
        setNoGravity(isInWater());
        super.tick();
    }
}
