/*
 * Hooks the item scanner into container screens, with each injection running at the end of its
 * target method. Screen setup hands the screen's handler to InventoryScanner.onScreenOpened, and
 * each container tick rescans that handler. Each drawn slot goes to SlotOverlayRenderer, and
 * removal of the screen calls InventoryScanner.onScreenClosed.
 */
package pt.pelvatia.itemseeker.mixin;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pt.pelvatia.itemseeker.gui.SlotOverlayRenderer;
import pt.pelvatia.itemseeker.inventory.InventoryScanner;

@Mixin(class_465.class)
public abstract class HandledScreenMixin {
    /**
     * Shadowed so the hooks can read the handler whose slots are scanned.
     */
    @Shadow @Final protected class_1703 field_2797;

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void itemseeker$init(CallbackInfo info) {
        InventoryScanner.onScreenOpened(field_2797);
    }

    @Inject(method = "method_37432", at = @At("TAIL"))
    private void itemseeker$tick(CallbackInfo info) {
        InventoryScanner.scan(field_2797);
    }

    /**
     * Runs after the slot itself is drawn, so the overlay lands on top of it.
     */
    @Inject(method = "method_2385", at = @At("TAIL"))
    private void itemseeker$drawSlot(class_332 context, class_1735 slot, CallbackInfo info) {
        SlotOverlayRenderer.render(context, slot);
    }

    @Inject(method = "method_25432", at = @At("TAIL"))
    private void itemseeker$removed(CallbackInfo info) {
        InventoryScanner.onScreenClosed();
    }
}
