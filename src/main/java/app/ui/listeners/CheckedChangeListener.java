/*
 * Routes a switch toggle to one of three SettingsViewModel flags, chosen by mode. Each flag is
 * written both to the view model field and to its settingsStorage counterpart, and then
 * markDirty() is called. The host must be a SettingsLayoutBindingImpl, because the cast fails for
 * any other SettingsHost.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.binding.SettingsLayoutBinding;
import app.binding.SettingsLayoutBindingImpl;
import app.calculator.settings.SettingsViewModel;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsHost host;
    public final int mode;

    public CheckedChangeListener(SettingsHost host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsLayoutBinding binding = (SettingsLayoutBindingImpl) host;
        // The mode selects which of the three settings this switch controls.
        if (mode == 1) {
            SettingsViewModel settings = binding.viewModel;
            // A binding with no view model yet drops the toggle, so neither the field nor the
            // storage changes.
            if (settings != null) {
                settings.clickSound = isChecked;
                settings.settingsStorage.clickSoundEnabled = isChecked;
                settings.markDirty();
            }
        } else if (mode == 2) {
            SettingsViewModel settings = binding.viewModel;
            if (settings != null) {
                settings.vibration = isChecked;
                settings.settingsStorage.vibrationEnabled = isChecked;
                settings.markDirty();
            }
        } else if (mode == 3) {
            SettingsViewModel settings = binding.viewModel;
            if (settings != null) {
                settings.ads = isChecked;
                settings.settingsStorage.adsEnabled = isChecked;
                // Only the ads switch also notifies adsDisplay, before markDirty(). Mode values
                // other than 1, 2 or 3 do nothing.
                settings.adsDisplay.onEnabledChanged(isChecked);
                settings.markDirty();
            }
        }
    }

    public interface SettingsHost {
    }
}
