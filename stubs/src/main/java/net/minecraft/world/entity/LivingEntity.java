// Stand-in for the game's class.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Health, equipment, effects, damage and death. */
public abstract class LivingEntity extends Entity {
    private final AttributeInstance maxHealth;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Set<MobEffect> effects = new HashSet<>();
    private float health;
    private boolean baby;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.maxHealth = new AttributeInstance(type.maxHealth());
        this.health = (float) type.maxHealth();
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        // Only max health is backed here, so any other attribute gives null in this stub; the game
        // keeps a full attribute set for each living entity.
        return attribute == Attributes.MAX_HEALTH ? maxHealth : null;
    }

    public float getMaxHealth() {
        return (float) maxHealth.getValue();
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0.0F;
    }

    public boolean isBaby() {
        return baby;
    }

    public void setBaby(boolean baby) {
        this.baby = baby;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** The arm swing is an animation only. */
    public void swing(InteractionHand hand) {
    }

    /** Nothing is drawn or eaten over time in the stand-in, so there is no use to stop. */
    public void stopUsingItem() {
    }

    public boolean hasEffect(MobEffect effect) {
        return effects.contains(effect);
    }

    public void addEffect(MobEffect effect) {
        effects.add(effect);
    }

    @Override
    public void tick() {
        // A dead entity stops ticking in this stub; the game keeps ticking it through its death
        // animation.
        if (isAlive()) {
            super.tick();
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive()) {
            return false;
        }
        // Damage comes straight off health in this stub, with no armor, effects or hurt cooldown
        // reducing it as they do in the game.
        health = Math.max(0.0F, health - amount);
        System.out.printf("%s took %.1f damage (%s), health %.1f/%.1f%n", this, amount, source, health, getMaxHealth());
        if (health <= 0.0F) {
            die(level, source);
        }
        return true;
    }

    protected void die(ServerLevel level, DamageSource source) {
        System.out.println(this + " died");
        dropAllDeathLoot(level, source);
    }

    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        dropCustomDeathLoot(level, source);
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source) {
    }
}
