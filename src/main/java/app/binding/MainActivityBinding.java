/*
 * Binds the main screen layout and tracks changes for it. mapBindings gathers nine views into
 * slots, and the static tables nest the display and keyboard includes in slot 2 and the bottom
 * sheet include in slot 1. The constructor passes everything up to MainLayoutBinding. A dirty-bit
 * field guarded by this object's lock records changes: onFieldChange sets bits, invalidateAll
 * resets them and cascades to the includes, and executeBindings clears them and runs the includes'
 * pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.calc.KeypadListener;

import com.ixsavio.calculator.R;
import com.google.android.gms.ads.AdView;

public class MainActivityBinding extends MainLayoutBinding {
   /**
    * 9 slots, matching the count passed to mapBindings below.
    */
   public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
   /**
    * Maps view ids to slots: adView to 6, the header to 7 and btSettings to 8.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * All bits are set until the first executeBindings clears them.
    */
   public long mDirtyFlags = -1L;
   public final LinearLayout rootLayout;
   public final CoordinatorLayout coordinatorLayout;

   static {
      includedLayouts.setIncludes(1, new String[]{"bottom_sheet"}, new int[]{5}, new int[]{R.layout.bottom_sheet});
      // Slot 2, the content layout, hosts the display include in slot 3 and the keyboard include
      // in slot 4; slot 1 hosts the bottom sheet in slot 5.
      includedLayouts.setIncludes(2, new String[]{"display_layout", "keyboard_layout"}, new int[]{3, 4},
              new int[]{R.layout.display_layout, R.layout.keyboard_layout});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.adView, 6);
      // With the header in slot 7 and btSettings in slot 8, the constructor casts slot 8 to
      // AppCompatImageView and slot 7 to View.
      sViewsWithIds.put(R.id.header_epsilon_calc, 7);
      sViewsWithIds.put(R.id.btSettings, 8);
   }

   public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
      // The slot array is filled by mapBindings before the private constructor runs, so every cast
      // there reads a populated slot.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
   }

   private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // There are 4 local fields, one for each case in onFieldChange.
      super(bindingComponent, root, 4, (AdView) bindings[6], (AppCompatImageView) bindings[8], (View) bindings[7], (DisplayLayoutBinding) bindings[3], (AbstractKeypadBinding) bindings[4], (LinearLayout) bindings[2], (SettingsLayoutBinding) bindings[5]);
      this.contentLayout.setTag(null);
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.coordinatorLayout = (CoordinatorLayout) bindings[1];
      this.coordinatorLayout.setTag(null);
      // Stores this binding on the root under the data-binding tag, where the library finds the
      // binding that belongs to a view.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Must come last, since invalidateAll calls into each include set by the super constructor.
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // Bits are cleared without being read; this binding has no views of its own to update,
         // only includes.
         this.mDirtyFlags = 0L;
      }
      // Each include runs its own pending bindings, so one pass refreshes display, keyboard and
      // bottom sheet.
      executeBindingsOn(this.displayLayout);
      executeBindingsOn(this.keyboardLayout);
      executeBindingsOn(this.bottomSheetLayout);
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field ids 0 to 3 become bits 1, 2, 4 and 8, and only property id 0 counts; for
      // example, field 3 with property 0 sets bit 8. Anything else returns false, so no rebind is
      // triggered.
      switch (localFieldId) {
         case 0: {
            if (fieldId != 0) {
               return false;
            }
            synchronized (this) {
               this.mDirtyFlags |= 1L;
            }
            return true;
         }
         case 1: {
            if (fieldId != 0) {
               return false;
            }
            synchronized (this) {
               this.mDirtyFlags |= 2L;
            }
            return true;
         }
         case 2: {
            if (fieldId != 0) {
               return false;
            }
            synchronized (this) {
               this.mDirtyFlags |= 4L;
            }
            return true;
         }
         case 3: {
            if (fieldId != 0) {
               return false;
            }
            synchronized (this) {
               this.mDirtyFlags |= 8L;
            }
            return true;
         }
         default:
            return false;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Own bits are read under the lock; the includes are then asked in turn, and the first
         // one with pending work makes this return true.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if (this.displayLayout.hasPendingBindings()) {
         return true;
      }
      if (this.keyboardLayout.hasPendingBindings()) {
         return true;
      }
      if (this.bottomSheetLayout.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assignment rather than OR, so earlier field bits are replaced by 16, which sits above
         // the four field bits.
         this.mDirtyFlags = 16L;
      }

      this.displayLayout.invalidateAll();
      this.keyboardLayout.invalidateAll();
      this.bottomSheetLayout.invalidateAll();
      // Schedules executeBindings to run later rather than now.
      this.requestRebind();
   }

   @Override
   public void setViewModel(KeypadListener viewModel) {
   }
}
