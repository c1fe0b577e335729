// Stand-in for the game's class.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class DamageSources {
    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource("mob_attack", mob, mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player_attack", player, player);
    }

    public DamageSource thrown(Entity projectile, Entity owner) {
        return new DamageSource("thrown", projectile, owner);
    }

    public DamageSource explosion(Entity source) {
        return new DamageSource("explosion", source, source);
    }

    /**
     * Makes a new source per call; the game returns one shared source.
     */
    public DamageSource onFire() {
        return new DamageSource("on_fire", null, null);
    }
}
