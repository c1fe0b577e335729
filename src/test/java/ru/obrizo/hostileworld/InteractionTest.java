/*
 * Exercises the mod's player-facing interactions through World: taming villagers and chickens by
 * feeding, the player's critical and sweeping hits, golden apples from leaves and extra death
 * drops. Each test spawns mobs at chosen x and z around the player at the origin and advances time
 * with tick. Rare branches are forced by giving a mob or the player a World.rolls source. Results
 * are read back from health, targets, equipment slots and the item stacks that World.drops
 * collects from the level.
 */
package ru.obrizo.hostileworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import ru.obrizo.hostileworld.access.HostileVillagerAccess;

class InteractionTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts from its own level,
     * and no mob, block or drop carries over.
     */
    private final World world = new World();

    /**
     * Replaces whatever the player holds with count of item, then has the player use it on mob.
     * The stack stays in the hand, so a caller can read how many were eaten.
     */
    private InteractionResult use(Mob mob, Item item, int count) {
        world.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item, count));
        return mob.interact(world.player, InteractionHand.MAIN_HAND);
    }

    /**
     * A bone is refused, but three porkchops are accepted one per interaction. Only after the
     * third is the villager tamed and the hand empty. The tamed villager then has no target and no
     * main-hand item, its x moves less than 0.01 over 40 ticks after a 10-tick settle, and the
     * player keeps all 20 health. From then on a bone is accepted.
     */
    @Test
    void threeFeedingsTameAVillagerThatThenStandsStillAndTrades() {
        var villager = world.spawn(EntityTypes.VILLAGER, 3.0D, 0.0D);
        world.tick(4);
        assertEquals(InteractionResult.FAIL, use(villager, Items.BONE, 1));
        assertEquals(InteractionResult.SUCCESS, use(villager, Items.PORKCHOP, 3));
        assertEquals(InteractionResult.SUCCESS, villager.interact(world.player, InteractionHand.MAIN_HAND));
        assertFalse(((HostileVillagerAccess) villager).hostileworld$isTamed());
        assertEquals(InteractionResult.SUCCESS, villager.interact(world.player, InteractionHand.MAIN_HAND));
        assertTrue(((HostileVillagerAccess) villager).hostileworld$isTamed());
        assertTrue(world.player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty());
        assertNull(villager.getTarget());
        assertTrue(villager.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty());
        world.tick(10);
        double x = villager.getX();
        world.tick(40);
        assertEquals(x, villager.getX(), 0.01D);
        assertEquals(20.0F, world.player.getHealth());
        assertEquals(InteractionResult.SUCCESS, use(villager, Items.BONE, 1));
    }

    /**
     * The chicken takes one of the two seeds, and a second interaction passes, leaving one seed.
     * The pig is 4 blocks from the chicken and the cow 17, so after 40 ticks the pig must be the
     * target and be left below 10 health.
     */
    @Test
    void seedsTameAChickenOnceAndItHuntsTheNearestMob() {
        var chicken = world.spawn(EntityTypes.CHICKEN, 20.0D, 0.0D);
        var pig = world.spawn(EntityTypes.PIG, 24.0D, 0.0D);
        world.spawn(EntityTypes.COW, 20.0D, 17.0D);
        assertEquals(InteractionResult.SUCCESS, use(chicken, Items.WHEAT_SEEDS, 2));
        assertEquals(InteractionResult.PASS, chicken.interact(world.player, InteractionHand.MAIN_HAND));
        assertEquals(1, world.player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        world.tick(40);
        assertSame(pig, chicken.getTarget());
        assertTrue(pig.getHealth() < 10.0F);
    }

    /**
     * The zombie stands between the player at 0 and the chicken at 4. After the chicken is tamed,
     * the zombie is expected to target it within 20 ticks. The loop runs at most 200 ticks,
     * stopping once the chicken dies, and 4 ticks later the zombie must be back on the player.
     */
    @Test
    void aMobHurtByATamedChickenFightsBackUntilTheChickenDies() {
        var zombie = world.spawn(EntityTypes.ZOMBIE, 1.0D, 0.0D);
        var chicken = world.spawn(EntityTypes.CHICKEN, 4.0D, 0.0D);
        use(chicken, Items.MELON_SEEDS, 1);
        world.tick(20);
        assertSame(chicken, zombie.getTarget());
        for (int tick = 0; tick < 200 && chicken.isAlive(); tick++) {
            world.tick(1);
        }
        assertFalse(chicken.isAlive());
        world.tick(4);
        assertSame(world.player, zombie.getTarget());
    }

    /**
     * Waits 5 ticks, then sets a fall distance above zero while the player is off the ground,
     * which is vanilla's condition for a critical hit. Returns the health the target lost to that
     * one attack.
     */
    private float critOn(LivingEntity target) {
        world.tick(5);
        world.player.fallDistance = 1.0D;
        world.player.setOnGround(false);
        float health = target.getHealth();
        world.player.attack(target);
        return health - target.getHealth();
    }

    /**
     * The first two crits on the zombie each take 4 health and the third in a row takes 12, three
     * times as much. A crit on the sheep takes 3.
     */
    @Test
    void criticalHitsTripleQuadrupleOnZombiesAndGrowFromTheThirdInARow() {
        var zombie = world.spawn(EntityTypes.ZOMBIE, 1.0D, 0.0D);
        var sheep = world.spawn(EntityTypes.SHEEP, -1.0D, 0.0D);
        assertEquals(4.0F, critOn(zombie));
        assertEquals(4.0F, critOn(zombie));
        assertEquals(12.0F, critOn(zombie));
        assertEquals(3.0F, critOn(sheep));
    }

    /**
     * Two crits on the bear take 3 each. The plain hit 5 ticks later breaks the streak, so the
     * next crit is 3 again instead of growing. That plain hit also sweeps the bear 1.5 blocks to
     * the side, which must end at 26 health.
     */
    @Test
    void aPlainHitEndsTheStreakAndSweepsFourTimesHarder() {
        var bear = world.spawn(EntityTypes.POLAR_BEAR, 1.0D, 0.0D);
        var beside = world.spawn(EntityTypes.POLAR_BEAR, 1.0D, 1.5D);
        assertEquals(3.0F, critOn(bear));
        assertEquals(3.0F, critOn(bear));
        world.tick(5);
        world.player.attack(bear);
        assertEquals(26.0F, beside.getHealth());
        assertEquals(3.0F, critOn(bear));
    }

    /**
     * The player's rolls are fixed at 0.00001 so the rare leaf branch fires. Breaking the empty
     * position (3,0,0) returns false and drops nothing, while the oak leaves at (2,0,0) yield
     * exactly one golden apple.
     */
    @Test
    void breakingLeavesRarelyDropsAGoldenAppleAtThePlayer() {
        world.set(2, 0, 0, Blocks.OAK_LEAVES);
        world.player.setRandom(World.rolls(0.00001F));
        assertFalse(world.player.gameMode.destroyBlock(new BlockPos(3, 0, 0)));
        assertTrue(world.drops().isEmpty());
        assertTrue(world.player.gameMode.destroyBlock(new BlockPos(2, 0, 0)));
        assertEquals("[1 golden_apple]", world.drops().toString());
    }

    /**
     * Columns are type, forced roll, worn item and the expected drop list as printed. An empty CSV
     * column arrives as null, so the first three rows wear nothing. For example, a zombie at
     * 0.0001 adds a golden apple, and a sheep's copper helmet drops at 0.5 but not at 0.7.
     */
    @ParameterizedTest
    @CsvSource(delimiter = ';', value = {
            "iron_golem; 0.99; ; [3 iron_block]",
            "cow; 0.5; ; [2 leather, 2 leather]",
            "zombie; 0.0001; ; [1 golden_apple, 1 rotten_flesh]",
            "zombie; 0.5; diamond_chestplate; [1 diamond_chestplate (damage 432/528), 2 rotten_flesh, 2 rotten_flesh]",
            "sheep; 0.5; copper_helmet; [1 copper_helmet (damage 22/121)]",
            "sheep; 0.7; copper_helmet; []"})
    void deathDropsRerollWearAndAddBonusesByType(String type, float roll, String worn, String drops) {
        // The registry lookup is cast unchecked to a Mob type.
        Mob mob = world.spawn((EntityType<? extends Mob>) BuiltInRegistries.ENTITY_TYPE.getValue(type), 30.0D, 0.0D);
        if (worn != null) {
            Item item = BuiltInRegistries.ITEM.getValue(worn);
            EquipmentSlot slot = item.get(DataComponents.EQUIPPABLE).slot();
            mob.setItemSlot(slot, new ItemStack(item));
            // Only the zombie rows mark the worn slot as a guaranteed drop; the sheep rows leave
            // it unmarked.
            if (type.equals("zombie")) {
                mob.setGuaranteedDrop(slot);
            }
        }
        // Set after spawning, because spawn installs a 0.99 source. It is set before the kill so
        // the death-drop rolls use this value.
        mob.setRandom(World.rolls(roll));
        world.kill(mob);
        assertEquals(drops, world.drops().toString());
    }
}
