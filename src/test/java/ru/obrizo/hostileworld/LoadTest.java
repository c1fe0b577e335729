package ru.obrizo.hostileworld;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.ModLoader;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.zombie.Zombie;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loaderStartsTheModAndAZombieTargetsThePlayer() {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            ModLoader.start();
        } finally {
            System.setErr(err);
        }
        assertTrue(captured.toString().contains("Hostile World loaded: every mob is now a threat."), captured.toString());

        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        ServerPlayer player = new ServerPlayer(level);
        server.getPlayerList().placeNewPlayer(player);
        Zombie zombie = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.COMMAND);
        zombie.setPos(5.0D, 0.0D, 0.0D);
        level.addFreshEntity(zombie);
        for (int i = 0; i < 8; i++) {
            level.tick();
        }
        assertSame(player, zombie.getTarget());
    }
}
