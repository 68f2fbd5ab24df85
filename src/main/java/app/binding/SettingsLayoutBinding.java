/*
 * Abstract base for the settings sheet binding. It holds the sheet's root layout, its three
 * switches and its three text views. It also holds the SettingsViewModel that setViewModel stores
 * and that the generated subclass reads when it sets the switches.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.calculator.settings.SettingsViewModel;

public abstract class SettingsLayoutBinding extends ViewDataBinding {
   /**
    * Public and non-final because setViewModel writes it and executeBindings reads it. While it is
    * null, executeBindings sets every switch unchecked.
    */
   public SettingsViewModel viewModel;
   public final LinearLayout rootLayout;
   public final SwitchCompat switchAds;
   public final SwitchCompat switchClickSound;
   public final SwitchCompat switchVibration;
   public final AppCompatTextView buyApText;
   public final AppCompatTextView consumePurchaseText;
   public final AppCompatTextView creditsLinkText;

   public SettingsLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, SwitchCompat switchAds, SwitchCompat switchClickSound, SwitchCompat switchVibration, AppCompatTextView buyApText, AppCompatTextView consumePurchaseText, AppCompatTextView creditsLinkText) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.switchAds = switchAds;
      this.switchClickSound = switchClickSound;
      this.switchVibration = switchVibration;
      this.buyApText = buyApText;
      this.consumePurchaseText = consumePurchaseText;
      this.creditsLinkText = creditsLinkText;
   }

   public abstract void setViewModel(SettingsViewModel viewModel);
}
