package ru.obrizo.hostileworld;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/** A level with one player at the origin, as the console sets it up. */
final class World {
    final ServerLevel level = new ServerLevel(new MinecraftServer());
    final ServerPlayer player = new ServerPlayer(level);

    World() {
        level.getServer().getPlayerList().placeNewPlayer(player);
    }

    /**
     * Spawns on the ground with every roll at 0.99, so no rare branch fires unless a test says so.
     * An id that is a multiple of 4 is passed over, so periodic steps are tested off that grid.
     */
    <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.create(level, EntitySpawnReason.COMMAND);
        if (entity.getId() % 4 == 0) {
            entity = type.create(level, EntitySpawnReason.COMMAND);
        }
        entity.setPos(x, 0.0D, z);
        entity.setRandom(rolls(0.99F));
        level.addFreshEntity(entity);
        return entity;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    void set(int x, int y, int z, Block block) {
        level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
    }

    Block block(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    void kill(LivingEntity entity) {
        entity.hurtServer(level, new DamageSource("kill", null, null), entity.getHealth());
    }

    List<ItemStack> drops() {
        return level.getEntities().stream().filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).getItem()).toList();
    }

    /** Every float roll gives the value, nextInt its share of the bound. */
    static RandomSource rolls(float value) {
        return new RandomSource() {
            @Override
            public float nextFloat() {
                return value;
            }

            @Override
            public int nextInt(int bound) {
                return (int) (value * bound);
            }

            @Override
            public boolean nextBoolean() {
                return value < 0.5F;
            }
        };
    }
}
