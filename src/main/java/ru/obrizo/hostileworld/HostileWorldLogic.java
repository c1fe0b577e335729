/*
 * Makes mobs in a server world chase, attack and harass the nearest player, and adds extra loot
 * when they die. tickMob is the entry point for one mob at a time. It returns early on client
 * levels and dead mobs, serves tamed villagers, tamed chickens and pending chicken retaliation,
 * then trims health, picks a player and hands off to per-type handlers for movement, gear, block
 * breaking and projectiles. Per-mob state sits in static synchronized weak-keyed maps, so an entry
 * lasts only as long as its mob is otherwise referenced. prepareArmorForDrop and addBonusDrops are
 * separate public hooks that rescale worn armor durability and spawn bonus items.
 */
package ru.obrizo.hostileworld;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.bee.Bee;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.equine.Donkey;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.Mule;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.animal.feline.Ocelot;
import net.minecraft.world.entity.animal.fish.AbstractFish;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.animal.nautilus.Nautilus;
import net.minecraft.world.entity.animal.parrot.Parrot;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.animal.polarbear.PolarBear;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.animal.turtle.Turtle;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.illager.Evoker;
import net.minecraft.world.entity.monster.illager.Pillager;
import net.minecraft.world.entity.monster.illager.Vindicator;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.entity.monster.zombie.Husk;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.monster.zombie.ZombifiedPiglin;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LlamaSpit;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.StainedGlassBlock;
import net.minecraft.world.level.block.StainedGlassPaneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

import ru.obrizo.hostileworld.access.HostileChickenAccess;
import ru.obrizo.hostileworld.access.HostileVillagerAccess;

/**
 * Static-only holder; the private constructor prevents instances.
 */
public final class HostileWorldLogic {
    /**
     * Base max health as first seen by applyHealthRules. Reductions are always computed from this
     * value, so they do not compound: a base of 20 with the skeleton rule yields 16 every time,
     * not 16, 12, 8.
     */
    private static final Map<Mob, Double> ORIGINAL_MAX_HEALTH = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<Chicken, Integer> CHICKEN_FLIGHT_TICKS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<Chicken, Integer> CHICKEN_FLIGHT_COOLDOWN = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<Skeleton, Boolean> SKELETON_SHIELD_GIVEN = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Marks mobs that have already rolled for a mount, so each mob gets one roll while it stays in
     * the map.
     */
    private static final Map<Mob, Boolean> RAIDER_MOUNT_ATTEMPTED = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Snowball ammunition per zombie, filled from snowball items it walks over and reduced by one
     * per throw.
     */
    private static final Map<Zombie, Integer> ZOMBIE_SNOWBALLS = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Remaining cooldown in ticks. It drops by 4 per call because the handler only runs on every
     * fourth tick.
     */
    private static final Map<Zombie, Integer> ZOMBIE_SNOWBALL_COOLDOWN = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Maps a mob hit by a tamed chicken to that chicken, so the mob turns on the chicken instead
     * of the player.
     */
    private static final Map<Mob, Mob> RETALIATION_TARGETS = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Spit cooldown counted in handler calls, not ticks.
     */
    private static final Map<WanderingTrader, Integer> TRADER_SPIT_COOLDOWN = Collections.synchronizedMap(new WeakHashMap<>());

    private HostileWorldLogic() {
    }

