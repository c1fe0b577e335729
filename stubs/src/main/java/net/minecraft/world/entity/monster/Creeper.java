// Stand-in for the game's class.
package net.minecraft.world.entity.monster;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Swells while its swell direction is 1 and explodes by itself after 30 ticks of it. */
public class Creeper extends Monster {
    private static final EntityDataAccessor<Boolean> DATA_IS_POWERED = new EntityDataAccessor<>(0);
    private int swell;
    private int swellDir = -1;

    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
        getEntityData().define(DATA_IS_POWERED, false);
    }

    public boolean isPowered() {
        return getEntityData().get(DATA_IS_POWERED);
    }

    public void setSwellDir(int swellDir) {
        this.swellDir = swellDir;
    }

    @Override
    public void tick() {
        super.tick();
        if (!isAlive()) {
            return;
        }
        swell = Math.max(0, swell + swellDir);
        if (swell >= 30) {
            // Unlike the game, the stub plays no fuse sound and leaves no cloud of the creeper's
            // effects after exploding.
            discard();
            level().explode(this, getX(), getY(), getZ(), isPowered() ? 6.0F : 3.0F, Level.ExplosionInteraction.MOB);
        }
    }
}
