/*
 * Shows or hides a banner ad in response to an enabled flag. Enabling runs loadAds, and disabling
 * destroys the AdView and hides it. loadAds installs a request configuration built from
 * testDeviceIds, then runs a one-time initialization block, then requests an ad and makes the view
 * visible. The configuration step and the initialization step each get their object from kk2.c()
 * and lock on its a_5 field. The initialization block runs only while that object's c flag is
 * false.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import b.c.b.a.a.c_2;
import b.c.b.a.a.e;
import b.c.b.a.a.o;
import b.c.b.a.e.a.bj2;
import b.c.b.a.e.a.dl2;
import b.c.b.a.e.a.i;
import b.c.b.a.e.a.jk2;
import b.c.b.a.e.a.kk2;
import b.c.b.a.e.a.lk2;
import b.c.b.a.e.a.oa;
import b.c.b.a.e.a.s;
import b.c.b.a.e.a.ta;
import b.c.b.a.e.a.yh2;

import app.billing.api.EnabledCallback;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AdsController implements EnabledCallback {
    /**
     * loadAds copies this list into every request configuration it builds.
     */
    public static final List<String> testDeviceIds = CollectionsKt.listOf("TEST_DEVICE_ID_PLACEHOLDER");
    public final Context context;
    public final AdView adView;

    @Override
    public void onEnabledChanged(boolean enabled) {
        if (enabled) {
            loadAds();
        } else {
            // destroy is called before hiding the view; a later enable goes through loadAds, which
            // loads into this same AdView.
            adView.destroy();
            adView.setVisibility(View.GONE);
        }
    }

    public final void loadAds() {
        // Request configuration carrying the test device ids
        ArrayList<String> deviceIds = new ArrayList<>();
        List<String> configuredIds = AdsController.testDeviceIds;
        deviceIds.clear();
        if (configuredIds != null) {
            deviceIds.addAll(configuredIds);
        }
        // Only the device-id list comes from data here; the other arguments are fixed at -1, -1
        // and null.
        o requestConfiguration = new o(-1, -1, null, deviceIds, null);
        kk2 configManager = kk2.c();
        // The new configuration always replaces the stored e. It is sent through b_4 only when b_4
        // exists and the a or b field differs from the previous one. Otherwise the initialization
        // block below can send e later, once b_4 is set up.
        synchronized (configManager.a_5) {
            o previousConfiguration = configManager.e;
            configManager.e = requestConfiguration;
            if (configManager.b_4 != null && (previousConfiguration.a != requestConfiguration.a
                    || previousConfiguration.b != requestConfiguration.b)) {
                try {
                    configManager.b_4.a7(new dl2(requestConfiguration));
                } catch (RemoteException ex) {
                    Log.e("Ads", "Unable to set request configuration parcel.", ex);
                }
            }
        }
        // One-time initialization of the ads SDK
        Context appContext = context;
        kk2 initManager = kk2.c();
        synchronized (initManager.a_5) {
            // The block runs only while c is false, so a null context is rejected only here,
            // before any initialization step.
            if (!initManager.c) {
                if (appContext == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    // oa.b_4 is created on first use and then reused through the static field on
                    // every later pass.
                    if (oa.b_4 == null) {
                        oa.b_4 = new oa();
                    }
                    oa.b_4.b(appContext, null);
                    initManager.b(appContext);
                    // c is set before the remote calls that follow, so a RemoteException from them
                    // leaves c true and later loadAds calls skip this block.
                    initManager.c = true;
                    initManager.b_4.a2(new ta());
                    initManager.b_4.E0();
                    bj2 service = initManager.b_4;
                    jk2 initializer = new jk2(initManager, appContext);
                    service.s7(null, new b.c.b.a.c.b_2<>(initializer));
                    // The stored configuration is sent again once b_4 is ready, but only when its
                    // a or b is not -1.
                    if (initManager.e.a != -1 || initManager.e.b != -1) {
                        o currentConfiguration = initManager.e;
                        try {
                            initManager.b_4.a7(new dl2(currentConfiguration));
                        } catch (RemoteException ex) {
                            Log.e("Ads", "Unable to set request configuration parcel.", ex);
                        }
                    }
                    s.a(appContext);
                    i<Boolean> flag = s.v2;
                    // When the flag read through yh2.j.f is false and initManager.a() does not end
                    // in "0", the session is logged as lacking initialization and f is given a new
                    // lk2 built on initManager.
                    if (!yh2.j.f.a(flag).booleanValue() && !initManager.a().endsWith("0")) {
                        Log.i("Ads", "Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        initManager.f = new lk2(initManager);
                    }
                } catch (RemoteException ex) {
                    Log.w("Ads", "MobileAdsSettingManager initialization failed", ex);
                }
            }
        }
        // The request comes from a fresh builder with nothing set on it, so it carries no extra
        // options.
        e.a_2 requestBuilder = new e.a_2();
        e request = new e(requestBuilder, null);
        adView.loadAd(request);
        // Every callback of this listener has an empty body, so ad events lead to no action.
        adView.setAdListener(new NoOpAdListener());
        adView.setVisibility(View.VISIBLE);
    }

    public AdsController(Context context, AdView view) {
        this.context = context;
        this.adView = view;
    }

    /**
     * All six overridden callbacks are empty, so whatever c_2 delivers is dropped.
     */
    public static final class NoOpAdListener extends c_2 {
        @Override
        public void a() {}

        @Override
        public void b(int errorCode) {}

        @Override
        public void e() {}

        @Override
        public void f() {}

        @Override
        public void g() {}

        @Override
        public void l() {}
    }
}
