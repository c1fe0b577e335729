package ru.obrizo.hostileworld.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.obrizo.hostileworld.HostileWorldLogic;

/**
 * При смерти моба износ брони перебрасывается до того, как игра её выронит,
 * а после обычного дропа добавляются медная броня и бонусные предметы.
 */
@Mixin(LivingEntity.class)
public abstract class DeathDropsMixin {
    @Inject(method = "dropAllDeathLoot", at = @At("HEAD"))
    private void hostileworld$prepareArmor(ServerLevel level, DamageSource source, CallbackInfo ci) {
        HostileWorldLogic.prepareArmorForDrop((LivingEntity) (Object) this);
    }

    @Inject(method = "dropAllDeathLoot", at = @At("TAIL"))
    private void hostileworld$addBonusDrops(ServerLevel level, DamageSource source, CallbackInfo ci) {
        HostileWorldLogic.addBonusDrops((LivingEntity) (Object) this);
    }
}