    /**
     * Order matters: removal in water, tamed mobs and retaliation each return before the health
     * rules, the four-tick gate and the player chase. Per-type handlers run after the shared
     * moveTo, so any handler that calls moveTo again overrides the shared speed.
     */
    public static void tickMob(Mob mob) {
        // The pattern binds level for the rest of the method, so client-side copies of mobs are
        // never driven here.
        if (!(mob.level() instanceof ServerLevel level) || !mob.isAlive()) {
            return;
        }
        // Endermen and creepers touching water are removed with discard rather than killed, so no
        // death handling runs for them.
        if ((mob instanceof EnderMan || mob instanceof Creeper) && mob.isInWater()) {
            mob.discard();
            return;
        }
        // A tamed villager drops its target, stops walking and skips every hostile rule below.
        if (mob instanceof Villager villager && villager instanceof HostileVillagerAccess access && access.hostileworld$isTamed()) {
            villager.setTarget(null);
            villager.getNavigation().stop();
            return;
        }
        // Tamed chickens lose any flight state and regain gravity, then hunt other mobs instead of
        // the player.
        if (mob instanceof Chicken chicken && chicken instanceof HostileChickenAccess access && access.hostileworld$isTamed()) {
            CHICKEN_FLIGHT_TICKS.remove(chicken);
            CHICKEN_FLIGHT_COOLDOWN.remove(chicken);
            chicken.setNoGravity(false);
            tickTamedChicken(chicken, level);
            return;
        }
        Mob retaliationTarget = RETALIATION_TARGETS.get(mob);
        // 1024 is 32 squared, so the mob retaliates only while the chicken is alive and within 32
        // blocks. This branch runs every tick, so the 1-damage hit lands on every eighth tick
        // within about 1.73 blocks.
        if (retaliationTarget != null && retaliationTarget.isAlive() && mob.distanceToSqr(retaliationTarget) < 1024.0D) {
            mob.setTarget(retaliationTarget);
            mob.getNavigation().moveTo(retaliationTarget, 1.15D);
            if (mob.distanceToSqr(retaliationTarget) < 3.0D && mob.tickCount % 8 == 0) {
                retaliationTarget.hurtServer(level, level.damageSources().mobAttack(mob), 1.0F);
            }
            return;
        }
        // A stale entry (dead chicken or one beyond 32 blocks) is dropped, and normal behavior
        // resumes on this same tick.
        if (retaliationTarget != null) {
            RETALIATION_TARGETS.remove(mob);
        }

        // Health rules run on every tick, before the four-tick gate below.
        applyHealthRules(mob);
        // The chase logic runs only every fourth tick of the mob's own tick count
        if (mob.tickCount % 4 != 0) {
            return;
        }
        // Drops a player target that died, was removed or is in another level, before a fresh
        // player is chosen.
        if (mob.getTarget() instanceof Player target && (!target.isAlive() || target.isRemoved() || target.level() != level)) {
            mob.setTarget(null);
        }

        Player player = findActivePlayer(level, mob);
        if (player == null || !player.isAlive() || player.isSpectator()) {
            // With no player to chase, a climbing mob gets gravity back here, because
            // handleClimbingMob will not run.
            if ((mob instanceof Monster || mob instanceof IronGolem || mob instanceof Villager) && mob.isNoGravity()) {
                mob.setNoGravity(false);
            }
            return;
        }
        // Every hostile mob, passive animals included, is aimed at the chosen player.
        if (mob.getTarget() != player) {
            mob.setTarget(player);
        }
        double distanceSqr = mob.distanceToSqr(player);

        // Only zombies and villagers steer boats they are riding.
        if ((mob instanceof Zombie || mob instanceof Villager) && mob.getVehicle() instanceof AbstractBoat boat) {
            handleBoatControl(boat, mob, player);
        }

        if (mob instanceof WanderingTrader trader) {
            handleWanderingTrader(trader, player, level, distanceSqr);
        }

        // A fleeing mob returns here, so it skips mounting, chasing, climbing and melee for this
        // call.
        if (handleFear(mob, player, distanceSqr)) {
            return;
        }

        if (mob instanceof Pillager || mob instanceof Vindicator || mob instanceof Ravager
                || mob instanceof Zombie || mob instanceof Creeper) {
            handleMountedRaider(mob, level);
        }

        // 4096 is 64 squared, so the shared chase covers 64 blocks. EnderMan must be tested before
        // Monster, because it is a Monster and would otherwise get 1.25.
        if (distanceSqr < 4096.0D) {
            double speed = mob instanceof EnderMan ? 2.5D / 12.0D
                    : mob instanceof WanderingTrader ? 0.525D
                    : mob instanceof IronGolem ? 2.1D
                    : mob instanceof Villager ? 0.525D
                    : mob instanceof Monster ? 1.25D
                    : 1.05D;
            mob.getNavigation().moveTo(player, speed);
        }
        // Runs after moveTo so that a collision caused by this call's path can trigger climbing.
        if (mob instanceof Monster || mob instanceof IronGolem || mob instanceof Villager) {
            handleClimbingMob(mob, player);
        }
        if (mob instanceof EnderMan enderMan) {
            handleEnderman(enderMan);
        }
        if (mob instanceof Creeper creeper) {
            handleCreeper(creeper, player, distanceSqr);
        }
        if (mob instanceof Skeleton skeleton) {
            handleSkeleton(skeleton, player);
        }
        if (mob instanceof Chicken chicken) {
            handleChicken(chicken, player);
        }
        if (mob instanceof Zombie zombie) {
            handleZombie(zombie, player, level, distanceSqr);
        }
        if (mob instanceof Villager villager) {
            handleVillagerArmor(villager);
            handleVillager(villager, player, distanceSqr);
        }
        if (mob instanceof Pig pig) {
            handlePig(pig, level, distanceSqr);
        }
        if (mob instanceof Cow cow) {
            handleCow(cow, player, level, distanceSqr);
        }
        if (mob instanceof Goat goat) {
            handleGoat(goat, player, level, distanceSqr);
        }
        if (mob instanceof Sheep || mob instanceof Turtle) {
            handleAnimalCopperArmor(mob);
        }

        // Because this code only runs on ticks divisible by 4, tickCount % 8 gives one hit every 8
        // ticks within about 1.73 blocks (sqrt of 3). Cows and goats take this generic 1-damage
        // hit as well as their own.
        if (distanceSqr < 3.0D && mob.tickCount % 8 == 0) {
            // Villagers deal their own 5-damage axe hit in handleVillager, so they skip the
            // generic hit.
            if (mob instanceof Villager) {
                return;
            }
            // The order matters because EnderMan, Zombie and Skeleton are all Monster. A creeper
            // falls through to 3.0 unless it has already exploded.
            float damage = mob instanceof IronGolem ? 7.0F
                    : mob instanceof EnderMan ? 1.0F
                    : mob instanceof Zombie ? 1.5F
                    : mob instanceof Skeleton ? 0.5F
                    : mob instanceof Monster ? 3.0F
                    : 1.0F;
            player.hurtServer(level, level.damageSources().mobAttack(mob), damage);
        }
    }

    /**
     * The chicken targets the nearest living mob in a box reaching 16 blocks out on each axis;
     * this can include villagers and other chickens. With no mob in range it stands still. Each
     * hit registers the victim in RETALIATION_TARGETS, so on the victim's next tick it attacks
     * this chicken.
     */
    private static void tickTamedChicken(Chicken chicken, ServerLevel level) {
        Mob target = level.getEntitiesOfClass(Mob.class, chicken.getBoundingBox().inflate(16.0D), mob -> mob != chicken && mob.isAlive())
                .stream()
                .min((a, b) -> Double.compare(chicken.distanceToSqr(a), chicken.distanceToSqr(b)))
                .orElse(null);
        if (target == null) {
            chicken.setTarget(null);
            chicken.getNavigation().stop();
            return;
        }
        chicken.setTarget(target);
        chicken.getNavigation().moveTo(target, 1.25D);
        if (chicken.distanceToSqr(target) < 3.0D && chicken.tickCount % 8 == 0) {
            target.hurtServer(level, level.damageSources().mobAttack(chicken), 1.0F);
            RETALIATION_TARGETS.put(target, chicken);
        }
    }

