/*
 * Receives SKU detail query results and keeps the entry whose a() equals skuName. It wraps that
 * entry alone into flow parameters and passes both to the SkuDetailsCallback, which
 * PurchaseHandler implements to launch the buy flow. A non-zero result code is only logged with a
 * readable message, and an empty list or a list with no match produces no callback.
 */
package app.billing.impl;

import android.text.TextUtils;
import android.util.Log;

import app.billing.api.ClientProvider;

import b.a.a.a.f;
import b.a.a.a.g;
import b.a.a.a.l;
import b.a.a.a.m;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SkuDetailsListener implements m {
    public final String skuName;
    /**
     * Holds the last matching entry and is not cleared between calls.
     */
    public l skuDetails;
    public final ClientProvider billingClient;
    public final SkuDetailsCallback responseCallback;
    public f flowParams;

    public interface SkuDetailsCallback {
        void onSkuDetails(l details, f params);
    }

    @Override
    public void a(g result, List<l> list) {
        // Result code 0 is the only path that can reach the callback.
        if (result.a == 0) {
            if (list != null && list.size() > 0) {
                for (l details : list) {
                    // When several entries match, the last one in list order is kept.
                    if (!this.skuName.equals(details.a())) continue;
                    this.skuDetails = details;
                }
                if (this.skuDetails != null) {
                    l selected = this.skuDetails;
                    // The list holds only the selected non-null item, so the null check passes and
                    // the branch for more than one item is skipped.
                    ArrayList<l> arrayList = new ArrayList<>();
                    arrayList.add(selected);
                    if (arrayList.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    for (l item : arrayList) {
                        if (item != null) continue;
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                    // With several items, all must share the first item's type, and either every
                    // package name is empty or every one equals the first's.
                    if (arrayList.size() > 1) {
                        l first = arrayList.get(0);
                        String type = first.b();
                        Iterator<l> iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            l item = iterator.next();
                            if (type.equals(item.b())) continue;
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                        String packageName = first.c();
                        if (TextUtils.isEmpty((CharSequence)packageName)) {
                            for (l item : arrayList) {
                                if (TextUtils.isEmpty((CharSequence)item.c())) continue;
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        } else {
                            for (l item : arrayList) {
                                if (packageName.equals(item.c())) continue;
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    // Every optional field is cleared, so PurchaseHandler adds no proration mode,
                    // account, profile, replacement SKU, old token or vr flag for this flow.
                    f params = new f(null);
                    params.a = null;
                    params.b = null;
                    params.e = null;
                    params.c = null;
                    params.d = null;
                    params.f = 0;
                    params.g = arrayList;
                    params.h = false;
                    this.flowParams = params;
                    SkuDetailsCallback skuDetailsCallback = this.responseCallback;
                    skuDetailsCallback.onSkuDetails(this.skuDetails, this.flowParams);
                }
            }
        } else {
            String message;
            // Codes -3 through 8 map to fixed messages and anything else to "Unknown error code";
            // -3 logs "SkuDetailsListener: Service timeout" under tag "QQ".
            switch (result.a) {
                case -3:
                    message = "Service timeout";
                    break;
                case -2:
                    message = "Feature not supported";
                    break;
                case -1:
                    message = "Service disconnected";
                    break;
                case 0:
                    message = "OK";
                    break;
                case 1:
                    message = "User cancelled";
                    break;
                case 2:
                    message = "Service unavailable";
                    break;
                case 3:
                    message = "Billing unavailable";
                    break;
                case 4:
                    message = "Item unavailable";
                    break;
                case 5:
                    message = "Developer error";
                    break;
                case 6:
                    message = "Error";
                    break;
                case 7:
                    message = "Item is already owned";
                    break;
                case 8:
                    message = "Item is not owned";
                    break;
                default:
                    message = "Unknown error code";
                    break;
            }
            Log.d("QQ", this.getClass().getSimpleName() + ": " + message);
        }
    }

    /**
     * Only stores the provider, name and callback; no query is started here.
     */
    public SkuDetailsListener(ClientProvider clientProvider, String skuName, SkuDetailsCallback skuDetailsCallback) {
        this.billingClient = clientProvider;
        this.skuName = skuName;
        this.responseCallback = skuDetailsCallback;
    }
}
