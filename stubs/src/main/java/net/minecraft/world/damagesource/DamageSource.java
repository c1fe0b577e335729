// Stand-in for the game's class.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** A damage type, the entity that dealt the blow and the entity behind it (the attacker). */
public record DamageSource(String type, Entity directEntity, Entity getEntity) {
    @Override
    public String toString() {
        return getEntity != null ? type + " by " + getEntity : type;
    }
}
