package app.ui.listeners;

import android.widget.CompoundButton;

import app.binding.SettingsLayoutBinding;
import app.binding.SettingsLayoutBindingImpl;
import app.settings.SettingsState;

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
            SettingsState settings = binding.settings;
            if (settings != null) {
                settings.firstToggle = isChecked;
                settings.preferences.firstToggle = isChecked;
                settings.apply();
            }
        } else if (mode == 2) {
            SettingsState settings = binding.settings;
            if (settings != null) {
                settings.secondToggle = isChecked;
                settings.preferences.secondToggle = isChecked;
                settings.apply();
            }
        } else if (mode == 3) {
            SettingsState settings = binding.settings;
            if (settings != null) {
                settings.thirdToggle = isChecked;
                settings.preferences.thirdToggle = isChecked;
                settings.thirdToggleCallback.onEnabledChanged(isChecked);
                settings.apply();
            }
        }
    }

    public interface SettingsHost {
    }
}
