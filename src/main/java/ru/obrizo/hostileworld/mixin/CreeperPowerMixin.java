package ru.obrizo.hostileworld.mixin;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Creeper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * На первом тике крипер с шансом 5% становится заряженным; это состояние
 * затем выставляется заново на каждом тике.
 */
@Mixin(Creeper.class)
public abstract class CreeperPowerMixin {
    @Shadow
    @Final
    private static EntityDataAccessor<Boolean> DATA_IS_POWERED;

    private boolean hostileworld$initialized;
    private boolean hostileworld$powered;

    @Inject(method = "tick", at = @At("TAIL"))
    private void hostileworld$randomCharge(CallbackInfo ci) {
        Creeper creeper = (Creeper) (Object) this;
        // Only the server rolls the charge; the client shows the flag the server syncs.
        if (!(creeper.level() instanceof ServerLevel)) {
            return;
        }
        if (!hostileworld$initialized) {
            hostileworld$initialized = true;
            // Rolled once per creeper instance, about 1 in 20.
            hostileworld$powered = creeper.getRandom().nextFloat() < 0.05F;
        }
        // Written at the end of every tick, so a rolled charge is kept, and a charge from lightning
        // or a save is not cleared.
        creeper.getEntityData().set(DATA_IS_POWERED, hostileworld$powered || creeper.isPowered());
    }
}
