/*
 * Owns one billing client, built in the constructor around the given PurchaseUpdateListener, and
 * drives its connection. startConnection() either reports success at once through
 * ConnectedCallback or runs the bind sequence inline. A refused or impossible bind is turned into
 * a result and fed to b(), the same handler the e interface exposes, so every outcome is logged
 * the same way. c() re-runs startConnection() after a delay, and getClient() gives other classes
 * this same client through ClientProvider.
 */
package app.billing.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.util.Log;

import app.billing.api.ClientProvider;

import b.a.a.a.a0;
import b.a.a.a.b0;
import b.a.a.a.c_2;
import b.a.a.a.d;
import b.a.a.a.e;
import b.a.a.a.g;
import b.a.a.a.x;
import b.c.b.a.e.e.b_2;

import java.util.List;

public final class BillingManager implements e, ClientProvider {

    public final Activity activity;
    /**
     * Fixed for this manager's life; once its state reaches 3, startConnection() only reports
     * failure through b(), and the log text says a new instance is needed.
     */
    public final c_2 billingClient;
    public final ConnectedCallback connectedCallback;

    public interface ConnectedCallback {
        void onConnected();
    }

    public BillingManager(Activity activity, PurchaseUpdateListener purchaseUpdateListener, ConnectedCallback connectedCallback) {
        this.activity = activity;
        this.connectedCallback = connectedCallback;
        // Passes the Activity and purchaseUpdateListener to the d constructor, so purchase
        // handling stays in that listener rather than in this class.
        this.billingClient = new d(true, activity, purchaseUpdateListener);
    }

    /**
     * Logs the code through BillingResultMessage first. A value of 0 then calls onConnected(); any
     * other value only gets a second, labelled log line, and nothing here schedules a retry.
     */
    @Override
    public void b(g result) {
        new BillingResultMessage(result).log();
        if (result.a == 0) {
            connectedCallback.onConnected();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Billing setup finished result: ");
            String str = "Unknown error code";
            // Uses the same label table as BillingResultMessage; for example, 3 logs
            // "BillingManager: Billing setup finished result: Billing unavailable".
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
            line.append(getClass().getSimpleName());
            line.append(": ");
            line.append(message);
            Log.d("QQ", line.toString());
        }
    }

    public final void startConnection() {
        c_2 client = billingClient;
        // When client.a() is true, onConnected() runs synchronously and nothing is bound.
        if (!client.a()) {
            // Binds the Play Store billing service and reports the setup result.
            d clientImpl = (d) billingClient;
            g setupResult;
            if (clientImpl.a()) {
                b_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = x.k;
            } else {
                // clientImpl.a acts as a state value: 1 means an attempt is in flight and 3 means
                // closed, and both report through b() without binding. Any other value starts a
                // new attempt.
                int state = clientImpl.a;
                if (state == 1) {
                    b_2.h("BillingClient",
                            "Client is already in the process of connecting to billing service.");
                    setupResult = x.d;
                } else if (state == 3) {
                    b_2.h("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = x.l;
                } else {
                    // Set to 1 before binding, so a second startConnection() during this attempt
                    // takes the "already connecting" path instead of binding twice.
                    clientImpl.a = 1;
                    a0 broadcastManager = clientImpl.d_3;
                    b0 receiver = broadcastManager.b_4;
                    Context context = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // receiver.b_4 records that the PURCHASES_UPDATED receiver is already
                    // registered, so repeated attempts register it only once.
                    if (!receiver.b_4) {
                        context.registerReceiver(receiver.c.b_4, filter);
                        receiver.b_4 = true;
                    }
                    b_2.e("BillingClient", "Starting in-app billing setup.");
                    // A fresh a_2 built with this manager becomes clientImpl.g, the connection
                    // object passed to bindService below.
                    clientImpl.g = clientImpl.new a_2(this, null);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first resolved service is tried, and it must belong to
                    // com.android.vending and have a non-null class name.
                    List<ResolveInfo> services = clientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String name = serviceInfo.name;
                            String warning;
                            if ("com.android.vending".equals(packageName) && name != null) {
                                ComponentName component = new ComponentName(packageName, name);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", clientImpl.b_4);
                                // A successful bind returns without calling b() and leaves the
                                // state at 1.
                                if (clientImpl.e.bindService(bindIntent, clientImpl.g, 1)) {
                                    b_2.e("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                warning = "Connection to Billing service is blocked.";
                            } else {
                                warning = "The device doesn't have valid Play Store.";
                            }
                            b_2.h("BillingClient", warning);
                        }
                    }
                    // Every failure path ends here. The state goes back to 0 so a later
                    // startConnection() can try again, and x.c is reported.
                    clientImpl.a = 0;
                    b_2.e("BillingClient", "Billing service unavailable on device.");
                    setupResult = x.c;
                }
            }
            // Synchronous outcomes go through the same handler as any other setup result, so
            // logging and the onConnected() decision stay in one place.
            b(setupResult);
        } else {
            connectedCallback.onConnected();
        }
    }

    @Override
    public c_2 getClient() {
        c_2 client = billingClient;
        return client;
    }

    // Tries to connect again after two seconds.
    @Override
    public void c() {
        // new Handler() attaches to the calling thread's Looper, so c() must be called on a thread
        // that has one, and startConnection() then runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                BillingManager.this.startConnection();
            }
        }, 2000);
    }
}
