/*
 * Hooks six packet-handling methods of class_3244 so that, before each one runs, an event from
 * ServerPlayerCallbacks is asked whether to cancel it. Each hook wraps the shadowed field_14140 in
 * a new Player and passes it to that event's invoker. A true result cancels the handler. Only the
 * chat hook also passes packet data.
 */
package cn.drabedor.authenticate.mixin;

import cn.drabedor.authenticate.event.Player;
import cn.drabedor.authenticate.event.ServerPlayerCallbacks;

import net.minecraft.class_2797;
import net.minecraft.class_2824;
import net.minecraft.class_2828;
import net.minecraft.class_2846;
import net.minecraft.class_2885;
import net.minecraft.class_2886;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin {
    /**
     * Shadow binds this to the same-named field of the class_3244 instance the mixin is applied
     * to. It is only read here.
     */
    @Shadow
    public class_3222 field_14140;

    /**
     * HEAD injection with cancellable = true lets ci.cancel() return from method_12048 before any
     * of its own code runs.
     */
    @Inject(at = @At("HEAD"), method = "method_12048", cancellable = true)
    public void onChatMessage(class_2797 packet, CallbackInfo ci) {
        // A new Player is built on every packet from method_5667 and field_13987's method_48107.
        // Nothing is cached between calls. comp_945 is also handed to the listener.
        if (ServerPlayerCallbacks.ChatMessageCallback.Companion.getEVENT().getInvoker().cancel(new Player(field_14140.method_5667(), field_14140.field_13987.method_48107()), packet.comp_945())) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "method_12066", cancellable = true)
    public void onPlayerAction(class_2846 packet, CallbackInfo ci) {
        // The packet is not forwarded, so listeners decide from the player alone.
        if (ServerPlayerCallbacks.ActionCallback.Companion.getEVENT().getInvoker().cancel(new Player(field_14140.method_5667(), field_14140.field_13987.method_48107()))) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "method_12063", cancellable = true)
    public void onPlayerMove(class_2828 packet, CallbackInfo ci) {
        // Cancelling skips the whole of method_12063 for this packet.
        if (ServerPlayerCallbacks.MoveCallback.Companion.getEVENT().getInvoker().cancel(new Player(field_14140.method_5667(), field_14140.field_13987.method_48107()))) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "method_12046", cancellable = true)
    public void onPlayerInteractBlock(class_2885 packet, CallbackInfo ci) {
        // The same check as above, applied to method_12046.
        if (ServerPlayerCallbacks.InteractBlockCallback.Companion.getEVENT().getInvoker().cancel(new Player(field_14140.method_5667(), field_14140.field_13987.method_48107()))) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "method_12065", cancellable = true)
    public void onPlayerInteractItem(class_2886 packet, CallbackInfo ci) {
        // The same check as above, applied to method_12065.
        if (ServerPlayerCallbacks.InteractItemCallback.Companion.getEVENT().getInvoker().cancel(new Player(field_14140.method_5667(), field_14140.field_13987.method_48107()))) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "method_12062", cancellable = true)
    public void onPlayerInteractEntity(class_2824 packet, CallbackInfo ci) {
        // The same check as above, applied to method_12062.
        if (ServerPlayerCallbacks.InteractEntityCallback.Companion.getEVENT().getInvoker().cancel(new Player(field_14140.method_5667(), field_14140.field_13987.method_48107()))) {
            ci.cancel();
        }
    }
}
