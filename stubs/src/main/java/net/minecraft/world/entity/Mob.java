// Stand-in for the game's class.
package net.minecraft.world.entity;

import java.util.Arrays;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Target, navigation, jumping, sun burn and equipment drops by chance. */
public abstract class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation(this);
    private final JumpControl jumpControl = new JumpControl(this);
    /** Equipment the mob spawned with drops at 8.5%; a guaranteed drop is above 1. */
    private final float[] dropChances = new float[EquipmentSlot.values().length];
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        Arrays.fill(dropChances, 0.085F);
    }

    @Override
    public void tick() {
        if (isAlive() && !isPassenger()) {
            navigation.tick();
            jumpControl.tick();
        }
        super.tick();
        // In this stub a sun-sensitive mob loses 1 health every 20 ticks; the game sets it on fire
        // instead, and a worn helmet spares it.
        if (isAlive() && isSunSensitive() && tickCount % 20 == 0 && isSunBurnTick() && level() instanceof ServerLevel server) {
            hurtServer(server, server.damageSources().onFire(), 1.0F);
        }
    }

    protected boolean isSunSensitive() {
        return false;
    }

    protected boolean isSunBurnTick() {
        return level().isBrightOutside() && !isInWater();
    }

    public PathNavigation getNavigation() {
        return navigation;
    }

    public JumpControl getJumpControl() {
        return jumpControl;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public void setGuaranteedDrop(EquipmentSlot slot) {
        dropChances[slot.ordinal()] = 2.0F;
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Override
    protected void die(ServerLevel level, DamageSource source) {
        super.die(level, source);
        // In this stub the mob is removed at once; in the game the body stays for its death
        // animation first.
        discard();
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            if (!stack.isEmpty() && getRandom().nextFloat() < dropChances[slot.ordinal()]) {
                spawnAtLocation(level, stack);
                setItemSlot(slot, ItemStack.EMPTY);
            }
        }
    }
}
