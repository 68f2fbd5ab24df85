/*
 * Abstract base for the main-screen bindings. It stores the ad view, the settings button, the
 * header, the content layout and three included bindings, and makes itself the container of each
 * non-null include. As a result, a rebind an include asks for goes through this binding.
 * Subclasses take these views from their own slot arrays and implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.calc.KeypadListener;

import com.google.android.gms.ads.AdView;

public abstract class MainLayoutBinding extends ViewDataBinding {
   public final AdView adView;
   public final AppCompatImageView settingsButton;
   public final View header;
   public final DisplayLayoutBinding displayLayout;
   public final AbstractKeypadBinding keyboardLayout;
   public final LinearLayout contentLayout;
   public final SettingsLayoutBinding bottomSheetLayout;

   /**
    * Any included binding may be null; only the present ones get this binding as their container.
    */
   public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, AppCompatImageView settingsButton, View header, DisplayLayoutBinding displayLayout, AbstractKeypadBinding keyboardLayout, LinearLayout contentLayout, SettingsLayoutBinding bottomSheetLayout) {
      // _localFieldCount sizes the base class's table of observed local fields; both subclasses
      // pass 4.
      super(_bindingComponent, _root, _localFieldCount);
      this.adView = adView;
      this.settingsButton = settingsButton;
      this.header = header;
      this.displayLayout = displayLayout;
      // Included bindings point back to this binding
      if (displayLayout != null) {
         setContainedBinding(displayLayout);
      }
      this.keyboardLayout = keyboardLayout;
      if (keyboardLayout != null) {
         setContainedBinding(keyboardLayout);
      }
      // contentLayout is a plain view rather than a binding, so it gets no container link.
      this.contentLayout = contentLayout;
      this.bottomSheetLayout = bottomSheetLayout;
      if (bottomSheetLayout != null) {
         setContainedBinding(bottomSheetLayout);
      }
   }

   public abstract void setViewModel(KeypadListener viewModel);
}
