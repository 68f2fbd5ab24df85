/*
 * Handles the i callback, which carries a result and a token. It notifies ConsumeCallback first,
 * whatever the result, then logs the result and shows its label in a toast using the application
 * context.
 */
package app.billing.impl;

import android.widget.Toast;

import b.a.a.a.c_2;
import b.a.a.a.g;
import b.a.a.a.i;

import com.ixsavio.calculator.App;

public final class ConsumeHandler implements i {

    public final ConsumeCallback callback;
    public final c_2 client;

    public interface ConsumeCallback {
        void onConsumed();
    }

    public ConsumeHandler(c_2 client, ConsumeCallback callBack) {
        this.client = client;
        this.callback = callBack;
    }

    @Override
    public void a(g billingResult, String token) {
        // Runs before billingResult is examined, so the caller hears of completion even for error
        // codes.
        this.callback.onConsumed();
        BillingResultMessage billingResultMessage = new BillingResultMessage(billingResult);
        billingResultMessage.log();
        StringBuilder sb = new StringBuilder("Billing result: ");
        String text = sb.append(billingResultMessage.getMessage()).toString();
        Toast.makeText(App.getAppContext(), text, 0).show();
    }
}
