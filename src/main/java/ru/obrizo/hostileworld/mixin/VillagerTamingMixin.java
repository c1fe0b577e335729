/*
 * Tames a villager after three feedings with any item that has a food component, and exposes the
 * tamed flag through HostileVillagerAccess. The hook runs before vanilla mobInteract. Once the
 * villager is tamed, the hook steps aside. Until then, it takes food, counts it and shows hearts,
 * and refuses every other item.
 */
package ru.obrizo.hostileworld.mixin;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.obrizo.hostileworld.access.HostileVillagerAccess;

/**
 * Жителя приручают, кормя его любой съедобной пищей три раза. После приручения
 * у него забирается предмет из основной руки и сбрасывается цель.
 */
@Mixin(Villager.class)
public abstract class VillagerTamingMixin implements HostileVillagerAccess {
    @Unique
    private int hostileworld$foodCount;

    @Unique
    private boolean hostileworld$tamed;

    @Override
    public boolean hostileworld$isTamed() {
        return hostileworld$tamed;
    }

    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void hostileworld$feedVillager(Player player, InteractionHand hand,
                                             CallbackInfoReturnable<InteractionResult> cir) {
        Villager villager = (Villager) (Object) this;
        ItemStack stack = player.getItemInHand(hand);
        // Once tamed, the hook returns without setting a result, so the vanilla interaction runs
        // as usual.
        if (hostileworld$tamed) {
            return;
        }

        // Any stack with a food component counts, whatever its nutrition; creative players keep
        // the item.
        if (stack.get(DataComponents.FOOD) != null) {
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
            hostileworld$foodCount++;
            if (villager.level() instanceof ServerLevel server) {
                server.sendParticles(
                        ParticleTypes.HEART,
                        villager.getX(), villager.getY() + 1.4, villager.getZ(),
                        3,
                        0.35,
                        0.35,
                        0.35,
                        0.02
                );
            }

            // Example: bread, then a carrot, then an apple give counts 1, 2 and 3. The third
            // feeding tames the villager, empties its main hand, clears its target and adds a
            // larger burst of hearts to the three shown for each feeding.
            if (hostileworld$foodCount >= 3) {
                hostileworld$tamed = true;
                villager.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                villager.setTarget(null);
                if (villager.level() instanceof ServerLevel server) {
                    server.sendParticles(
                            ParticleTypes.HEART,
                            villager.getX(), villager.getY() + 1.6, villager.getZ(),
                            8,
                            0.45,
                            0.5,
                            0.45,
                            0.03
                    );
                }
            }
            // Every feeding, including the taming one, cancels the vanilla interaction.
            cir.setReturnValue(InteractionResult.SUCCESS);
        } else {
            // A non-food item, or an empty hand, returns FAIL and cancels vanilla handling, so an
            // untamed villager offers no other interaction.
            cir.setReturnValue(InteractionResult.FAIL);
        }
    }
}
