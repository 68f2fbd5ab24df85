/*
 * Observable model for the settings switches. It copies the three flags from SettingsStorage at
 * construction and keeps the ads callback. markDirty only flags the storage, and save writes the
 * storage's own fields, not these copies.
 */
package app.calculator.settings;

import androidx.databinding.BaseObservable;

import app.billing.api.EnabledCallback;

public final class SettingsViewModel extends BaseObservable {
   public final SettingsStorage settingsStorage;
   public final EnabledCallback adsDisplay;
   public boolean clickSound;
   public boolean vibration;
   public boolean ads;

   public SettingsViewModel(SettingsStorage settingsStorage, EnabledCallback adsDisplay) {
      super();
      this.settingsStorage = settingsStorage;
      this.adsDisplay = adsDisplay;
      this.clickSound = settingsStorage.clickSoundEnabled;
      this.vibration = settingsStorage.vibrationEnabled;
      this.ads = settingsStorage.adsEnabled;
   }

   public final void markDirty() {
      this.settingsStorage.dirty = true;
   }
}
