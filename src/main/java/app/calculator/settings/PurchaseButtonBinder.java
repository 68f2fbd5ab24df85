package app.calculator.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class PurchaseButtonBinder {
   public final Context ctx;
   public final TextView purchaseButton;

   public PurchaseButtonBinder(Context ctx, TextView purchaseButton, boolean buttonHidden, View.OnClickListener clickListener) {
      super();
      this.ctx = ctx;
      this.purchaseButton = purchaseButton;
      purchaseButton.setOnClickListener(clickListener);
      // When hidden, the button is set to GONE and takes no space.
      this.purchaseButton.setVisibility(buttonHidden ? View.GONE : View.VISIBLE);
   }
}
