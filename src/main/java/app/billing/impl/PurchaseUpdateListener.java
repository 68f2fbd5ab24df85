/*
 * Receives updates through the k callback, logs a label for the result, and turns the outcome into
 * PurchaseCallback calls. A code of 8 triggers onItemNotOwned(). A code of 0 with a non-empty list
 * inspects only the first j: it logs that object's a field and a() value, and calls onPurchased()
 * only when a() returns 1. Every other combination, including 0 with a null or empty list,
 * produces log output only.
 */
package app.billing.impl;

import android.util.Log;

import b.a.a.a.g;
import b.a.a.a.j;
import b.a.a.a.k;

import java.util.List;

public final class PurchaseUpdateListener implements k {

    public final PurchaseCallback callback;

    public interface PurchaseCallback {
        void onItemNotOwned();

        void onPurchased(j purchase);
    }

    public PurchaseUpdateListener(PurchaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(g billingResult, List<j> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("On purchase updated result: ");
        String str = "Unknown error code";
        // Labels match BillingResultMessage; for example, 1 logs "PurchaseUpdateListener: On
        // purchase updated result: User cancelled".
        switch (billingResult.a) {
            case -3:
                str = "Service timeout";
                break;
            case -2:
                str = "Feature not supported";
                break;
            case -1:
                str = "Service disconnected";
                break;
            case 0:
                str = "OK";
                break;
            case 1:
                str = "User cancelled";
                break;
            case 2:
                str = "Service unavailable";
                break;
            case 3:
                str = "Billing unavailable";
                break;
            case 4:
                str = "Item unavailable";
                break;
            case 5:
                str = "Developer error";
                break;
            case 6:
                str = "Error";
                break;
            case 7:
                str = "Item is already owned";
                break;
            case 8:
                str = "Item is not owned";
                break;
        }
        sb.append(str);
        String message = sb.toString();
        StringBuilder line = new StringBuilder();
        line.append(PurchaseUpdateListener.class.getSimpleName());
        line.append(": ");
        line.append(message);
        Log.d("QQ", line.toString());
        int code = billingResult.a;
        // Non-zero codes other than 8, such as 1 or 7, end here with no callback.
        if (code != 0) {
            if (code == 8) {
                this.callback.onItemNotOwned();
            }
        } else if (list != null && list.size() > 0) {
            j purchase = list.get(0);
            StringBuilder jsonBuilder = new StringBuilder();
            jsonBuilder.append("The JSON string is \n");
            jsonBuilder.append(purchase.a);
            String jsonMessage = jsonBuilder.toString();
            StringBuilder jsonLine = new StringBuilder();
            jsonLine.append(PurchaseUpdateListener.class.getSimpleName());
            jsonLine.append(": ");
            jsonLine.append(jsonMessage);
            Log.d("QQ", jsonLine.toString());
            StringBuilder stateBuilder = new StringBuilder();
            stateBuilder.append("The purchase state is ");
            stateBuilder.append(purchase.a());
            String stateMessage = stateBuilder.toString();
            StringBuilder stateLine = new StringBuilder();
            stateLine.append(PurchaseUpdateListener.class.getSimpleName());
            stateLine.append(": ");
            stateLine.append(stateMessage);
            Log.d("QQ", stateLine.toString());
            // Only a() == 1 leads to onPurchased(); a value such as 2 is logged but delivers
            // nothing to the callback.
            if (purchase.a() == 1) {
                this.callback.onPurchased(purchase);
            }
        }
    }
}
