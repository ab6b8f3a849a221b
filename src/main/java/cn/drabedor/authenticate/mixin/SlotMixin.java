/*
 * Makes the item-taking check class_1735.method_7674 take its answer for a class_3222 player from
 * the TakeItemsCallback listeners; for any other class_1657 the game's own code runs.
 */
package cn.drabedor.authenticate.mixin;

import cn.drabedor.authenticate.event.Player;
import cn.drabedor.authenticate.event.ServerPlayerCallbacks;

import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin into class_1735 so the take items callbacks decide whether a server player may take items.
 */
@Mixin(class_1735.class)
public class SlotMixin {

    @Inject(at = @At("HEAD"), method = "method_7674", cancellable = true)
    public void canTakeItems(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
        if (player instanceof class_3222 serverPlayer) {
            // setReturnValue on this cancellable head injection skips the original body; the
            // Player is built as in AuthenticateCommand, so its key matches loggedIn.
            cir.setReturnValue(ServerPlayerCallbacks.TakeItemsCallback.Companion.getEVENT().getInvoker().value(new Player(serverPlayer.method_5667(), serverPlayer.field_13987.method_48107())));
        }
    }
}
