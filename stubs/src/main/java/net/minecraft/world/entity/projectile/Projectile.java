// Stand-in for the game's class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Flies straight and calls onHitEntity on the first living entity other than its owner that it
 * reaches; a block or 100 ticks of flight end it.
 */
public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public Entity getOwner() {
        return owner;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    /** The stand-in throws without spread, so the inaccuracy is not used. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.max(1.0E-4D, Math.sqrt(x * x + y * y + z * z));
        setDeltaMovement(x / length * velocity, y / length * velocity, z / length * velocity);
    }

    @Override
    public void tick() {
        tickCount++;
        Vec3 motion = getDeltaMovement();
        // Quarter steps, so a fast projectile does not pass through a small entity.
        for (int step = 0; step < 4; step++) {
            setPos(getX() + motion.x() / 4.0D, getY() + motion.y() / 4.0D, getZ() + motion.z() / 4.0D);
            LivingEntity hit = level().getEntitiesOfClass(LivingEntity.class, getBoundingBox(),
                    entity -> entity != owner && entity.isAlive()).stream().findFirst().orElse(null);
            if (hit != null) {
                onHitEntity(new EntityHitResult(hit));
                discard();
                return;
            }
            if (level().getBlockState(blockPosition()).blocksMotion() || tickCount > 100) {
                discard();
                return;
            }
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }
}
