/*
 * Holds a SwitchCompat and, at construction, sets whether it is enabled (not whether it is
 * checked) from initialStatus.
 */
package app.ads;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchWrapper {
   public final SwitchCompat switchView;

   public SwitchWrapper(SwitchCompat view, boolean initialStatus) {
      super();
      this.switchView = view;
      view.setEnabled(initialStatus);
   }
}
