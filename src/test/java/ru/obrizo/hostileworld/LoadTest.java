/*
 * Starts the mod through ModLoader.start and checks that it both initialised and had each of its
 * mixins merged into the intended class. Standard error is captured around the start so the mod's
 * greeting can be found. Each target class is then searched by reflection for a declared method
 * that carries Mixin's MixinMerged annotation from the matching mixin. A zombie spawned afterwards
 * must target the player within 8 ticks, which shows the merged code running.
 */
package ru.obrizo.hostileworld;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import net.fabricmc.loader.ModLoader;
import net.minecraft.world.entity.EntityTypes;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class LoadTest {
    /**
     * Maps each mixin's simple name to the binary name of the class it must be merged into. Four
     * entries are client renderer classes, which the loader also transforms.
     */
    private static final Map<String, String> TARGETS = Map.ofEntries(
            Map.entry("ChickenTamingMixin", "net.minecraft.world.entity.animal.Animal"),
            Map.entry("CreeperPowerMixin", "net.minecraft.world.entity.monster.Creeper"),
            Map.entry("CriticalZombieMixin", "net.minecraft.world.entity.player.Player"),
            Map.entry("DeathDropsMixin", "net.minecraft.world.entity.LivingEntity"),
            Map.entry("LeafGoldenAppleMixin", "net.minecraft.server.level.ServerPlayerGameMode"),
            Map.entry("MobHostilityMixin", "net.minecraft.world.entity.Mob"),
            Map.entry("SnowballDamageMixin", "net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball"),
            Map.entry("VillagerTamingMixin", "net.minecraft.world.entity.npc.villager.Villager"),
            Map.entry("LivingEntityRenderStateMixin", "net.minecraft.client.renderer.entity.state.LivingEntityRenderState"),
            Map.entry("SheepRendererMixin", "net.minecraft.client.renderer.entity.SheepRenderer"),
            Map.entry("TurtleRendererMixin", "net.minecraft.client.renderer.entity.TurtleRenderer"),
            Map.entry("VillagerRendererMixin", "net.minecraft.client.renderer.entity.VillagerRenderer"));

    @Test
    void loaderStartsTheModAndAppliesEveryMixin() throws Exception {
        // The original stream is kept so the finally block restores it even if start throws;
        // otherwise later output would go into the buffer.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            ModLoader.start();
        } finally {
            System.setErr(err);
        }
        // The whole captured log is the failure message, so a missing greeting shows what was
        // printed instead.
        assertTrue(log.toString().contains("Hostile World loaded: every mob is now a threat."), log.toString());
        for (Map.Entry<String, String> entry : TARGETS.entrySet()) {
            // A target passes when any of its declared methods has a MixinMerged annotation whose
            // mixin name ends with the dot and the simple name. The mixin package therefore does
            // not need to be spelled out.
            assertTrue(Arrays.stream(Class.forName(entry.getValue()).getDeclaredMethods())
                    .map(method -> method.getAnnotation(MixinMerged.class))
                    .anyMatch(merged -> merged != null && merged.mixin().endsWith("." + entry.getKey())), entry.getKey());
        }

        World world = new World();
        var zombie = world.spawn(EntityTypes.ZOMBIE, 5.0D, 0.0D);
        world.tick(8);
        assertSame(world.player, zombie.getTarget());
    }
}
