/*
 * Keeps the three settings switches in step with a SettingsViewModel. setViewModel registers the
 * model as observed local field 0 and sets a dirty bit. Property changes arrive in onFieldChange,
 * which turns each changed property id into its own bit. executeBindings then snapshots and clears
 * the bits under the lock and sets only the switches whose masks match. A full invalidation also
 * attaches one CheckedChangeListener per switch, each built with this object as host and a
 * distinct number.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.calculator.settings.SettingsViewModel;
import app.ui.listeners.CheckedChangeListener;

import com.ixsavio.calculator.R;

public class SettingsLayoutBindingImpl extends SettingsLayoutBinding implements CheckedChangeListener.SettingsHost {
   /**
    * Only the three text views are found by id, in slots 4 to 6; the constructor casts put the
    * root in slot 0 and the click-sound, vibration and ads switches in slots 1 to 3.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * All bits are set until the first executeBindings clears them.
    */
   public long mDirtyFlags = -1L;
   public final CompoundButton.OnCheckedChangeListener mAndroidxDatabindingViewDataBindingOnCheckedChangeListener;
   public final CompoundButton.OnCheckedChangeListener mAndroidxDatabindingViewDataBindingOnCheckedChangeListener1;
   public final CompoundButton.OnCheckedChangeListener mAndroidxDatabindingViewDataBindingOnCheckedChangeListener2;

   static {
      sViewsWithIds.put(R.id.tv_credits_link, 4);
      sViewsWithIds.put(R.id.tv_buy_ap, 5);
      sViewsWithIds.put(R.id.tv_consume_purchase, 6);
   }

   public SettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   private SettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count of 1 matches the single observed object, the model tracked as field
      // 0 in onFieldChange.
      super(bindingComponent, root, 1, (LinearLayout) bindings[0], (SwitchCompat) bindings[3], (SwitchCompat) bindings[1], (SwitchCompat) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4]);
      this.rootLayout.setTag(null);
      // These tag strings are the same keys SettingsStorage uses in preferences for the same three
      // settings.
      this.switchAds.setTag("ads");
      this.switchClickSound.setTag("click_sound");
      this.switchVibration.setTag("vibration");
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Listener numbers: 3 for ads, 1 for click sound, 2 for vibration, matching which switch
      // each listener is attached to below.
      this.mAndroidxDatabindingViewDataBindingOnCheckedChangeListener = new CheckedChangeListener(this, 3);
      this.mAndroidxDatabindingViewDataBindingOnCheckedChangeListener1 = new CheckedChangeListener(this, 1);
      this.mAndroidxDatabindingViewDataBindingOnCheckedChangeListener2 = new CheckedChangeListener(this, 2);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Reading and clearing in one locked step means a change flagged while the rest of this
         // method runs sets a fresh bit and causes another pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SettingsViewModel viewModel = this.viewModel;
      boolean ads;
      boolean vibration;
      boolean clickSound;
      // Example: a vibration change alone sets bit 4. 0x1f & 4 is nonzero, so values are read, and
      // 0x15 & 4 is nonzero, so vibration comes from the model. 0x19 & 4 and 0x13 & 4 are zero, so
      // ads and clickSound stay false and their switches are not touched.
      if ((0x1fL & dirtyFlags) != 0L) {
         vibration = (dirtyFlags & 0x15L) != 0L && viewModel != null ? viewModel.vibration : false;
         ads = (dirtyFlags & 0x19L) != 0L && viewModel != null ? viewModel.ads : false;
         clickSound = (dirtyFlags & 0x13L) != 0L && viewModel != null ? viewModel.clickSound : false;
      } else {
         ads = false;
         vibration = false;
         clickSound = false;
      }

      if ((0x19L & dirtyFlags) != 0L) {
         // The adapter changes the switch only when its checked state differs, so an unchanged
         // value triggers no checked-change callback.
         CompoundButtonBindingAdapter.setChecked(this.switchAds, ads);
      }

      // Listeners are attached only on a full rebind
      if ((0x10L & dirtyFlags) != 0L) {
         // The second argument is null, so no inverse-binding listener is attached and taps reach
         // only the CheckedChangeListener.
         CompoundButtonBindingAdapter.setListeners(this.switchAds, this.mAndroidxDatabindingViewDataBindingOnCheckedChangeListener, null);
         CompoundButtonBindingAdapter.setListeners(this.switchClickSound, this.mAndroidxDatabindingViewDataBindingOnCheckedChangeListener1, null);
         CompoundButtonBindingAdapter.setListeners(this.switchVibration, this.mAndroidxDatabindingViewDataBindingOnCheckedChangeListener2, null);
      }

      if ((0x13L & dirtyFlags) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.switchClickSound, clickSound);
      }

      if ((0x15L & dirtyFlags) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.switchVibration, vibration);
      }

   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0, the registered model, is tracked; notifications for any other field
      // return false.
      if (localFieldId != 0) {
         return false;
      }
      // Field id 2 maps to click sound, 7 to vibration and 1 to ads, matching the masks in
      // executeBindings.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
      } else if (fieldId == 2) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
      } else if (fieldId == 7) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
         }
      } else {
         // Any other property id returns false, so the base class requests no rebind.
         if (fieldId != 1) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 8L;
         }
      }
      return true;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // There are no includes, so pending work is only the local bits.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 16 falls inside every mask in executeBindings, so all switches are set and listeners
         // attached.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public void setViewModel(SettingsViewModel viewModel) {
      // Registering the model as local field 0 routes its property changes to onFieldChange and
      // drops the registration of any earlier model.
      this.updateRegistration(0, viewModel);
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 1 makes the next pass refresh all three switches from the new model, without
         // reattaching listeners.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(6);
      // The rebind is only scheduled, so the switches change on the next executeBindings.
      super.requestRebind();
   }
}
