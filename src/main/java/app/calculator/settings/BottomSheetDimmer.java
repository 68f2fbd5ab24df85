/*
 * Fades a given view as a bottom sheet is dragged. The constructor looks up the sheet's
 * BottomSheetBehavior and registers a DimCallback that turns the slide offset into the view's
 * alpha.
 */
package app.calculator.settings;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetDimmer {
   public final BottomSheetBehavior<View> behavior;
   public final DimCallback dimCallback;

   public BottomSheetDimmer(View viewToDim, View bottomSheet) {
      super();
      // BottomSheetBehavior.from throws if the sheet's layout params carry no BottomSheetBehavior.
      BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from(bottomSheet);
      this.behavior = sheetBehavior;
      this.dimCallback = new BottomSheetDimmer.DimCallback(viewToDim);
      BottomSheetBehavior<View> callbackOwner = this.behavior;
      // Register the callback only once
      callbackOwner.addBottomSheetCallback(this.dimCallback);
   }

   public static final class DimCallback extends BottomSheetBehavior.BottomSheetCallback {
      public final View viewToDim;

      @Override
      public void onStateChanged(View bottomSheet, int newState) {
      }

      @Override
      public void onSlide(View bottomSheet, float slideOffset) {
         // Negative offsets, below the collapsed height, are ignored and the last alpha stays.
         // Example: an offset of 0.5 gives 1 - 0.2 = 0.8, and fully expanded at 1.0 gives 0.6.
         if (slideOffset >= 0.0F && slideOffset <= 1.0F) {
            this.viewToDim.setAlpha(1.0F - slideOffset / 2.5F);
         }

      }

      public DimCallback(View mainActivityLayout) {
         super();
         this.viewToDim = mainActivityLayout;
      }
   }
}
