// Stand-in for the game's class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Entities, blocks and time. Blocks live in a map: below y = 0 is stone, elsewhere air unless set.
 * Day is the first half of every 24000 ticks.
 */
public abstract class Level {
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final DamageSources damageSources = new DamageSources();
    private long dayTime;

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public boolean isBrightOutside() {
        return dayTime % 24000L < 12000L;
    }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : (pos.y() < 0 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Ignores flags and always returns true; in the game the flags choose neighbour and client
        // updates, and false means nothing changed.
        blocks.put(pos, state);
        System.out.println("block at " + pos + " set to " + state);
        return true;
    }

    /** Replaces the block with air and, when asked, drops the item of the same id if there is one. */
    public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        blocks.put(pos, Blocks.AIR.defaultBlockState());
        System.out.println("block " + state + " at " + pos + " destroyed by " + breaker);
        // Drops the item sharing the block's id; the game uses the block's loot table, so stone
        // gives cobblestone.
        Item item = BuiltInRegistries.ITEM.getValue(BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath());
        if (drop && item != null) {
            addFreshEntity(new ItemEntity(this, pos.x() + 0.5D, pos.y(), pos.z() + 0.5D, new ItemStack(item)));
        }
        return true;
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        System.out.printf("spawned %s at (%.2f, %.2f, %.2f)%n", entity, entity.getX(), entity.getY(), entity.getZ());
        return true;
    }

    public List<Entity> getEntities() {
        return entities.stream().filter(entity -> !entity.isRemoved()).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box)
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** The nearest player that is not a spectator within the distance, or anywhere if it is negative. */
    public Player getNearestPlayer(Entity entity, double maxDistance) {
        Player nearest = null;
        for (Entity candidate : entities) {
            if (!(candidate instanceof Player player) || player.isRemoved() || player.isSpectator()) {
                continue;
            }
            double distance = player.distanceToSqr(entity);
            if ((maxDistance < 0.0D || distance < maxDistance * maxDistance)
                    && (nearest == null || distance < nearest.distanceToSqr(entity))) {
                nearest = player;
            }
        }
        return nearest;
    }

    /**
     * Hurts every living entity but the source within twice the power, from power * 14 + 1 at the
     * centre down to 1 at the edge.
     */
    public void explode(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        System.out.printf("explosion at (%.2f, %.2f, %.2f), power %.1f%n", x, y, z, power);
        // The interaction is ignored: no blocks break and nothing is knocked back, unlike the
        // game.
        if (!(this instanceof ServerLevel server)) {
            return;
        }
        double radius = power * 2.0D;
        for (LivingEntity entity : getEntitiesOfClass(LivingEntity.class, new AABB(x, y, z, x, y, z).inflate(radius),
                entity -> entity != source && entity.isAlive())) {
            double dx = entity.getX() - x;
            double dy = entity.getY() - y;
            double dz = entity.getZ() - z;
            // Distance alone sets the impact; the game also scales it by how much of the entity is
            // exposed, so blocks in between shield it.
            double impact = 1.0D - Math.sqrt(dx * dx + dy * dy + dz * dz) / radius;
            if (impact > 0.0D) {
                entity.hurtServer(server, damageSources.explosion(source), (float) ((impact * impact + impact) / 2.0D * 7.0D * radius + 1.0D));
            }
        }
    }

    /** Ticks every entity present at the start of the tick, then forgets the removed ones. */
    public void tick() {
        dayTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    public enum ExplosionInteraction {
        NONE, MOB, TNT
    }
}
