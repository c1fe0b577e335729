// Stand-in for the game's class.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Walks straight toward an entity or a point, turning the mob to face where it goes. */
public class PathNavigation {
    private final Mob mob;
    private Entity targetEntity;
    private Vec3 targetPos;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(Entity entity, double speed) {
        this.targetEntity = entity;
        this.targetPos = null;
        this.speed = speed;
        return true;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetPos = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public void stop() {
        targetEntity = null;
        targetPos = null;
    }

    public boolean isDone() {
        return targetEntity == null && targetPos == null;
    }

    /**
     * Sets the mob's horizontal motion to a tenth of the speed per tick toward the goal, unless a
     * stronger push (a jump, a lunge) is still carrying it. An entity goal is followed up to 1.2
     * blocks; a point goal ends once reached.
     */
    public void tick() {
        if (targetEntity != null && !targetEntity.isAlive()) {
            stop();
        }
        Vec3 goal = targetEntity != null ? targetEntity.position() : targetPos;
        if (goal == null) {
            return;
        }
        double dx = goal.x() - mob.getX();
        double dz = goal.z() - mob.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < (targetEntity != null ? 1.2D : 0.5D)) {
            targetPos = null;
            return;
        }
        mob.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));
        double step = speed * 0.1D;
        Vec3 motion = mob.getDeltaMovement();
        if (motion.horizontalDistance() <= step) {
            mob.setDeltaMovement(dx / distance * step, motion.y(), dz / distance * step);
        }
    }
}
