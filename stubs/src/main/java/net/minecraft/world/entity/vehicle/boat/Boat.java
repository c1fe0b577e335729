// Stand-in for the game's class.
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Boat extends AbstractBoat {
    /**
     * Takes no drop item, unlike the game's constructor.
     */
    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }
}
