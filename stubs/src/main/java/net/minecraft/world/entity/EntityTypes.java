// Stand-in for the game's class.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.animal.bee.Bee;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.equine.Donkey;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.Mule;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.animal.feline.Ocelot;
import net.minecraft.world.entity.animal.fish.Cod;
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
import net.minecraft.world.entity.vehicle.boat.Boat;

/** Every type with its width, height and base max health. */
public final class EntityTypes {
    public static final EntityType<Player> PLAYER = register("player", null, 0.6F, 1.8F, 20.0D);
    public static final EntityType<Bee> BEE = register("bee", Bee::new, 0.7F, 0.6F, 10.0D);
    public static final EntityType<Chicken> CHICKEN = register("chicken", Chicken::new, 0.4F, 0.7F, 4.0D);
    public static final EntityType<Cow> COW = register("cow", Cow::new, 0.9F, 1.4F, 10.0D);
    /**
     * Horses, donkeys and mules get a width of 1.4 and one fixed max health here, while the game
     * makes them 1.3964844 wide and rolls each animal's health between 15 and 30.
     */
    public static final EntityType<Donkey> DONKEY = register("donkey", Donkey::new, 1.4F, 1.5F, 20.0D);
    public static final EntityType<Horse> HORSE = register("horse", Horse::new, 1.4F, 1.6F, 22.0D);
    public static final EntityType<Mule> MULE = register("mule", Mule::new, 1.4F, 1.6F, 20.0D);
    public static final EntityType<Cat> CAT = register("cat", Cat::new, 0.6F, 0.7F, 10.0D);
    public static final EntityType<Ocelot> OCELOT = register("ocelot", Ocelot::new, 0.6F, 0.7F, 10.0D);
    public static final EntityType<Cod> COD = register("cod", Cod::new, 0.5F, 0.3F, 3.0D);
    public static final EntityType<Goat> GOAT = register("goat", Goat::new, 0.9F, 1.3F, 10.0D);
    public static final EntityType<IronGolem> IRON_GOLEM = register("iron_golem", IronGolem::new, 1.4F, 2.7F, 100.0D);
    public static final EntityType<Nautilus> NAUTILUS = register("nautilus", Nautilus::new, 0.875F, 0.95F, 15.0D);
    public static final EntityType<Parrot> PARROT = register("parrot", Parrot::new, 0.5F, 0.9F, 6.0D);
    public static final EntityType<Pig> PIG = register("pig", Pig::new, 0.9F, 0.9F, 10.0D);
    public static final EntityType<PolarBear> POLAR_BEAR = register("polar_bear", PolarBear::new, 1.4F, 1.4F, 30.0D);
    public static final EntityType<Sheep> SHEEP = register("sheep", Sheep::new, 0.9F, 1.3F, 8.0D);
    public static final EntityType<Turtle> TURTLE = register("turtle", Turtle::new, 1.2F, 0.4F, 30.0D);
    public static final EntityType<Creeper> CREEPER = register("creeper", Creeper::new, 0.6F, 1.7F, 20.0D);
    public static final EntityType<EnderMan> ENDERMAN = register("enderman", EnderMan::new, 0.6F, 2.9F, 40.0D);
    public static final EntityType<Ravager> RAVAGER = register("ravager", Ravager::new, 1.95F, 2.2F, 100.0D);
    public static final EntityType<Silverfish> SILVERFISH = register("silverfish", Silverfish::new, 0.4F, 0.3F, 8.0D);
    public static final EntityType<Evoker> EVOKER = register("evoker", Evoker::new, 0.6F, 1.95F, 24.0D);
    public static final EntityType<Pillager> PILLAGER = register("pillager", Pillager::new, 0.6F, 1.95F, 24.0D);
    public static final EntityType<Vindicator> VINDICATOR = register("vindicator", Vindicator::new, 0.6F, 1.95F, 24.0D);
    public static final EntityType<Piglin> PIGLIN = register("piglin", Piglin::new, 0.6F, 1.95F, 16.0D);
    public static final EntityType<PiglinBrute> PIGLIN_BRUTE = register("piglin_brute", PiglinBrute::new, 0.6F, 1.95F, 50.0D);
    public static final EntityType<Skeleton> SKELETON = register("skeleton", Skeleton::new, 0.6F, 1.99F, 20.0D);
    public static final EntityType<Spider> SPIDER = register("spider", Spider::new, 1.4F, 0.9F, 16.0D);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 0.6F, 1.95F, 20.0D);
    public static final EntityType<Drowned> DROWNED = register("drowned", Drowned::new, 0.6F, 1.95F, 20.0D);
    public static final EntityType<Husk> HUSK = register("husk", Husk::new, 0.6F, 1.95F, 20.0D);
    public static final EntityType<ZombifiedPiglin> ZOMBIFIED_PIGLIN = register("zombified_piglin", ZombifiedPiglin::new, 0.6F, 1.95F, 20.0D);
    public static final EntityType<Villager> VILLAGER = register("villager", Villager::new, 0.6F, 1.95F, 20.0D);
    public static final EntityType<WanderingTrader> WANDERING_TRADER = register("wandering_trader", WanderingTrader::new, 0.6F, 1.95F, 20.0D);
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25F, 0.25F, 0.0D);
    public static final EntityType<PrimedTnt> TNT = register("tnt", PrimedTnt::new, 0.98F, 0.98F, 0.0D);
    public static final EntityType<Snowball> SNOWBALL = register("snowball", Snowball::new, 0.25F, 0.25F, 0.0D);
    public static final EntityType<LlamaSpit> LLAMA_SPIT = register("llama_spit", LlamaSpit::new, 0.25F, 0.25F, 0.0D);
    public static final EntityType<Boat> OAK_BOAT = register("oak_boat", Boat::new, 1.375F, 0.5625F, 0.0D);

    private EntityTypes() {
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityType.EntityFactory<T> factory,
                                                             float width, float height, double maxHealth) {
        return BuiltInRegistries.ENTITY_TYPE.register(name, new EntityType<>(factory, width, height, maxHealth));
    }
}
