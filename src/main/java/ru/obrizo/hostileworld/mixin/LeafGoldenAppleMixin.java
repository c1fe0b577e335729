/*
 * Gives a 1 in 20,000 chance that a leaf block a player breaks drops a golden apple. The HEAD hook
 * rolls the chance while the block is still there and stores the result in a field. The RETURN
 * hook spawns the apple only if destroyBlock returned true, then resets the field.
 */
package ru.obrizo.hostileworld.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Крайне редкое золотое яблоко падает только когда игрок реально сломал блок листвы.
 * Блок проверяем в HEAD, пока он ещё на месте, а дроп создаём в RETURN, когда
 * известно, что ломание удалось.
 */
@Mixin(ServerPlayerGameMode.class)
public abstract class LeafGoldenAppleMixin {
    @Shadow
    @Final
    protected ServerPlayer player;

    /**
     * Carries the roll from the HEAD hook to the RETURN hook of the same destroyBlock call, one
     * per game mode instance.
     */
    private boolean hostileworld$rareGoldenApple;

    @Inject(method = "destroyBlock", at = @At("HEAD"))
    private void hostileworld$checkLeaves(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        BlockState state = player.level().getBlockState(pos);
        // 0.00005 is 1/20,000, and because && short-circuits, the random draw is made only for
        // leaves.
        hostileworld$rareGoldenApple = state.getBlock() instanceof LeavesBlock
                && player.getRandom().nextFloat() < 0.00005F;
    }

    @Inject(method = "destroyBlock", at = @At("RETURN"))
    private void hostileworld$dropGoldenApple(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // The apple spawns at the player, not at the broken block.
        if (cir.getReturnValue() && hostileworld$rareGoldenApple
                        && player.level() instanceof ServerLevel server) {
            player.spawnAtLocation(server, new ItemStack(Items.GOLDEN_APPLE));
        }
        // Cleared on every exit, whether or not an apple dropped, so the flag is false between
        // calls.
        hostileworld$rareGoldenApple = false;
    }
}
