// Stand-in for the game's class.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class LlamaSpit extends Projectile {
    public LlamaSpit(EntityType<? extends LlamaSpit> type, Level level) {
        super(type, level);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (level() instanceof ServerLevel server) {
            // Uses the thrown damage source, where the game's llama spit uses its own spit source.
            result.getEntity().hurtServer(server, server.damageSources().thrown(this, getOwner()), 1.0F);
        }
    }
}
