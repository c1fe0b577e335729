/*
 * Hooks every Mob: after each tick it passes the mob to HostileWorldLogic.tickMob, and it makes
 * the sun-burn check always report false.
 */
package ru.obrizo.hostileworld.mixin;

import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.obrizo.hostileworld.HostileWorldLogic;

/**
 * Делает каждого Mob противником игрока и убирает солнечное горение.
 */
@Mixin(Mob.class)
public abstract class MobHostilityMixin {
    /**
     * Runs at TAIL, so tickMob sees the mob's state after the vanilla tick has run.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void hostileworld$makeEveryMobHostile(CallbackInfo ci) {
        HostileWorldLogic.tickMob((Mob) (Object) this);
    }

    /**
     * Cancelling at HEAD skips the vanilla check entirely, for every Mob subclass.
     */
    @Inject(method = "isSunBurnTick", at = @At("HEAD"), cancellable = true)
    private void hostileworld$neverBurnInSun(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
    }
}
