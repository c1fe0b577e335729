// Stand-in for the game's class.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class Snowball extends Projectile {
    public Snowball(EntityType<? extends Snowball> type, Level level) {
        super(type, level);
    }

    public Snowball(Level level, LivingEntity owner, ItemStack item) {
        this(EntityTypes.SNOWBALL, level);
        setOwner(owner);
        setPos(owner.getX(), owner.getEyeY() - 0.1D, owner.getZ());
    }

    /** A snowball does no damage of its own. */
    @Override
    protected void onHitEntity(EntityHitResult result) {
        // Only prints here; the game's snowball hurts the hit entity, 3 for a blaze, else 0.
        System.out.println(this + " hit " + result.getEntity());
    }
}
