/*
 * Lets a player tame a chicken by feeding it one seed, once per chicken. The mixin targets Animal,
 * so every animal gets the flag and the hook, but the hook returns at once for anything that is
 * not a Chicken. The flag is exposed through HostileChickenAccess, so for other animals it stays
 * false.
 */
package ru.obrizo.hostileworld.mixin;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.obrizo.hostileworld.access.HostileChickenAccess;

/**
 * Первое приручение: курицу можно один раз покормить семенами.
 */
@Mixin(Animal.class)
public abstract class ChickenTamingMixin implements HostileChickenAccess {
    /**
     * Starts false and only ever becomes true, on the first seed feeding; nothing here clears it.
     */
    @Unique
    private boolean hostileworld$tamed;

    @Override
    public boolean hostileworld$isTamed() {
        return hostileworld$tamed;
    }

    /**
     * Runs before the vanilla interaction and cancels it only when taming happens, so other items,
     * and seeds given to a tamed chicken, still reach the vanilla logic.
     */
    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void hostileworld$tameWithSeeds(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        if (!((Object) this instanceof Chicken)) {
            return;
        }

        ItemStack stack = player.getItemInHand(hand);
        // Wheat, melon and pumpkin seeds all count the same.
        boolean seed = stack.is(Items.WHEAT_SEEDS)
                || stack.is(Items.MELON_SEEDS)
                || stack.is(Items.PUMPKIN_SEEDS);

        if (!seed || hostileworld$tamed) {
            return;
        }

        hostileworld$tamed = true;
        // Creative players keep the seed; anyone else loses one from the stack.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }

        Chicken chicken = (Chicken) (Object) this;
        // Hearts are spawned only on the server, which sends them to clients; on the client the
        // flag still flips but no particles are sent from here.
        if (chicken.level() instanceof ServerLevel server) {
            server.sendParticles(
                    ParticleTypes.HEART,
                    chicken.getX(),
                    chicken.getY() + 0.8,
                    chicken.getZ(),
                    8,
                    0.3,
                    0.3,
                    0.3,
                    0.02
            );
        }

        // Setting a return value cancels the rest of mobInteract, so the seed is not also handled
        // by vanilla code.
        cir.setReturnValue(InteractionResult.SUCCESS);
    }
}
