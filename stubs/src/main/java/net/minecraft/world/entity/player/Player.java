// Stand-in for the game's class.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Abilities, an attack strength that recharges over 5 ticks, and the melee attack with its sweep. */
public abstract class Player extends LivingEntity {
    private static final float ATTACK_DELAY_TICKS = 5.0F;
    private final Abilities abilities = new Abilities();
    private int attackStrengthTicker;

    protected Player(EntityType<? extends Player> type, Level level) {
        super(type, level);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    /** The stand-in has no spectator mode. */
    public boolean isSpectator() {
        return false;
    }

    @Override
    public void tick() {
        attackStrengthTicker++;
        super.tick();
    }

    public float getAttackStrengthScale(float partialTick) {
        return Math.max(0.0F, Math.min(1.0F, (attackStrengthTicker + partialTick) / ATTACK_DELAY_TICKS));
    }

    public void resetAttackStrengthTicker() {
        attackStrengthTicker = 0;
    }

    /**
     * Hurts the target for 1 at full strength (less when not recharged); a charged blow from the
     * ground, not sprinting, then sweeps the entities beside the target. Recharging starts over
     * once the blow is dealt.
     */
    public void attack(Entity target) {
        float strength = getAttackStrengthScale(0.5F);
        DamageSource source = level().damageSources().playerAttack(this);
        boolean sweep = onGround() && !isSprinting() && strength > 0.9F;
        if (target.hurtOrSimulate(source, 0.2F + strength * strength * 0.8F) && sweep) {
            doSweepAttack(target, 1.0F, source, strength);
        }
        resetAttackStrengthTicker();
    }

    protected void doSweepAttack(Entity target, float damage, DamageSource source, float strength) {
        if (!(level() instanceof ServerLevel server)) {
            return;
        }
        for (LivingEntity nearby : server.getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(1.0D, 0.25D, 1.0D),
                entity -> entity != this && entity != target && entity.isAlive())) {
            nearby.hurtServer(server, source, damage);
        }
    }
}