    private static void applyHealthRules(Mob mob) {
        AttributeInstance maxHealth = mob.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth == null) {
            return;
        }
        // The base value is captured only on first sight, before any change made below.
        double original = ORIGINAL_MAX_HEALTH.computeIfAbsent(mob, ignored -> maxHealth.getBaseValue());
        double targetHealth = original;
        // The branch order decides overlaps: a baby bee stays at 2 because the Bee test comes
        // before the AgeableMob test. Examples: fish with 3 base get 1.5, and babies with 20 base
        // get about 6.67.
        if (mob instanceof Bee || mob instanceof Silverfish) {
            targetHealth = 2.0D;
        } else if (mob instanceof AbstractFish) {
            targetHealth = Math.max(1.0D, original * 0.5D);
        } else if (mob instanceof Skeleton) {
            targetHealth = Math.max(1.0D, original - 4.0D);
        } else if (mob instanceof AgeableMob ageable && ageable.isBaby()) {
            targetHealth = Math.max(1.0D, original / 3.0D);
        }
        // The 0.001 tolerance avoids rewriting the attribute every tick once it matches.
        if (Math.abs(maxHealth.getBaseValue() - targetHealth) > 0.001D) {
            maxHealth.setBaseValue(targetHealth);
        }
        // Current health is only clamped down. A baby that grows up gets its original maximum back
        // but keeps its lower current health.
        if (mob.getHealth() > targetHealth) {
            mob.setHealth((float) targetHealth);
        }
    }

    /**
     * Turns the boat to face the player and nudges it that way each call. Horizontal velocity
     * keeps 82% of its value plus 0.10 along the unit vector toward the player. The 0.001 floor
     * avoids dividing by zero when the player is straight above.
     */
    private static void handleBoatControl(AbstractBoat boat, Mob rider, Player player) {
        double dx = player.getX() - boat.getX();
        double dz = player.getZ() - boat.getZ();
        double length = Math.max(0.001D, Math.sqrt(dx * dx + dz * dz));
        boat.setInput(false, false, true, false);
        boat.setPaddleState(true, true);
        // atan2(-dx, dz) in degrees matches Minecraft's yaw, where 0 faces +Z.
        boat.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));
        Vec3 velocity = boat.getDeltaMovement();
        boat.setDeltaMovement(velocity.x() * 0.82D + dx / length * 0.10D, velocity.y(),
                velocity.z() * 0.82D + dz / length * 0.10D);
    }

    /**
     * Tries the nearest valid player within 128 blocks first. If none is found, it scans every
     * player on the server in the same level, so a mob will chase a player anywhere in its
     * dimension. Returns null when no player is alive, present and non-spectating.
     */
    private static Player findActivePlayer(ServerLevel level, Mob mob) {
        Player player = level.getNearestPlayer(mob, 128.0D);
        if (player != null && player.isAlive() && !player.isRemoved() && !player.isSpectator()) {
            return player;
        }
        return level.getServer().getPlayerList().getPlayers().stream()
                .filter(candidate -> candidate.isAlive() && !candidate.isRemoved() && !candidate.isSpectator() && candidate.level() == level)
                .min((a, b) -> Double.compare(mob.distanceToSqr(a), mob.distanceToSqr(b)))
                .orElse(null);
    }

    private static void handleWanderingTrader(WanderingTrader trader, Player player, ServerLevel level, double distanceSqr) {
        // The cooldown counts calls. A value of 30 at one call per 4 ticks gives 120 ticks between
        // spits.
        int cooldown = TRADER_SPIT_COOLDOWN.getOrDefault(trader, 0);
        if (cooldown > 0) {
            TRADER_SPIT_COOLDOWN.put(trader, cooldown - 1);
            return;
        }
        // 16 is 4 squared, so the trader spits only within 4 blocks. Out-of-range calls leave the
        // cooldown at zero, so it fires as soon as the player comes close.
        if (distanceSqr >= 16.0D) {
            return;
        }
        LlamaSpit spit = EntityTypes.LLAMA_SPIT.create(level, EntitySpawnReason.MOB_SUMMONED);
        if (spit == null) {
            return;
        }
        spit.setOwner(trader);
        spit.setPos(trader.getX(), trader.getEyeY(), trader.getZ());
        double dx = player.getX() - trader.getX();
        double dy = player.getEyeY() - trader.getEyeY();
        double dz = player.getZ() - trader.getZ();
        // Aimed from eye height to the player's eye at speed 1.25 with inaccuracy 1.0; the
        // cooldown is set only after a spit is actually added.
        spit.shoot(dx, dy, dz, 1.25F, 1.0F);
        level.addFreshEntity(spit);
        TRADER_SPIT_COOLDOWN.put(trader, 30);
    }

    private static void handleClimbingMob(Mob climber, Player player) {
        // A 4% chance per call gives grounded monsters a random hop.
        if (climber instanceof Monster && climber.onGround() && climber.getRandom().nextFloat() < 0.04F) {
            climber.getJumpControl().jump();
        }
        // When blocked by a wall and more than about 1.41 blocks (sqrt of 2) from the player, the
        // mob climbs. Gravity is turned off and upward speed is held at 0.2 or more.
        if (climber.horizontalCollision && climber.distanceToSqr(player) > 2.0D) {
            climber.setNoGravity(true);
            Vec3 velocity = climber.getDeltaMovement();
            climber.setDeltaMovement(velocity.x(), Math.max(velocity.y(), 0.2D), velocity.z());
            return;
        }
        // Gravity returns as soon as the mob is no longer pressed against a wall.
        if (climber.isNoGravity()) {
            climber.setNoGravity(false);
        }
    }

    private static void handleCreeper(Creeper creeper, Player player, double distanceSqr) {
        // Forces the fuse to keep swelling at any distance, not only when the player is close.
        creeper.setSwellDir(1);
        // Within about 3.46 blocks (sqrt of 12), a grounded creeper leaps toward the player. It
        // gets 0.35 horizontal speed along the unit direction and at least 0.55 upward.
        if (distanceSqr < 12.0D && creeper.onGround()) {
            creeper.getJumpControl().jump();
            Vec3 velocity = creeper.getDeltaMovement();
            double dx = player.getX() - creeper.getX();
            double dz = player.getZ() - creeper.getZ();
            double length = Math.max(0.001D, Math.sqrt(dx * dx + dz * dz));
            creeper.setDeltaMovement(dx / length * 0.35D, Math.max(velocity.y(), 0.55D), dz / length * 0.35D);
        }
        // Within 2 blocks it explodes at power 10 if charged, otherwise 2, and is then discarded.
        if (distanceSqr < 4.0D && creeper.tickCount % 2 == 0) {
            float power = creeper.isPowered() ? 10.0F : 2.0F;
            creeper.level().explode(creeper, creeper.getX(), creeper.getY(), creeper.getZ(), power, Level.ExplosionInteraction.MOB);
            creeper.discard();
        }
    }

    private static void handleSkeleton(Skeleton skeleton, Player player) {
        // The offhand is emptied on every call.
        if (!skeleton.getItemBySlot(EquipmentSlot.OFFHAND).isEmpty()) {
            skeleton.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        }
        // At 15 blocks or more the skeleton stops using its item and is given a bow again. This
        // also undoes an earlier sword swap.
        if (skeleton.distanceToSqr(player) >= 15.0D * 15.0D) {
            skeleton.stopUsingItem();
            if (!skeleton.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.BOW)) {
                skeleton.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
            }
            return;
        }
        // Within 6 blocks there is an 8% chance per call to swap to a stone sword with Sharpness
        // I. Between 6 and 15 blocks the held item is left alone.
        if (skeleton.distanceToSqr(player) < 6.0D * 6.0D
                && !skeleton.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.STONE_SWORD)
                && skeleton.getRandom().nextFloat() < 0.08F) {
            ItemStack sword = new ItemStack(Items.STONE_SWORD);
            // lookupOrThrow and getOrThrow throw if the enchantment registry or entry is missing.
            Registry<Enchantment> enchantments = skeleton.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
            sword.enchant(enchantments.getOrThrow(Enchantments.SHARPNESS), 1);
            skeleton.setItemSlot(EquipmentSlot.MAINHAND, sword);
        }
    }

    /**
     * Untamed chickens are kept grounded, and any flight state is cleared each call.
     */
    private static void handleChicken(Chicken chicken, Player player) {
        CHICKEN_FLIGHT_TICKS.remove(chicken);
        CHICKEN_FLIGHT_COOLDOWN.remove(chicken);
        chicken.setNoGravity(false);
    }

    private static void handleEnderman(EnderMan enderMan) {
        // Crouches for 24 of every 100 ticks. Sampled every fourth tick, tick 20 crouches and tick
        // 24 stands.
        if (enderMan.tickCount % 100 < 24) {
            enderMan.setPose(Pose.CROUCHING);
        } else {
            enderMan.setPose(Pose.STANDING);
        }
    }

    /**
     * Returns true when the mob is fleeing, which ends tickMob's call. Zombies flee below 6
     * health, piglin types below 16, and the listed animals and evokers below 6, but only while
     * within 128 blocks.
     */
    private static boolean handleFear(Mob mob, Player player, double distanceSqr) {
        boolean zombieFear = mob instanceof Zombie && mob.getHealth() < 6.0F;
        boolean piglinFear = (mob instanceof Piglin || mob instanceof PiglinBrute || mob instanceof ZombifiedPiglin) && mob.getHealth() < 16.0F;
        boolean qualifiesForAnimalFear = (mob instanceof Pig || mob instanceof Cow || mob instanceof Horse || mob instanceof Donkey
                || mob instanceof Mule || mob instanceof Nautilus || mob instanceof Evoker || mob instanceof Parrot
                || mob instanceof Cat || mob instanceof Ocelot || mob instanceof PolarBear)
                && mob.getHealth() < 6.0F;
        if (!zombieFear && !piglinFear && !qualifiesForAnimalFear) {
            return false;
        }
        if (distanceSqr > 128.0D * 128.0D) {
            return false;
        }

        mob.setTarget(null);

        // The retreat point lies 12 blocks straight away from the player. A mob at x=10 with the
        // player at x=0 heads for x=22, at speed 1.75.
        double dx = mob.getX() - player.getX();
        double dz = mob.getZ() - player.getZ();
        double length = Math.max(0.001D, Math.sqrt(dx * dx + dz * dz));
        double retreatDistance = 12.0D;
        double retreatX = mob.getX() + dx / length * retreatDistance;
        double retreatZ = mob.getZ() + dz / length * retreatDistance;
        mob.getNavigation().moveTo(retreatX, mob.getY(), retreatZ, 1.75D);

        if (zombieFear || qualifiesForAnimalFear) {
            mob.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));
            // With the four-tick gate, tickCount % 6 == 0 fires every 12 ticks. Horses, donkeys
            // and mules never hop.
            if (mob.tickCount % 6 == 0 && !(mob instanceof Horse || mob instanceof Donkey || mob instanceof Mule)) {
                mob.getJumpControl().jump();
            }
            if (zombieFear) {
                // Sampled every 4 ticks, a fleeing zombie crouches at offsets 0, 4 and 8 of each
                // 20 and stands at 12 and 16.
                mob.setPose(mob.tickCount % 20 < 10 ? Pose.CROUCHING : Pose.STANDING);
            }
        }
        mob.setSprinting(true);
        // Fleeing zombies and piglins climb walls the same way handleClimbingMob does; otherwise
        // gravity is restored.
        if (mob.horizontalCollision && (zombieFear || piglinFear || mob instanceof Villager)) {
            mob.setNoGravity(true);
            Vec3 velocity = mob.getDeltaMovement();
            mob.setDeltaMovement(velocity.x(), Math.max(velocity.y(), 0.2D), velocity.z());
        } else if (mob.isNoGravity()) {
            mob.setNoGravity(false);
        }
        return true;
    }

    private static void handleZombie(Zombie zombie, Player player, ServerLevel level, double distanceSqr) {
        zombie.setSprinting(true);
        // Replaces the shared chase speed. An adult gets 1.395 and a baby 0.465. A drowned doubles
        // in water and halves on land (adult in water: 2.79), and a husk halves.
        if (distanceSqr < 4096.0D) {
            double speed = zombie.isBaby() ? 0.465D : 1.395D;
            if (zombie instanceof Drowned) {
                speed = zombie.isInWater() ? speed * 2.0D : speed / 2.0D;
            } else if (zombie instanceof Husk) {
                speed /= 2.0D;
            }
            zombie.getNavigation().moveTo(player, speed);
        }
        // A 0.025% chance per call, tested only while no diamond chestplate is worn. A zombie
        // without a chestplate can roll again and have its pieces replaced.
        if (!zombie.getItemBySlot(EquipmentSlot.CHEST).is(Items.DIAMOND_CHESTPLATE)
                && zombie.getRandom().nextFloat() < 0.00025F) {
            equipEnchantedDiamondArmor(zombie);
        }
        // Between 2 and 32 blocks, every 20 ticks, with a 55% chance, the zombie digs one block in
        // the direction it faces. A solid block at head height is dug first; otherwise the block
        // at foot level is dug.
        if (distanceSqr > 4.0D && distanceSqr < 32.0D * 32.0D && zombie.tickCount % 20 == 0
                && zombie.getRandom().nextFloat() < 0.55F) {
            Direction facing = zombie.getDirection();
            BlockPos targetPos = zombie.blockPosition().relative(facing);
            BlockPos headPos = targetPos.above();
            BlockState headState = level.getBlockState(headPos);
            if (!headState.isAir()) {
                breakIfDiggable(zombie, level, headPos);
            } else {
                breakIfDiggable(zombie, level, targetPos);
            }
        }
        // Within about 2.83 blocks (sqrt of 8), every 120 ticks with a 10% chance, it drops primed
        // TNT with a 35-tick fuse at the player's feet, owned by the zombie.
        if (distanceSqr < 8.0D && zombie.tickCount % 120 == 0 && zombie.getRandom().nextFloat() < 0.10F) {
            PrimedTnt tnt = new PrimedTnt(level, player.getX(), player.getY(), player.getZ(), zombie);
            tnt.setFuse(35);
            level.addFreshEntity(tnt);
        }
        handleZombieSnowballs(zombie, level, player, distanceSqr);
    }

    private static void handleZombieSnowballs(Zombie zombie, ServerLevel level, Player player, double distanceSqr) {
        int snowballs = ZOMBIE_SNOWBALLS.getOrDefault(zombie, 0);
        // Zombies pick up nearby snowball items as ammunition
        for (ItemEntity item : level.getEntitiesOfClass(ItemEntity.class, zombie.getBoundingBox().inflate(1.5D),
                entity -> entity.getItem().is(Items.SNOWBALL))) {
            snowballs += item.getItem().getCount();
            item.discard();
        }
        ZOMBIE_SNOWBALLS.put(zombie, snowballs);

        int cooldown = ZOMBIE_SNOWBALL_COOLDOWN.getOrDefault(zombie, 0);
        if (cooldown > 0) {
            // A reset value of 20, less 4 per call, gives five calls (20 ticks) between throws.
            ZOMBIE_SNOWBALL_COOLDOWN.put(zombie, Math.max(0, cooldown - 4));
            return;
        }
        // Throws only with ammo and within 4 blocks; the cooldown is set only after a throw.
        if (snowballs <= 0 || distanceSqr >= 16.0D) {
            return;
        }

        Snowball snowball = new Snowball(level, zombie, new ItemStack(Items.SNOWBALL));
        double dx = player.getX() - zombie.getX();
        double dy = player.getEyeY() - zombie.getEyeY();
        double dz = player.getZ() - zombie.getZ();
        snowball.shoot(dx, dy, dz, 1.15F, 1.0F);
        level.addFreshEntity(snowball);
        ZOMBIE_SNOWBALLS.put(zombie, snowballs - 1);
        ZOMBIE_SNOWBALL_COOLDOWN.put(zombie, 20);
    }

    private static void handleMountedRaider(Mob raider, ServerLevel level) {
        // A mob already riding is skipped without being marked. It may roll once it dismounts.
        if (raider.isPassenger() || RAIDER_MOUNT_ATTEMPTED.containsKey(raider)) {
            return;
        }
        // The mob is marked before the roll, so a failed roll is never retried. Zombies have a 20%
        // chance, creepers 12% and the others 35%.
        RAIDER_MOUNT_ATTEMPTED.put(raider, true);
        float chance = raider instanceof Zombie ? 0.20F : raider instanceof Creeper ? 0.12F : 0.35F;
        if (raider.getRandom().nextFloat() >= chance) {
            return;
        }
        // Reuses the first free horse, pig, zombie, enderman, sheep or spider within 4 blocks. A
        // zombie can therefore carry another raider.
        Mob mount = level.getEntitiesOfClass(Mob.class, raider.getBoundingBox().inflate(4.0D),
                candidate -> candidate != raider && candidate.getPassengers().isEmpty()
                        && (candidate instanceof Horse || candidate instanceof Pig || candidate instanceof Zombie
                        || candidate instanceof EnderMan || candidate instanceof Sheep || candidate instanceof Spider))
                .stream()
                .findFirst()
                .orElse(null);
        if (mount == null) {
            // nextInt(6) spans 0 to 5, and the default arm covers 5, giving each of the six mount
            // types equal odds. The new mount is spawned on the raider and facing the same way.
            EntityType<? extends Mob> type = switch (raider.getRandom().nextInt(6)) {
                case 0 -> EntityTypes.HORSE;
                case 1 -> EntityTypes.PIG;
                case 2 -> EntityTypes.ZOMBIE;
                case 3 -> EntityTypes.ENDERMAN;
                case 4 -> EntityTypes.SHEEP;
                default -> EntityTypes.SPIDER;
            };
            mount = type.create(level, EntitySpawnReason.MOB_SUMMONED);
            if (mount != null) {
                mount.setPos(raider.getX(), raider.getY(), raider.getZ());
                mount.setYRot(raider.getYRot());
                level.addFreshEntity(mount);
            }
        }
        if (mount != null) {
            raider.startRiding(mount, true, true);
        }
    }

    /**
     * Re-arms the villager with a stone axe each call, and chases at 0.60, overriding the shared
     * 0.525. Within about 1.73 blocks it swings and deals 5 damage every 8 ticks.
     */
    private static void handleVillager(Villager villager, Player player, double distanceSqr) {
        if (!villager.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.STONE_AXE)) {
            villager.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.STONE_AXE));
        }
        if (distanceSqr < 4096.0D) {
            villager.getNavigation().moveTo(player, 0.60D);
        }
        if (distanceSqr < 3.0D && villager.tickCount % 8 == 0) {
            villager.swing(InteractionHand.MAIN_HAND);
            player.hurtServer((ServerLevel) villager.level(), villager.level().damageSources().mobAttack(villager), 5.0F);
        }
    }

    /**
     * Between about 1.73 and 32 blocks, every 20 ticks, the pig breaks one glass block ahead of
     * it, head height first. destroyBlock with true drops the block's items.
     */
    private static void handlePig(Pig pig, ServerLevel level, double distanceSqr) {
        if (distanceSqr <= 3.0D || distanceSqr >= 32.0D * 32.0D || pig.tickCount % 20 != 0) {
            return;
        }
        Direction facing = pig.getDirection();
        BlockPos ahead = pig.blockPosition().relative(facing);
        BlockPos head = ahead.above();
        if (isGlass(level.getBlockState(head))) {
            level.destroyBlock(head, true, pig);
        } else if (isGlass(level.getBlockState(ahead))) {
            level.destroyBlock(ahead, true, pig);
        }
    }

    private static void handleCow(Cow cow, Player player, ServerLevel level, double distanceSqr) {
        // Every 12 ticks the cow opens the first closed door or gate it finds among three spots
        // ahead: head height, then foot level, then the spot two blocks ahead. At exactly 3
        // squared distance neither this branch nor the attack runs.
        if (distanceSqr > 3.0D && distanceSqr < 32.0D * 32.0D && cow.tickCount % 12 == 0) {
            Direction facing = cow.getDirection();
            BlockPos ahead = cow.blockPosition().relative(facing);
            BlockPos head = ahead.above();
            if (!openDoorOrGate(level, head) && !openDoorOrGate(level, ahead)) {
                openDoorOrGate(level, ahead.relative(facing));
            }
        }
        // The hit deals 5 damage every 16 ticks and then pushes the player 1.8 horizontally away
        // from the cow and 0.65 up.
        if (distanceSqr < 3.0D && cow.tickCount % 16 == 0) {
            cow.swing(InteractionHand.MAIN_HAND);
            player.hurtServer(level, level.damageSources().mobAttack(cow), 5.0F);
            double dx = player.getX() - cow.getX();
            double dz = player.getZ() - cow.getZ();
            double length = Math.max(0.001D, Math.sqrt(dx * dx + dz * dz));
            player.push(dx / length * 1.8D, 0.65D, dz / length * 1.8D);
        }
    }

    private static void handleGoat(Goat goat, Player player, ServerLevel level, double distanceSqr) {
        // Within about 4.47 blocks (sqrt of 20), the goat closes in at 1.4, overriding the shared
        // chase speed.
        if (distanceSqr < 20.0D) {
            goat.getNavigation().moveTo(player, 1.4D);
        }
        // The ram deals 3 damage every 16 ticks, with a 2.0 horizontal push and 0.75 upward.
        if (distanceSqr < 3.0D && goat.tickCount % 16 == 0) {
            goat.swing(InteractionHand.MAIN_HAND);
            player.hurtServer(level, level.damageSources().mobAttack(goat), 3.0F);
            double dx = player.getX() - goat.getX();
            double dz = player.getZ() - goat.getZ();
            double length = Math.max(0.001D, Math.sqrt(dx * dx + dz * dz));
            player.push(dx / length * 2.0D, 0.75D, dz / length * 2.0D);
        }
    }

    /**
     * Matches by registry path or by stained-glass block class. For example, "tinted_glass" ends
     * in "_glass" and "white_stained_glass_pane" ends in "_glass_pane".
     */
    private static boolean isGlass(BlockState state) {
        String path = BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath();
        return path.equals("glass") || path.endsWith("_glass") || path.endsWith("_glass_pane")
                || state.getBlock() instanceof StainedGlassBlock || state.getBlock() instanceof StainedGlassPaneBlock;
    }

    /**
     * Returns true only when it changed a closed door or fence gate to open. It returns false for
     * other blocks, for blocks without the OPEN property and for blocks already open, which lets
     * handleCow stop at the first success.
     */
    private static boolean openDoorOrGate(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof DoorBlock) && !(state.getBlock() instanceof FenceGateBlock)) {
            return false;
        }
        if (!state.hasProperty(BlockStateProperties.OPEN) || state.getValue(BlockStateProperties.OPEN)) {
            return false;
        }
        level.setBlock(pos, state.setValue(BlockStateProperties.OPEN, true), 10);
        return true;
    }

    private static void breakIfDiggable(Zombie zombie, ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Skips air, blocks with negative destroy speed (unbreakable) and bedrock. Otherwise the
        // block is broken and its drops spawned, credited to the zombie.
        if (state.isAir() || state.getDestroySpeed(level, pos) < 0.0F || state.is(Blocks.BEDROCK)) {
            return;
        }
        level.destroyBlock(pos, true, zombie);
    }

    /**
     * Fills 1 to 3 distinct armor slots chosen by retry until an unused slot comes up. This ends
     * because at most 3 of the 4 slots are taken. Each piece gets Protection III and 76 to 92%
     * wear. The main hand always becomes a Sharpness II stone axe.
     */
    private static void equipEnchantedDiamondArmor(Zombie zombie) {
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        int pieces = 1 + zombie.getRandom().nextInt(3);
        boolean[] selected = new boolean[slots.length];
        Registry<Enchantment> enchantments = zombie.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Holder<Enchantment> protection = enchantments.getOrThrow(Enchantments.PROTECTION);
        Holder<Enchantment> sharpness = enchantments.getOrThrow(Enchantments.SHARPNESS);

        for (int i = 0; i < pieces; i++) {
            int selectedIndex;
            do {
                selectedIndex = zombie.getRandom().nextInt(slots.length);
            } while (selected[selectedIndex]);
            selected[selectedIndex] = true;
            EquipmentSlot slot = slots[selectedIndex];
            ItemStack armor = diamondArmorForSlot(slot);
            armor.enchant(protection, 3);
            setDamageRange(armor, zombie.getRandom(), 0.76F, 0.92F);
            zombie.setItemSlot(slot, armor);
        }

        ItemStack axe = new ItemStack(Items.STONE_AXE);
        axe.enchant(sharpness, 2);
        zombie.setItemSlot(EquipmentSlot.MAINHAND, axe);
    }

    /**
     * Only the four armor slots are ever passed in; other slots would yield an empty stack.
     */
    private static ItemStack diamondArmorForSlot(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> new ItemStack(Items.DIAMOND_HELMET);
            case CHEST -> new ItemStack(Items.DIAMOND_CHESTPLATE);
            case LEGS -> new ItemStack(Items.DIAMOND_LEGGINGS);
            case FEET -> new ItemStack(Items.DIAMOND_BOOTS);
            default -> ItemStack.EMPTY;
        };
    }

    private static void handleAnimalCopperArmor(Mob animal) {
        // Only unarmored sheep and turtles roll. There is a 0.004% chance per call of 1 to 3
        // copper pieces.
        if (hasAnyArmor(animal) || animal.getRandom().nextFloat() >= 0.00004F) {
            return;
        }
        int pieces = 1 + animal.getRandom().nextInt(3);
        equipPartialArmor(animal, false, pieces);
    }

    private static void handleVillagerArmor(Villager villager) {
        villager.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        villager.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        if (!villager.getItemBySlot(EquipmentSlot.LEGS).isEmpty() || !villager.getItemBySlot(EquipmentSlot.FEET).isEmpty()) {
            return;
        }
        if (villager.getRandom().nextFloat() >= 0.0007F) {
            return;
        }
        boolean legs = villager.getRandom().nextBoolean();
        EquipmentSlot slot = legs ? EquipmentSlot.LEGS : EquipmentSlot.FEET;
        ItemStack armor = armorForSlot(slot, true);
        Registry<Enchantment> enchantments = villager.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        armor.enchant(enchantments.getOrThrow(Enchantments.PROTECTION), 1 + villager.getRandom().nextInt(2));
        setDamageRange(armor, villager.getRandom(), 0.35F, 0.60F);
        villager.setItemSlot(slot, armor);
    }

    private static boolean hasAnyArmor(Mob mob) {
        return !mob.getItemBySlot(EquipmentSlot.HEAD).isEmpty()
                || !mob.getItemBySlot(EquipmentSlot.CHEST).isEmpty()
                || !mob.getItemBySlot(EquipmentSlot.LEGS).isEmpty()
                || !mob.getItemBySlot(EquipmentSlot.FEET).isEmpty();
    }

    /**
     * pieces must be at most 4; otherwise the retry loop can never find a free slot. The iron flag
     * picks both the material and the wear range: iron 35 to 60%, copper 10 to 28%.
     */
    private static void equipPartialArmor(Mob mob, boolean iron, int pieces) {
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        boolean[] selected = new boolean[slots.length];
        Registry<Enchantment> enchantments = mob.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Holder<Enchantment> protection = enchantments.getOrThrow(Enchantments.PROTECTION);
        for (int i = 0; i < pieces; i++) {
            int selectedIndex;
            do {
                selectedIndex = mob.getRandom().nextInt(slots.length);
            } while (selected[selectedIndex]);
            selected[selectedIndex] = true;
            EquipmentSlot slot = slots[selectedIndex];
            ItemStack armor = armorForSlot(slot, iron);
            armor.enchant(protection, 1 + mob.getRandom().nextInt(2));
            setDamageRange(armor, mob.getRandom(), iron ? 0.35F : 0.10F, iron ? 0.60F : 0.28F);
            mob.setItemSlot(slot, armor);
        }
    }

    private static ItemStack armorForSlot(EquipmentSlot slot, boolean iron) {
        if (iron) {
            return switch (slot) {
                case HEAD -> new ItemStack(Items.IRON_HELMET);
                case CHEST -> new ItemStack(Items.IRON_CHESTPLATE);
                case LEGS -> new ItemStack(Items.IRON_LEGGINGS);
                case FEET -> new ItemStack(Items.IRON_BOOTS);
                default -> ItemStack.EMPTY;
            };
        }
        return switch (slot) {
            case HEAD -> new ItemStack(Items.COPPER_HELMET);
            case CHEST -> new ItemStack(Items.COPPER_CHESTPLATE);
            case LEGS -> new ItemStack(Items.COPPER_LEGGINGS);
            case FEET -> new ItemStack(Items.COPPER_BOOTS);
            default -> ItemStack.EMPTY;
        };
    }

    /**
     * Sets wear to a random fraction of max durability. For example, max 100 and ratio 0.5 give
     * 50. The result is clamped to at most max minus 1 so the item is never left broken. Items
     * without durability are left alone.
     */
    private static void setDamageRange(ItemStack stack, RandomSource random, float minRatio, float maxRatio) {
        int maxDamage = stack.getMaxDamage();
        if (maxDamage <= 0) {
            return;
        }
        float ratio = minRatio + random.nextFloat() * (maxRatio - minRatio);
        stack.setDamageValue(Math.min(maxDamage - 1, Math.max(0, (int) (maxDamage * ratio))));
    }

    /**
     * Rewrites the durability of each worn armor stack in place according to its material:
     * chainmail 0 to 10%, copper 10 to 28%, iron 35 to 60% and diamond 72 to 92%. Other materials
     * keep their wear. Non-mobs are ignored.
     */
    public static void prepareArmorForDrop(LivingEntity entity) {
        if (!(entity instanceof Mob mob)) {
            return;
        }
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack stack = mob.getItemBySlot(slot);
            if (stack.isEmpty()) {
                continue;
            }
            if (isChainmailArmor(stack)) {
                setDamageRange(stack, mob.getRandom(), 0.0F, 0.10F);
            } else if (isCopperArmor(stack)) {
                setDamageRange(stack, mob.getRandom(), 0.10F, 0.28F);
            } else if (isIronArmor(stack)) {
                setDamageRange(stack, mob.getRandom(), 0.35F, 0.60F);
            } else if (isDiamondArmor(stack)) {
                setDamageRange(stack, mob.getRandom(), 0.72F, 0.92F);
            }
        }
    }

    private static boolean isChainmailArmor(ItemStack stack) {
        return stack.is(Items.CHAINMAIL_HELMET)
                || stack.is(Items.CHAINMAIL_CHESTPLATE)
                || stack.is(Items.CHAINMAIL_LEGGINGS)
                || stack.is(Items.CHAINMAIL_BOOTS);
    }

    private static boolean isCopperArmor(ItemStack stack) {
        return stack.is(Items.COPPER_HELMET)
                || stack.is(Items.COPPER_CHESTPLATE)
                || stack.is(Items.COPPER_LEGGINGS)
                || stack.is(Items.COPPER_BOOTS);
    }

    private static boolean isIronArmor(ItemStack stack) {
        return stack.is(Items.IRON_HELMET)
                || stack.is(Items.IRON_CHESTPLATE)
                || stack.is(Items.IRON_LEGGINGS)
                || stack.is(Items.IRON_BOOTS);
    }

    private static boolean isDiamondArmor(ItemStack stack) {
        return stack.is(Items.DIAMOND_HELMET)
                || stack.is(Items.DIAMOND_CHESTPLATE)
                || stack.is(Items.DIAMOND_LEGGINGS)
                || stack.is(Items.DIAMOND_BOOTS);
    }

    /**
     * Each worn copper piece independently has a 65% chance to spawn a copy at the mob. The stack
     * stays in its slot.
     */
    private static void dropCopperArmor(LivingEntity entity, ServerLevel level) {
        if (!(entity instanceof Mob mob)) {
            return;
        }
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack stack = mob.getItemBySlot(slot);
            if (isCopperArmor(stack) && mob.getRandom().nextFloat() < 0.65F) {
                entity.spawnAtLocation(level, stack.copy());
            }
        }
    }

    /**
     * Copper armor drops first for every mob. Iron golems then drop 3 iron blocks and nothing
     * else.
     */
    public static void addBonusDrops(LivingEntity entity) {
        if (!(entity instanceof Mob mob) || entity instanceof Player || !(entity.level() instanceof ServerLevel level)) {
            return;
        }
        dropCopperArmor(entity, level);
        if (mob instanceof IronGolem) {
            entity.spawnAtLocation(level, new ItemStack(Items.IRON_BLOCK, 3));
            return;
        }
        if (mob instanceof Zombie) {
            // One roll covers both items: below 0.05% gives a golden apple, and 0.05 to 0.30%
            // gives a golden carrot.
            float roll = mob.getRandom().nextFloat();
            if (roll < 0.0005F) {
                entity.spawnAtLocation(level, new ItemStack(Items.GOLDEN_APPLE));
            } else if (roll < 0.0030F) {
                entity.spawnAtLocation(level, new ItemStack(Items.GOLDEN_CARROT));
            }
        }

        // Runs 1 or 2 rolls of a type-specific item. For types not listed, the first roll returns,
        // so they get no extra stack. Husks and drowned count as zombies here.
        int bonusRolls = 1 + mob.getRandom().nextInt(2);
        for (int i = 0; i < bonusRolls; i++) {
            ItemStack bonus;
            if (mob instanceof Creeper) {
                bonus = new ItemStack(Items.GUNPOWDER, 1 + mob.getRandom().nextInt(3));
            } else if (mob instanceof Skeleton) {
                bonus = new ItemStack(Items.BONE, 1 + mob.getRandom().nextInt(2));
            } else if (mob instanceof Zombie) {
                bonus = new ItemStack(Items.ROTTEN_FLESH, 1 + mob.getRandom().nextInt(3));
            } else if (mob instanceof Chicken) {
                bonus = new ItemStack(Items.FEATHER, 1 + mob.getRandom().nextInt(2));
            } else if (mob instanceof Cow) {
                bonus = new ItemStack(Items.LEATHER, 1 + mob.getRandom().nextInt(2));
            } else if (mob instanceof Pig) {
                bonus = new ItemStack(Items.PORKCHOP, 1 + mob.getRandom().nextInt(2));
            } else if (mob instanceof Villager) {
                bonus = new ItemStack(Items.EMERALD, 1 + mob.getRandom().nextInt(2));
            } else {
                return;
            }
            entity.spawnAtLocation(level, bonus);
        }
    }
}
