/*
 * Multiplies the melee damage a player deals. A critical hit does 3x, or 4x against a zombie, and
 * each further critical on the same target from the third one on adds another factor of 3. Sweep
 * damage is multiplied by 4. A HEAD hook stores the attack target in a thread-local for the damage
 * hook to read, because a ModifyArg handler only sees the argument it changes, and a RETURN hook
 * clears it. The streak is tracked per player in two maps.
 */
package ru.obrizo.hostileworld.mixin;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Критический удар умножает урон на 3 (по зомби на 4); серия критов по одной
 * цели начиная с третьего удара дополнительно растёт втрое за каждый удар.
 * Урон от размашистого удара умножается на 4.
 */
@Mixin(Player.class)
public abstract class CriticalZombieMixin {
    private static final ThreadLocal<Entity> HOSTILEWORLD_TARGET = new ThreadLocal<>();
    /**
     * Weak keys let a player who is gone be garbage-collected, and the synchronized wrapper guards
     * access from several threads. Both maps are written together and cleared together on a
     * non-critical hit.
     */
    private static final Map<Player, Entity> LAST_CRITICAL_TARGET =
            Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<Player, Integer> CRITICAL_STREAK =
            Collections.synchronizedMap(new WeakHashMap<>());

    @Inject(method = "attack", at = @At("HEAD"))
    private void hostileworld$captureAttackTarget(Entity target, CallbackInfo ci) {
        HOSTILEWORLD_TARGET.set(target);
    }

    @Inject(method = "attack", at = @At("RETURN"))
    private void hostileworld$clearAttackTarget(Entity target, CallbackInfo ci) {
        HOSTILEWORLD_TARGET.remove();
    }

    @ModifyArg(
            method = "attack",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;hurtOrSimulate(Lnet/minecraft/world/damagesource/DamageSource;F)Z"),
            index = 1
    )
    private float hostileworld$multiplyCriticalDamage(float amount) {
        Entity target = HOSTILEWORLD_TARGET.get();
        Player player = (Player) (Object) this;
        if (!hostileworld$isCritical(player)) {
            LAST_CRITICAL_TARGET.remove(player);
            CRITICAL_STREAK.remove(player);
            return amount;
        }

        // Targets are compared by identity. Against one zombie, critical hits one and two each do
        // 4x, the third 4 × 3 = 12x and the fourth 4 × 9 = 36x. A non-critical hit, or a critical
        // on another target, starts the count again at 1.
        int streak = target == LAST_CRITICAL_TARGET.get(player)
                ? CRITICAL_STREAK.getOrDefault(player, 0) + 1
                : 1;
        LAST_CRITICAL_TARGET.put(player, target);
        CRITICAL_STREAK.put(player, streak);

        float multiplier = target instanceof Zombie ? 4.0F : 3.0F;
        if (streak >= 3) {
            multiplier *= (float) Math.pow(3.0D, streak - 2);
        }

        return amount * multiplier;
    }

    @ModifyArg(
            method = "attack",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;doSweepAttack(Lnet/minecraft/world/entity/Entity;FLnet/minecraft/world/damagesource/DamageSource;F)V"),
            index = 1
    )
    private float hostileworld$multiplySweepDamage(float amount) {
        // Applies to every sweep, critical or not.
        return amount * 4.0F;
    }

    /**
     * The player must be falling and airborne, and must not be sprinting, in water, riding or
     * blinded. The attack charge must also be above 90%.
     */
    private static boolean hostileworld$isCritical(Player player) {
        return player.fallDistance > 0.0
                && !player.onGround()
                && !player.isSprinting()
                && !player.isInWater()
                && !player.isPassenger()
                && !player.hasEffect(MobEffects.BLINDNESS)
                && player.getAttackStrengthScale(0.5F) > 0.9F;
    }
}
