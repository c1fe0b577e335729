// Stand-in for the game's server console: starts the loader, puts one player in a level and reads commands.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.loader.ModLoader;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SheepRenderer;
import net.minecraft.client.renderer.entity.TurtleRenderer;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.SheepRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;

import ru.obrizo.hostileworld.access.HostileChickenAccess;
import ru.obrizo.hostileworld.access.HostileVillagerAccess;

public final class ServerConsole {
    private static final Map<EntityType<?>, EntityRendererProvider> RENDERERS = Map.of(
            EntityTypes.SHEEP, SheepRenderer::new, EntityTypes.TURTLE, TurtleRenderer::new, EntityTypes.VILLAGER, VillagerRenderer::new);
    private final ServerLevel level;
    private final ServerPlayer player;

    private ServerConsole(ServerLevel level, ServerPlayer player) {
        this.level = level;
        this.player = player;
    }

    public static void main(String[] args) throws IOException {
        // Reading a field of each class loads it, and loading it fills its registry.
        List.of(Blocks.AIR, Items.BONE, Enchantments.SHARPNESS);
        ModLoader.start();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        ServerPlayer player = new ServerPlayer(level);
        server.getPlayerList().placeNewPlayer(player);
        ServerConsole console = new ServerConsole(level, player);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                console.run(line.trim().split("\\s+"));
            }
        }
    }

    private void run(String[] a) {
        try {
            switch (a[0]) {
                case "summon" -> {
                    // Coordinates must be plain numbers; the game's summon also accepts relative ~
                    // and local ^ coordinates.
                    Entity entity = lookup(BuiltInRegistries.ENTITY_TYPE, a[1], "entity type").create(level, EntitySpawnReason.COMMAND);
                    if (entity == null) {
                        throw new NoSuchElementException("cannot summon " + a[1]);
                    }
                    entity.setPos(number(a[2]), number(a[3]), number(a[4]));
                    // The trailing word baby makes the mob young, which the game's summon does
                    // through entity data such as a negative Age instead.
                    if (entity instanceof LivingEntity living && a.length > 5 && a[5].equals("baby")) {
                        living.setBaby(true);
                    }
                    level.addFreshEntity(entity);
                }
                case "player" -> {
                    player.setPos(number(a[1]), number(a[2]), number(a[3]));
                    System.out.println(describe(player));
                }
                // Puts the stack in the one player's main hand with no target argument, where the
                // game's give takes target players and adds the stack to their inventory.
                case "give" -> {
                    player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(lookup(BuiltInRegistries.ITEM, a[1], "item"),
                            a.length > 2 ? Integer.parseInt(a[2]) : 1));
                    System.out.println(player + " holds " + player.getItemInHand(InteractionHand.MAIN_HAND));
                }
                case "equip" -> {
                    LivingEntity living = living(a[1]);
                    EquipmentSlot slot = EquipmentSlot.valueOf(a[2].toUpperCase());
                    living.setItemSlot(slot, new ItemStack(lookup(BuiltInRegistries.ITEM, a[3], "item")));
                    if (living instanceof Mob mob) {
                        mob.setGuaranteedDrop(slot);
                    }
                    System.out.println(describe(living));
                }
                case "setblock" -> level.setBlock(pos(a, 1), lookup(BuiltInRegistries.BLOCK, a[4], "block").defaultBlockState(), 3);
                case "drop" -> level.addFreshEntity(new ItemEntity(level, number(a[3]), number(a[4]), number(a[5]),
                        new ItemStack(lookup(BuiltInRegistries.ITEM, a[1], "item"), Integer.parseInt(a[2]))));
                case "ride" -> entity(a[1]).startRiding(entity(a[2]), true, true);
                // The level advances only through this command, unlike the game's server, which
                // ticks twenty times a second on its own.
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                        level.tick();
                    }
                }
                case "use" -> {
                    Entity entity = entity(a[1]);
                    System.out.println("use " + entity + ": " + entity.interact(player, InteractionHand.MAIN_HAND)
                            + ", hand " + player.getItemInHand(InteractionHand.MAIN_HAND));
                }
                case "attack" -> {
                    Entity target = entity(a[1]);
                    if (a.length > 2 && a[2].equals("crit")) {
                        // A critical hit is dealt while falling.
                        player.fallDistance = 1.0D;
                        player.setOnGround(false);
                    }
                    player.attack(target);
                }
                case "break" -> {
                    BlockPos pos = pos(a, 1);
                    System.out.println("break " + pos + ": " + player.gameMode.destroyBlock(pos));
                }
                case "kill" -> {
                    LivingEntity living = living(a[1]);
                    // Deals the entity's current health as damage, where the game's kill on a
                    // living entity deals the largest float value.
                    living.hurtServer(level, new DamageSource("kill", null, null), living.getHealth());
                }
                case "render" -> render(living(a[1]));
                case "list" -> level.getEntities().forEach(entity -> System.out.println(describe(entity)));
                default -> System.out.println("unknown command: " + a[0]);
            }
        } catch (NoSuchElementException e) {
            System.out.println(e.getMessage());
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            System.out.println("bad arguments for " + a[0]);
        }
    }

    private static <T> T lookup(Registry<T> registry, String name, String kind) {
        T value = registry.getValue(name);
        if (value == null) {
            throw new NoSuchElementException("unknown " + kind + ": " + name);
        }
        return value;
    }

    private static double number(String text) {
        return Double.parseDouble(text);
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private Entity entity(String id) {
        return level.getEntities().stream().filter(entity -> String.valueOf(entity.getId()).equals(id)).findFirst()
                .orElseThrow(() -> new NoSuchElementException("unknown entity id: " + id));
    }

    private LivingEntity living(String id) {
        if (entity(id) instanceof LivingEntity living) {
            return living;
        }
        throw new NoSuchElementException("not a living entity: " + id);
    }

    private static String describe(Entity entity) {
        StringBuilder line = new StringBuilder(String.format("%s at (%.2f, %.2f, %.2f)", entity, entity.getX(), entity.getY(), entity.getZ()));
        if (entity instanceof LivingEntity living) {
            line.append(String.format(" health %.1f/%.1f pose %s", living.getHealth(), living.getMaxHealth(), living.getPose()));
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                if (!living.getItemBySlot(slot).isEmpty()) {
                    line.append(' ').append(slot.name().toLowerCase()).append('=').append(living.getItemBySlot(slot));
                }
            }
        }
        if (entity instanceof Mob mob && mob.getTarget() != null) {
            line.append(" target ").append(mob.getTarget());
        }
        if (entity.getVehicle() != null) {
            line.append(" riding ").append(entity.getVehicle());
        }
        if (entity instanceof HostileVillagerAccess villager) {
            line.append(villager.hostileworld$isTamed() ? " tamed" : " not tamed");
        } else if (entity instanceof Chicken && entity instanceof HostileChickenAccess chicken) {
            line.append(chicken.hostileworld$isTamed() ? " tamed" : " not tamed");
        }
        return line.toString();
    }

    /** Draws the mob as the client would and prints each piece submitted, and a sheep's wool colour. */
    private void render(LivingEntity entity) {
        EntityRendererProvider provider = RENDERERS.get(entity.getType());
        if (provider == null) {
            throw new NoSuchElementException("no renderer for " + entity);
        }
        draw(provider.create(new EntityRendererProvider.Context()), (Mob) entity);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Mob, S extends LivingEntityRenderState> void draw(AgeableMobRenderer<T, S, ?> renderer, Mob mob) {
        S state = renderer.createRenderState();
        renderer.extractRenderState((T) mob, state, 1.0F);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(state, new PoseStack(), collector, 15728880);
        System.out.println("rendered " + mob + ": " + collector.nodes().size() + " armour pieces");
        collector.nodes().forEach(node -> System.out.println("  " + node));
        if (state instanceof SheepRenderState sheep) {
            System.out.println("  wool " + sheep.woolColor);
        }
    }
}
