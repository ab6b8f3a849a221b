/*
 * Fires the ConnectCallback event after method_14570 has returned, handing listeners a Player plus
 * a reply function. Through that reply a listener can send the player a text message, disconnect
 * them, do both, or do neither.
 */
package cn.drabedor.authenticate.mixin;

import cn.drabedor.authenticate.event.Player;
import cn.drabedor.authenticate.event.ServerPlayerCallbacks;

import kotlin.Unit;

import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_8792;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3324.class)
public class PlayerManagerMixin {

    @Inject(at = @At("RETURN"), method = "method_14570")
    public void onPlayerConnect(class_2535 connection, class_3222 player, class_8792 clientData, CallbackInfo ci) {
        // The lambda takes two nullable strings, and each non-null one is turned into a literal
        // text through method_43470.
        ServerPlayerCallbacks.ConnectCallback.Companion.getEVENT().getInvoker().connect(new Player(player.method_5667(), player.field_13987.method_48107()), (send, disconnect) -> {
            if (send != null) {
                // This branch runs before the disconnect branch, so when both strings are set the
                // message is sent first.
                player.method_64398(class_2561.method_43470(send));
            }
            if (disconnect != null) {
                player.field_13987.method_52396(class_2561.method_43470(disconnect));
            }
            // Unit.INSTANCE satisfies the Kotlin function type's return value.
            return Unit.INSTANCE;
        });
    }
}
