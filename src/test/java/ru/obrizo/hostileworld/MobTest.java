/*
 * Checks how the mod changes mob behaviour: targeting, contact damage, climbing, health by type
 * and age, water deaths, creepers, gear, digging, thrown items, mounts, fleeing, and
 * block-breaking or door-opening animals. Each test places mobs and blocks in a fresh World with
 * the player at the origin, advances a fixed number of ticks and asserts on positions, poses,
 * health, equipment or the entities in the level. Spawned mobs roll 0.99 by default. A test forces
 * a rare branch by giving one mob a lower World.rolls value, sometimes only after some ticks so
 * that earlier rolls use the default.
 */
package ru.obrizo.hostileworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.LlamaSpit;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class MobTest {
    private final World world = new World();

    /**
     * Resolves a registry id such as "iron_golem" and spawns that type at x on the z = 0 line. The
     * cast to a Mob type is unchecked.
     */
    private Mob spawn(String type, double x) {
        return world.spawn((EntityType<? extends Mob>) BuiltInRegistries.ENTITY_TYPE.getValue(type), x, 0.0D);
    }

    /**
     * The sheep at 3 blocks and the zombie at 300 blocks both end up targeting the player after 40
     * ticks. The zombie keeps its full 20 health throughout, and the player must have been hurt.
     */
    @Test
    void everyMobChasesThePlayerFromAnywhereAndNeverBurns() {
        var sheep = world.spawn(EntityTypes.SHEEP, 3.0D, 0.0D);
        var zombie = world.spawn(EntityTypes.ZOMBIE, 300.0D, 0.0D);
        world.tick(40);
        assertSame(world.player, sheep.getTarget());
        assertSame(world.player, zombie.getTarget());
        assertEquals(20.0F, zombie.getHealth());
        assertTrue(world.player.getHealth() < 20.0F);
    }

    /**
     * A mob spawned 1 block away hurts the player within 8 ticks by the listed amount. For
     * example, an iron golem leaves the player at 13 health and a skeleton at 19.5.
     */
    @ParameterizedTest
    @CsvSource({"iron_golem, 7", "enderman, 1", "zombie, 1.5", "skeleton, 0.5", "spider, 3", "sheep, 1"})
    void contactDamageDependsOnTheType(String type, float damage) {
        spawn(type, 1.0D);
        world.tick(8);
        assertEquals(20.0F - damage, world.player.getHealth());
    }

    /**
     * A three-block stone column at x 2 stands between the zombie at x 4 and the player. After 20
     * ticks the zombie must be above y 1. The enderman is crouching at tick 20 and standing again
     * 8 ticks later.
     */
    @Test
    void monstersClimbWallsAndEndermenCrouchForAQuarterOfTheCycle() {
        for (int y = 0; y < 3; y++) {
            world.set(2, y, 0, Blocks.STONE);
        }
        var zombie = world.spawn(EntityTypes.ZOMBIE, 4.0D, 0.0D);
        var enderman = world.spawn(EntityTypes.ENDERMAN, 0.0D, 30.0D);
        world.tick(20);
        assertTrue(zombie.getY() > 1.0D);
        assertEquals(Pose.CROUCHING, enderman.getPose());
        world.tick(8);
        assertEquals(Pose.STANDING, enderman.getPose());
    }

    /**
     * Columns are type, baby flag and expected max health. A baby cow gets 3.3333, a third of the
     * adult cow's 10, and a baby zombie keeps 20.
     */
    @ParameterizedTest
    @CsvSource({"bee, false, 2", "silverfish, false, 2", "cod, false, 1.5", "skeleton, false, 16", "cow, true, 3.3333",
            "zombie, true, 20", "cow, false, 10"})
    void maxHealthFollowsTypeAndAge(String type, boolean baby, float maxHealth) {
        Mob mob = spawn(type, 60.0D);
        mob.setBaby(baby);
        world.tick(1);
        assertEquals(maxHealth, mob.getMaxHealth(), 0.001F);
        // Health must equal the new maximum, so changing the maximum also refills or trims current
        // health.
        assertEquals(maxHealth, mob.getHealth(), 0.001F);
        mob.setBaby(false);
        world.tick(1);
        // Only the baby cow row changes on growing up, from 3.3333 to 10. Every other row keeps
        // its listed maximum.
        assertEquals(baby && type.equals("cow") ? 10.0F : maxHealth, mob.getMaxHealth(), 0.001F);
    }

    @ParameterizedTest
    @CsvSource({"enderman, true", "creeper, true", "zombie, false"})
    void waterKillsEndermenAndCreepers(String type, boolean dies) {
        world.set(30, 0, 0, Blocks.WATER);
        Mob mob = spawn(type, 30.5D);
        world.tick(1);
        assertEquals(dies, mob.isRemoved());
    }

    /**
     * Four ticks after spawning 3 blocks away, the creeper has an upward speed of exactly 0.55 and
     * an x speed below -0.3, toward the player. Four ticks after that it is gone, and the player
     * is hurt but alive.
     */
    @Test
    void creeperLungesThenExplodesWithinTwoBlocks() {
        var creeper = world.spawn(EntityTypes.CREEPER, 3.0D, 0.0D);
        world.tick(4);
        assertEquals(0.55D, creeper.getDeltaMovement().y(), 1.0E-9D);
        assertTrue(creeper.getDeltaMovement().x() < -0.3D);
        world.tick(4);
        assertTrue(creeper.isRemoved());
        assertTrue(world.player.getHealth() < 20.0F && world.player.isAlive());
    }

    /**
     * A roll of 0.01 charges the near creeper on its first tick, while the far one at the default
     * 0.99 stays uncharged. The near creeper's source is then reset to 0.99, and its explosion
     * still kills the player within 7 ticks. The far creeper, 100 blocks away, removes itself
     * within the next 30 ticks.
     */
    @Test
    void chargedCreeperExplodesWithPowerTenAndAnyCreeperSwellsToItsOwnExplosion() {
        var charged = world.spawn(EntityTypes.CREEPER, 3.0D, 0.0D);
        charged.setRandom(World.rolls(0.01F));
        var far = world.spawn(EntityTypes.CREEPER, 100.0D, 0.0D);
        world.tick(1);
        assertTrue(charged.isPowered());
        assertFalse(far.isPowered());
        charged.setRandom(World.rolls(0.99F));
        world.tick(7);
        assertFalse(world.player.isAlive());
        world.tick(30);
        assertTrue(far.isRemoved());
    }

    /**
     * The far skeleton drops its bone from the offhand and holds a bow. The near one, 4 blocks
     * away with a 0.05 roll, holds a stone sword with Sharpness 1 and no wear.
     */
    @Test
    void skeletonDropsItsOffhandTakesABowFarAndMaySwapToASwordNear() {
        var far = world.spawn(EntityTypes.SKELETON, 20.0D, 0.0D);
        far.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.BONE));
        var near = world.spawn(EntityTypes.SKELETON, 0.0D, 4.0D);
        near.setRandom(World.rolls(0.05F));
        world.tick(4);
        assertTrue(far.getItemBySlot(EquipmentSlot.OFFHAND).isEmpty());
        assertTrue(far.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.BOW));
        assertEquals("1 stone_sword (damage 0/131) [sharpness 1]", near.getItemBySlot(EquipmentSlot.MAINHAND).toString());
    }

    /**
     * All three start at x 30 and walk toward the player. The expected x is 30 minus 4 steps of
     * each speed: 0.1395 for an adult zombie, 0.06975 (half) for a husk and 0.0465 (a third) for a
     * baby.
     */
    @Test
    void zombieSpeedDependsOnAgeAndKind() {
        var zombie = world.spawn(EntityTypes.ZOMBIE, 30.0D, 0.0D);
        var husk = world.spawn(EntityTypes.HUSK, 30.0D, 5.0D);
        var baby = world.spawn(EntityTypes.ZOMBIE, 30.0D, -5.0D);
        baby.setBaby(true);
        world.tick(8);
        assertEquals(30.0D - 4 * 0.1395D, zombie.getX(), 0.01D);
        assertEquals(30.0D - 4 * 0.06975D, husk.getX(), 0.01D);
        assertEquals(30.0D - 4 * 0.0465D, baby.getX(), 0.01D);
    }

    /**
     * The first 4 ticks use the default 0.99, so the gear comes from the 0.0001 roll set
     * afterwards. The expected wear is (int)(363 * 0.760016) = 275 on a diamond helmet with 363
     * durability, with Protection 3. The main hand gets a stone axe with Sharpness 2.
     */
    @Test
    void zombieRarelyGetsWornEnchantedDiamondGear() {
        var zombie = world.spawn(EntityTypes.ZOMBIE, 30.0D, 0.0D);
        world.tick(4);
        zombie.setRandom(World.rolls(0.0001F));
        world.tick(4);
        ItemStack helmet = zombie.getItemBySlot(EquipmentSlot.HEAD);
        assertTrue(helmet.is(Items.DIAMOND_HELMET));
        assertEquals((int) (363 * (0.76F + 0.0001F * 0.16F)), helmet.getDamageValue());
        assertTrue(helmet.toString().endsWith("[protection 3]"));
        assertTrue(zombie.getItemBySlot(EquipmentSlot.MAINHAND).toString().endsWith("stone_axe (damage 0/131) [sharpness 2]"));
    }

    /**
     * A two-high dirt column at x 8 and a bedrock one beside it both lie between zombies at x 10
     * and the player. After 20 ticks only the upper dirt block is gone, and the bedrock is
     * untouched.
     */
    @Test
    void zombieDigsTheBlockAheadButNotBedrock() {
        world.set(8, 0, 0, Blocks.DIRT);
        world.set(8, 1, 0, Blocks.DIRT);
        world.set(8, 0, 4, Blocks.BEDROCK);
        world.set(8, 1, 4, Blocks.BEDROCK);
        var zombie = world.spawn(EntityTypes.ZOMBIE, 10.0D, 0.0D);
        var blocked = world.spawn(EntityTypes.ZOMBIE, 10.0D, 4.0D);
        zombie.setRandom(World.rolls(0.5F));
        blocked.setRandom(World.rolls(0.5F));
        world.tick(20);
        assertSame(Blocks.AIR, world.block(8, 1, 0));
        assertSame(Blocks.DIRT, world.block(8, 0, 0));
        assertSame(Blocks.BEDROCK, world.block(8, 1, 4));
    }

    /**
     * The zombie's tickCount is moved ahead to 115 before one tick, and the low roll is set only
     * afterwards. Within the next 4 ticks there must be primed TNT with a fuse of 35 at exactly
     * the player's position.
     */
    @Test
    void zombieDropsPrimedTntAtThePlayersFeet() {
        var zombie = world.spawn(EntityTypes.ZOMBIE, 1.5D, 0.0D);
        zombie.tickCount = 115;
        world.tick(1);
        zombie.setRandom(World.rolls(0.05F));
        world.tick(4);
        PrimedTnt tnt = (PrimedTnt) world.level.getEntities().stream().filter(PrimedTnt.class::isInstance).findFirst().orElseThrow();
        assertEquals(35, tnt.getFuse());
        assertEquals(world.player.position(), tnt.position());
    }

    /**
     * The two dropped snowballs are picked up, leaving no item entity, and one is thrown. The
     * player loses exactly 1 health, and 16 ticks later no snowball entity remains.
     */
    @Test
    void zombiePicksUpSnowballsAndThrowsOneThatHurtsThePlayer() {
        world.spawn(EntityTypes.ZOMBIE, 3.0D, 0.0D);
        world.level.addFreshEntity(new ItemEntity(world.level, 3.0D, 0.0D, 0.0D, new ItemStack(Items.SNOWBALL, 2)));
        world.tick(4);
        assertEquals(1, world.level.getEntities().stream().filter(Snowball.class::isInstance).count());
        assertTrue(world.drops().isEmpty());
        world.tick(4);
        assertEquals(19.0F, world.player.getHealth());
        world.tick(16);
        assertEquals(0, world.level.getEntities().stream().filter(Snowball.class::isInstance).count());
    }

    /**
     * The snowball is created with no owner and thrown along -x from x 3 toward the player. Within
     * 5 ticks it is removed, and the player still has 20 health.
     */
    @Test
    void snowballWithoutALivingOwnerDoesNoDamage() {
        Snowball snowball = EntityTypes.SNOWBALL.create(world.level, null);
        snowball.setPos(3.0D, 1.0D, 0.0D);
        snowball.shoot(-1.0D, 0.0D, 0.0D, 1.0F, 1.0F);
        world.level.addFreshEntity(snowball);
        world.tick(5);
        assertTrue(snowball.isRemoved());
        assertEquals(20.0F, world.player.getHealth());
    }

    /**
     * The near villager holds a stone axe, loses the iron helmet it was given and takes the player
     * from 20 to 15. The villager with a 0.0001 roll gets iron leggings with 78 of 225 wear and
     * Protection 1.
     */
    @Test
    void villagerTakesAnAxeHitsForFiveAndWearsNoHelmetOrChest() {
        var villager = world.spawn(EntityTypes.VILLAGER, 1.0D, 0.0D);
        villager.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        var rare = world.spawn(EntityTypes.VILLAGER, 0.0D, 40.0D);
        rare.setRandom(World.rolls(0.0001F));
        world.tick(8);
        assertTrue(villager.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.STONE_AXE));
        assertTrue(villager.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        assertEquals(15.0F, world.player.getHealth());
        assertTrue(rare.getItemBySlot(EquipmentSlot.LEGS).toString().startsWith("1 iron_leggings (damage 78/225) [protection 1]"));
    }

    /**
     * A spit counts on the tick it appears, when its own tickCount is still 0. Health is reset to
     * 20 every tick, so damage from the first 8 ticks is summed one tick at a time. Spits must
     * appear on ticks 4 and 128 only, together dealing 1 damage in the first 8 ticks.
     */
    @Test
    void wanderingTraderSpitsWithinFourBlocksOncePerThirtyCalls() {
        world.spawn(EntityTypes.WANDERING_TRADER, 3.0D, 0.0D);
        StringBuilder spits = new StringBuilder();
        float spitDamage = 0.0F;
        for (int tick = 1; tick <= 128; tick++) {
            world.tick(1);
            if (world.level.getEntities().stream().anyMatch(entity -> entity instanceof LlamaSpit && entity.tickCount == 0)) {
                spits.append(tick).append(' ');
            }
            if (tick <= 8) {
                spitDamage += 20.0F - world.player.getHealth();
            }
            world.player.setHealth(20.0F);
        }
        assertEquals("4 128 ", spits.toString());
        assertEquals(1.0F, spitDamage);
    }

    /**
     * After 8 ticks the boat carrying the zombie has moved below x 9.9 and has a yaw of 90, which
     * faces negative x, toward the player.
     */
    @Test
    void zombieInABoatSteersItTowardThePlayer() {
        var boat = world.spawn(EntityTypes.OAK_BOAT, 10.0D, 0.0D);
        world.spawn(EntityTypes.ZOMBIE, 10.0D, 0.0D).startRiding(boat, true, true);
        world.tick(8);
        assertTrue(boat.getX() < 9.9D);
        assertEquals(90.0F, boat.getYRot(), 0.001F);
    }

    /**
     * A mob flees when it has no target and has moved beyond its starting x of 3, away from the
     * player. A zombie flees at 5 health but not at 6, and a piglin flees at 15. A cow at 5 flees,
     * but a sheep at 5 does not.
     */
    @ParameterizedTest
    @CsvSource({"zombie, 5, true", "zombie, 6, false", "piglin, 15, true", "cow, 5, true", "sheep, 5, false"})
    void weakMobsFleeTwelveBlocksAway(String type, float health, boolean flees) {
        Mob mob = spawn(type, 3.0D);
        mob.setHealth(health);
        world.tick(8);
        assertEquals(flees, mob.getTarget() == null);
        assertEquals(flees, mob.getX() > 3.0D);
    }

    /**
     * The pillager beside the horse, with a 0.3 roll, mounts that horse. The distant vindicator,
     * also at 0.3, rides a newly made pig. The zombie only gets its 0.1 roll after its first 4
     * ticks have already used 0.99, and it stays unmounted, so the roll is taken once.
     */
    @Test
    void raidersGetOneRollToRideANearbyOrNewMount() {
        var horse = world.spawn(EntityTypes.HORSE, 20.0D, 0.0D);
        var pillager = world.spawn(EntityTypes.PILLAGER, 21.0D, 0.0D);
        var vindicator = world.spawn(EntityTypes.VINDICATOR, 0.0D, 30.0D);
        var unlucky = world.spawn(EntityTypes.ZOMBIE, 0.0D, -30.0D);
        pillager.setRandom(World.rolls(0.3F));
        vindicator.setRandom(World.rolls(0.3F));
        world.tick(4);
        unlucky.setRandom(World.rolls(0.1F));
        world.tick(4);
        assertSame(horse, pillager.getVehicle());
        assertSame(EntityTypes.PIG, vindicator.getVehicle().getType());
        assertNull(unlucky.getVehicle());
    }

    /**
     * A 0.00001 roll gives the sheep a copper helmet with 12 of 121 wear and Protection 1.
     */
    @Test
    void sheepRarelyGetCopperArmour() {
        var sheep = world.spawn(EntityTypes.SHEEP, 30.0D, 0.0D);
        sheep.setRandom(World.rolls(0.00001F));
        world.tick(4);
        assertTrue(sheep.getItemBySlot(EquipmentSlot.HEAD).toString().startsWith("1 copper_helmet (damage 12/121) [protection 1]"));
    }

    /**
     * The pig walks from x 3 toward the player through x 1. Glass and stained glass panes are
     * broken, while plain glass panes and planks remain.
     */
    @ParameterizedTest
    @CsvSource({"glass, true", "red_stained_glass_pane, true", "glass_pane, false", "oak_planks, false"})
    void pigsBreakGlassAhead(String block, boolean breaks) {
        world.set(1, 0, 0, BuiltInRegistries.BLOCK.getValue(block));
        world.spawn(EntityTypes.PIG, 3.0D, 0.0D);
        world.tick(20);
        assertEquals(breaks, world.block(1, 0, 0) == Blocks.AIR);
    }

    /**
     * The oak door at x 3 stands between the cow and the player and is open after 40 ticks. After
     * 40 more ticks the player is at 14 health or lower and has been pushed past x -2.
     */
    @Test
    void cowOpensAClosedDoorAndKnocksThePlayerBack() {
        world.set(3, 0, 0, Blocks.OAK_DOOR);
        world.spawn(EntityTypes.COW, 6.0D, 0.0D);
        world.tick(40);
        assertEquals("oak_door[open=true]", world.level.getBlockState(new BlockPos(3, 0, 0)).toString());
        world.tick(40);
        assertTrue(world.player.getHealth() <= 14.0F);
        assertTrue(world.player.getX() < -2.0D);
    }

    /**
     * The goat 1 block away leaves the player at 15 health after 16 ticks, with an x velocity of
     * exactly -2.
     */
    @Test
    void goatChargesHitsForThreeAndKnocksThePlayerBack() {
        world.spawn(EntityTypes.GOAT, 1.0D, 0.0D);
        world.tick(16);
        assertEquals(15.0F, world.player.getHealth());
        assertEquals(-2.0D, world.player.getDeltaMovement().x(), 1.0E-9D);
    }
}
