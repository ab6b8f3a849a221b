package cn.drabedor.authenticate.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.UUID;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Mixin into class_1297 whose two flags subclasses may replace; here both keep the game's value.
 */
@Mixin(class_1297.class)
public class EntityMixin {
    @Shadow
    protected UUID field_6021;

    /**
     * Runs at each return of method_5655, and its result replaces the game's; here it hands that
     * result back unchanged.
     */
    @ModifyReturnValue(at = @At("RETURN"), method = "method_5655")
    public boolean isInvulnerable(boolean original) {
        return original;
    }

    @ModifyReturnValue(at = @At("RETURN"), method = "method_5767")
    public boolean isInvisible(boolean original) {
        return original;
    }
}
