// Stand-in for the game's class.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Donkey extends Animal {
    public Donkey(EntityType<? extends Donkey> type, Level level) {
        super(type, level);
    }
}
