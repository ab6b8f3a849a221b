/*
 * Overrides the invulnerable and invisible results from EntityMixin for class_3222 with values
 * from the InvulnerableCallback and InvisibleCallback events. Both build a Player from field_6021
 * and the shadowed connection's method_48107.
 */
package cn.drabedor.authenticate.mixin;

import cn.drabedor.authenticate.event.Player;
import cn.drabedor.authenticate.event.ServerPlayerCallbacks;

import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin extends EntityMixin {

    /**
     * Shadowed so the mixin can read the target class's own field.
     */
    @Shadow
    public class_3244 field_13987;

    @Override
    public boolean isInvulnerable(boolean original) {
        // The original value is discarded, and the event invoker alone decides the result.
        return ServerPlayerCallbacks.InvulnerableCallback.Companion.getEVENT().getInvoker().value(new Player(this.field_6021, field_13987.method_48107()));
    }

    @Override
    public boolean isInvisible(boolean original) {
        return ServerPlayerCallbacks.InvisibleCallback.Companion.getEVENT().getInvoker().value(new Player(this.field_6021, field_13987.method_48107()));
    }
}
