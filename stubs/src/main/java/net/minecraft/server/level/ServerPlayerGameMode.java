// Stand-in for the game's class.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /** Breaks the block, with its drop unless in creative; air and unbreakable blocks fail. */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = (ServerLevel) player.level();
        BlockState state = level.getBlockState(pos);
        boolean creative = player.getAbilities().instabuild;
        if (state.isAir() || (state.getDestroySpeed(level, pos) < 0.0F && !creative)) {
            return false;
        }
        return level.destroyBlock(pos, !creative, player);
    }
}
