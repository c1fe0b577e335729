// Stand-in for the game's class.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    /** Opens the trading screen; the stand-in only tells so. */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Succeeds for any hand, while the game's villager passes when asleep or already trading.
        System.out.println(this + " trades with " + player);
        return InteractionResult.SUCCESS;
    }
}
