/*
 * Intercepts command execution at its start and lets the ExecuteCallback event veto it. The player
 * from the parse context's source is wrapped as a Player built from method_5667 and the
 * connection's method_48107, and a true result from the invoker cancels the run.
 */
package cn.drabedor.authenticate.mixin;

import cn.drabedor.authenticate.event.Player;
import cn.drabedor.authenticate.event.ServerPlayerCallbacks;

import com.mojang.brigadier.ParseResults;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2170.class)
public class CommandManagerMixin {

    @Inject(at = @At("HEAD"), method = "method_9249", cancellable = true)
    public void onExecuteCommand(ParseResults<class_2168> parseResults, String command, CallbackInfo ci) {
        class_3222 player = parseResults.getContext().getSource().method_44023();
        // When method_44023 yields null, no event fires and the command proceeds unchanged.
        if (player != null) {
            if (ServerPlayerCallbacks.ExecuteCallback.Companion.getEVENT().getInvoker().cancel(new Player(player.method_5667(), player.field_13987.method_48107()), command)) {
                // Cancelling at HEAD means the original method body never runs.
                ci.cancel();
            }
        }
    }
}
