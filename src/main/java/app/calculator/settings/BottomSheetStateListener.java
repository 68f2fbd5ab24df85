/*
 * Persists settings each time the bottom sheet reaches the collapsed state. It calls
 * SettingsStorage.save, which writes only when dirty is set.
 */
package app.calculator.settings;

import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
   public final SettingsStorage settings;

   @Override
   public void onStateChanged(View bottomSheet, int newState) {
      if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
         // Each collapse calls save, but repeated collapses write nothing until dirty is set
         // again.
         this.settings.save();
         Log.i("SETTINGS", "stored");
      }

   }

   @Override
   public void onSlide(View bottomSheet, float slideOffset) {
   }

   public BottomSheetStateListener(SettingsStorage settingsStorage) {
      super();
      this.settings = settingsStorage;
   }
}
