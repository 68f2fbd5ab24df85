/*
 * Loads the three settings flags from PreferenceStore, each defaulting to true. save writes all
 * three back and commits them together, but only while dirty is set.
 */
package app.calculator.settings;

import app.calculator.core.storage.PreferenceStore;

public final class SettingsStorage {
   public boolean dirty;
   public boolean clickSoundEnabled = PreferenceStore.INSTANCE.getBoolean("click_sound", true);
   public boolean vibrationEnabled = PreferenceStore.INSTANCE.getBoolean("vibration", true);
   public boolean adsEnabled = PreferenceStore.INSTANCE.getBoolean("ads", true);

   public final void save() {
      if (this.dirty) {
         PreferenceStore.INSTANCE.putBoolean("ads", this.adsEnabled);
         PreferenceStore.INSTANCE.putBoolean("vibration", this.vibrationEnabled);
         PreferenceStore.INSTANCE.putBoolean("click_sound", this.clickSoundEnabled);
         PreferenceStore.editor.commit();
      }

      // dirty is cleared even when nothing was written, so only setting it again leads to another
      // write.
      this.dirty = false;
   }
}
