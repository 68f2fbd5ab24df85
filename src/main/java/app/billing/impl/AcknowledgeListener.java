/*
 * Turns the result passed to the b_2 callback into a readable label and writes it as one debug
 * line under tag QQ, prefixed with "Acknowledgement result: ". The PurchaseRecord given at
 * construction is used only to name that line, and the method reads nothing else from it.
 */
package app.billing.impl;

import android.util.Log;

import b.a.a.a.b_2;
import b.a.a.a.g;

public final class AcknowledgeListener implements b_2 {

    /**
     * Held only for its class name in the log prefix; none of its fields are read here.
     */
    public final PurchaseRecord owner;

    public AcknowledgeListener(PurchaseRecord purchaseRecord) {
        this.owner = purchaseRecord;
    }

    @Override
    public final void a(g result) {
        PurchaseRecord purchaseRecord = this.owner;
        StringBuilder sb = new StringBuilder();
        sb.append("Acknowledgement result: ");
        String str = "Unknown error code";
        // Values -3 to 8 get a label, and anything else keeps "Unknown error code"; for example, 7
        // yields "Acknowledgement result: Item is already owned".
        switch (result.a) {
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
        // The prefix is PurchaseRecord's simple name, not this listener's, so a line reads
        // "PurchaseRecord: Acknowledgement result: OK".
        line.append(purchaseRecord.getClass().getSimpleName());
        line.append(": ");
        line.append(message);
        Log.d("QQ", line.toString());
    }
}
