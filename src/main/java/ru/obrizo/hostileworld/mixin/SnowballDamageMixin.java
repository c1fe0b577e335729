/*
 * Deals one point of extra damage to a player hit by a snowball whose owner is a living entity, on
 * the server only.
 */
package ru.obrizo.hostileworld.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Снежок, брошенный живым существом, наносит игроку единицу урона. */
@Mixin(Snowball.class)
public abstract class SnowballDamageMixin {
    /**
     * Runs at TAIL, after the vanilla hit handling. The damage source is a mob attack from the
     * thrower, so the damage is credited to that entity. A player thrower counts too, since Player
     * is a LivingEntity. Snowballs with no owner, or an owner that is not living, deal nothing
     * extra.
     */
    @Inject(method = "onHitEntity", at = @At("TAIL"))
    private void hostileworld$snowballDamage(EntityHitResult result, CallbackInfo ci) {
        Snowball snowball = (Snowball) (Object) this;
        if (result.getEntity() instanceof Player player
                && snowball.level() instanceof ServerLevel server) {
            Entity owner = snowball.getOwner();
            if (owner instanceof LivingEntity living) {
                player.hurtServer(server, server.damageSources().mobAttack(living), 1.0F);
            }
        }
    }
}
