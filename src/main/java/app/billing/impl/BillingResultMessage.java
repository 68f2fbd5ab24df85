/*
 * Wraps one result and turns the integer in its a field into a readable label, computing it on
 * first request and reusing it after that. log() writes the raw number and the label together as
 * one debug line under tag QQ. BillingManager and ConsumeHandler create one of these for each
 * result they receive.
 */
package app.billing.impl;

import android.util.Log;

import b.a.a.a.g;

public final class BillingResultMessage {

    /**
     * Null until getMessage() first runs. The field is public, so a value written here from
     * outside is returned as is and the table is skipped.
     */
    public String cachedMessage;
    public final g result;

    public BillingResultMessage(g result) {
        this.result = result;
    }

    public final String getMessage() {
        if (this.cachedMessage == null) {
            String str = "Unknown error code";
            // Codes -3 to 8 have labels; any other code, such as 12, becomes "Unknown error code"
            // and is cached like the others.
            switch (this.result.a) {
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
            this.cachedMessage = str;
        }
        String message = this.cachedMessage;
        return message;
    }

    public final void log() {
        StringBuilder sb = new StringBuilder();
        sb.append("Billing result: ");
        // The raw number is logged next to the label, so unknown codes can still be told apart;
        // for example, 0 gives "BillingResultMessage: Billing result: 0 (OK)".
        sb.append(this.result.a);
        sb.append(" (");
        sb.append(getMessage());
        sb.append(")");
        String message = sb.toString();
        StringBuilder line = new StringBuilder();
        line.append(getClass().getSimpleName());
        line.append(": ");
        line.append(message);
        Log.d("QQ", line.toString());
    }
}
