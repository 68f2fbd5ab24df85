/*
 * Runs the calculator screen and its purchase and ad state. onCreate binds the layout, then builds
 * in dependency order the purchase store, ad switch, billing handler, purchase button, sound
 * player, calculator model, settings storage, ad controller and settings sheet, wiring one shared
 * keypad listener into the root, keypad and display bindings. The BillingHost callbacks hide,
 * show, retry and onPurchased flip the purchase button, the ad switch and the ad view between the
 * purchased and unpurchased states. onPause writes calculator state and settings, onResume
 * reconnects billing and resumes ads, and onDestroy releases sound and ends the billing
 * connection. Every field read is null-checked and throws the uninitialized-property exception, so
 * onCreate must finish before any other callback.
 */
package com.ixsavio.calculator;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.calc.CalculatorViewModel;
import app.calc.InfoDialog;
import app.calc.KeypadListener;
import app.calc.SoundPlayer;
import app.ads.AdsController;
import app.ads.SwitchWrapper;
import app.billing.api.BillingHost;
import app.binding.AbstractKeypadBinding;
import app.binding.MainLayoutBinding;
import app.binding.DisplayLayoutBinding;
import app.binding.SettingsLayoutBinding;
import app.calculator.core.log.ScreenLog;
import app.calculator.settings.BottomSheetDimmer;
import app.calculator.settings.BottomSheetStateListener;
import app.calculator.settings.PurchaseButtonBinder;
import app.calculator.settings.SettingsStorage;
import app.calculator.settings.SettingsViewModel;
import app.billing.impl.BillingManager;
import app.billing.impl.ConsumeHandler;
import app.billing.impl.PurchaseHandler;
import app.billing.impl.UniqueIdStore;
import app.billing.impl.SkuDetailsListener;
import app.calculator.core.storage.ConfigValues;
import app.calculator.core.storage.PreferenceStore;
import app.calculator.core.storage.TextTransformer;

import b.a.a.a.c0;
import b.a.a.a.e0;
import b.a.a.a.g;
import b.a.a.a.g0;
import b.a.a.a.h;
import b.a.a.a.h0;
import b.a.a.a.j;
import b.a.a.a.x;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements BillingHost and passes itself to PurchaseHandler in onCreate, so billing events reach
 * the UI through the overridden callbacks below.
 */
public final class MainActivity extends AppCompatActivity implements BillingHost {

    // Calculator controller
    public CalculatorViewModel controller;

    /**
     * Created in onCreate from the layout's ad view; the purchase callbacks load ads through it or
     * destroy and hide its view.
     */
    public AdsController ad;

    // Keypad sound controller
    public SoundPlayer sound;

    // UI updater
    public MainLayoutBinding binding;

    // In-apps
    public UniqueIdStore goods;
    /**
     * Holds the billing helper that onResume connects and onDestroy disconnects; both purchase
     * click handlers read it at click time, not at creation.
     */
    public PurchaseHandler shop;
    /**
     * Binds the purchase text view, created with whether a purchase is already stored; the
     * callbacks change its visibility, text and click listener.
     */
    public PurchaseButtonBinder shopButton;

    // Settings UI controller
    public BottomSheetDimmer settingsPanel;

    // Settings storage
    public SettingsStorage settingsStorage;

    // Advertising switch state listener
    public SwitchWrapper adSwitch;

    /**
     * Puts the screen in the unpurchased state: removes the "ar_id" entry, shows the purchase
     * button, forces the ad switch on and locks it, then loads ads.
     */
    @Override
    public void hide() {
        UniqueIdStore goods = this.goods;
        if (goods == null) {
            Intrinsics.throwUninitializedPropertyAccessException("goods");
            throw null;
        }
        // Forget the stored purchase
        PreferenceStore.editor.remove("ar_id");
        PreferenceStore.editor.commit();
        shopButton.purchaseButton.setVisibility(View.VISIBLE);
        adSwitch.switchView.setChecked(true);
        // Disabled after being checked, so the switch stays on until retry or onPurchased enables
        // it again.
        adSwitch.switchView.setEnabled(false);
        ad.loadAds();
    }

    /**
     * Marks a purchase as pending by swapping the button text for the pending message and clearing
     * its click listener, so tapping the button starts no second purchase flow.
     */
    @Override
    public void show() {
        shopButton.purchaseButton.setText(
            shopButton.ctx.getString(R.string.pending_purchase_message)
        );
        shopButton.purchaseButton.setOnClickListener(null);
    }

    /**
     * Puts the screen in the purchased state: calls goods.save(), hides the purchase button,
     * enables the ad switch set to off, and removes the ad view.
     */
    @Override
    public void retry() {
        goods.save();
        shopButton.purchaseButton.setVisibility(View.GONE);
        adSwitch.switchView.setEnabled(true);
        adSwitch.switchView.setChecked(false);
        // The ad view is destroyed before it is hidden, so it stops working as well as leaving the
        // layout.
        ad.adView.destroy();
        ad.adView.setVisibility(View.GONE);
    }

    /**
     * Records a completed or restored purchase: stores its token if new, calls goods.save(), hides
     * the purchase button and enables the ad switch, leaving the switch's checked state as it was.
     */
    @Override
    public void onPurchased(j restoredGoods) {
        Intrinsics.checkNotNullParameter(restoredGoods, "restoredGoods");
        UniqueIdStore goods = this.goods;
        if (goods == null) {
            Intrinsics.throwUninitializedPropertyAccessException("goods");
            throw null;
        }
        // The token is written only when it differs from the stored one; with "abc" stored, a
        // purchase with token "abc" writes nothing, while "xyz" replaces it and is committed at
        // once.
        if (!Intrinsics.areEqual(PreferenceStore.get(PreferenceStore.INSTANCE, "token", null, 2), restoredGoods.b())) {
            PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
            String purchaseToken = restoredGoods.b();
            Intrinsics.checkNotNullExpressionValue(purchaseToken, "restoredGoods.purchaseToken");
            preferenceStore.putString("token", purchaseToken);
            PreferenceStore.editor.commit();
        }
        UniqueIdStore storedGoods = this.goods;
        if (storedGoods == null) {
            Intrinsics.throwUninitializedPropertyAccessException("goods");
            throw null;
        }
        storedGoods.save();
        shopButton.purchaseButton.setVisibility(View.GONE);
        adSwitch.switchView.setEnabled(true);
    }

    /**
     * Back first closes an expanded settings sheet and consumes the event; in any other sheet
     * state it falls through to the default handling, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        BottomSheetDimmer bottomSheetDimmer = this.settingsPanel;
        if (bottomSheetDimmer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsPanel");
            throw null;
        }
        if (bottomSheetDimmer.behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetDimmer bottomSheetDimmer2 = this.settingsPanel;
            if (bottomSheetDimmer2 != null) {
                bottomSheetDimmer2.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("settingsPanel");
                throw null;
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Setup order matters: binding must exist before any view lookup, goods before the switch and
     * button read isStored, shop before the purchase clicks use it, controller and sound before
     * KeypadListener, and settingsStorage and ad before SettingsViewModel and the closing ads
     * decision.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the views inflated afterwards pick it up.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Sets the content view and binds it, as DataBindingUtil.setContentView does
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        setContentView(R.layout.activity_main);
        ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        int childCount = contentView.getChildCount();
        ViewDataBinding viewDataBinding;
        // With one root child that view is bound directly; with several children, as a merge root
        // produces, all of them are collected and bound together as one layout.
        if (childCount == 1) {
            View childView = contentView.getChildAt(childCount - 1);
            viewDataBinding = DataBindingUtil.bind(bindingComponent, childView, R.layout.activity_main);
        } else {
            View[] views = new View[childCount];
            for (int index = 0; index < childCount; index++) {
                views[index] = contentView.getChildAt(index);
            }
            viewDataBinding = DataBindingUtil.bind(bindingComponent, views, R.layout.activity_main);
        }
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.setConte\u2026, R.layout.activity_main)");
        this.binding = (MainLayoutBinding) viewDataBinding;
        Object configValues = ConfigValues.encodedValue;
        String obj;
        // If the transformer throws, the exception's text is passed to UniqueIdStore instead, so
        // setup continues rather than failing.
        try {
            obj = new TextTransformer(ConfigValues.encodedValue).transform();
        } catch (Throwable th) {
            obj = th.toString();
        }
        // Built before anything calls isStored, which the ad switch and purchase button both read
        // at construction.
        this.goods = new UniqueIdStore(obj);
        MainLayoutBinding mainLayoutBinding = this.binding;
        if (mainLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SwitchCompat switchCompat = mainLayoutBinding.bottomSheetLayout.switchAds;
        Intrinsics.checkNotNullExpressionValue(switchCompat, "binding.bottomSheetLayout.switchAds");
        UniqueIdStore storedGoods = this.goods;
        if (storedGoods == null) {
            Intrinsics.throwUninitializedPropertyAccessException("goods");
            throw null;
        }
        // The switch starts from whether a purchase is already stored.
        this.adSwitch = new SwitchWrapper(switchCompat, storedGoods.isStored());
        this.shop = new PurchaseHandler(this);
        MainLayoutBinding mainLayoutBinding2 = this.binding;
        if (mainLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = mainLayoutBinding2.bottomSheetLayout.buyApText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.bottomSheetLayout.buyApText");
        UniqueIdStore storedGoods2 = this.goods;
        if (storedGoods2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("goods");
            throw null;
        }
        // The click handler queries product details for "calculator_ad_removal" each time the
        // button is tapped, through a fresh SkuDetailsListener tied to the shop's billing helper.
        PurchaseButtonBinder purchaseButtonBinder = new PurchaseButtonBinder(this, appCompatTextView, storedGoods2.isStored(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PurchaseHandler purchaseHandler = shop;
                if (purchaseHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shop");
                    throw null;
                }
                SkuDetailsListener skuDetailsListener = new SkuDetailsListener(purchaseHandler.billingHelper, "calculator_ad_removal", purchaseHandler);
                // When the client check fails, only a debug line is logged and the listener is
                // never called, so the tap has no visible effect.
                if (!skuDetailsListener.billingClient.getClient().a()) {
                    Log.d("QQ", SkuDetailsListener.class.getSimpleName() + ": The Billing client is not ready. Try later.");
                } else {
                    // Queries the in-app SKU details
                    List skuList = CollectionsKt.listOf(skuDetailsListener.skuName);
                    ArrayList skus = new ArrayList<>(skuList);
                    b.a.a.a.d client = (b.a.a.a.d) skuDetailsListener.billingClient.getClient();
                    g result;
                    if (!client.a()) {
                        result = x.l;
                    } else if (TextUtils.isEmpty("inapp")) {
                        b.c.b.a.e.e.b_2.h("BillingClient", "Please fix the input params. SKU type can't be empty.");
                        result = x.g_2;
                    } else {
                        // A non-null Future ends the handler here; on null the result of
                        // client.e() is passed to the listener with null details.
                        if ((Future) client.c(new c0(client, "inapp", skus, null, skuDetailsListener), 30000L, new e0(skuDetailsListener)) != null) {
                            return;
                        }
                        result = client.e();
                    }
                    // Each branch that reaches here hands the listener a result with no details.
                    skuDetailsListener.a(result, null);
                }
            }
        });
        this.shopButton = purchaseButtonBinder;
        MainLayoutBinding mainLayoutBinding3 = this.binding;
        if (mainLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The consume text consumes the purchase whose token was saved under "token" by
        // onPurchased; if none was saved, the token read is null.
        mainLayoutBinding3.bottomSheetLayout.consumePurchaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PurchaseHandler purchaseHandler = shop;
                if (purchaseHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shop");
                    throw null;
                }
                // Like the purchase click, this builds a new handler per tap from the shop's
                // current billing client.
                ConsumeHandler consumeHandler = new ConsumeHandler(purchaseHandler.billingHelper.getClient(), purchaseHandler);
                String token = PreferenceStore.get(PreferenceStore.INSTANCE, "token", null, 2);
                h consumeParams = new h(null);
                consumeParams.a = token;
                // Consumes the stored purchase
                b.a.a.a.d client = (b.a.a.a.d) consumeHandler.client;
                g result;
                if (!client.a()) {
                    result = x.l;
                } else {
                    // Same pattern as the detail query: a non-null Future returns at once,
                    // otherwise the handler is called directly with the result and the stored
                    // token.
                    if ((Future) client.c(new h0(client, consumeParams, consumeHandler), 30000L, new g0(consumeHandler, consumeParams)) != null) {
                        return;
                    }
                    result = client.e();
                }
                consumeHandler.a(result, consumeParams.a);
            }
        });
        // The sound player must exist before KeypadListener takes it.
        SoundPlayer soundPlayer = new SoundPlayer(this);
        this.sound = soundPlayer;
        this.controller = new CalculatorViewModel(this);
        CalculatorViewModel calculatorViewModel = this.controller;
        if (calculatorViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        // Runs before the bindings get their listener, so the first bound frame shows restored
        // values.
        calculatorViewModel.restoreState();
        SettingsStorage settingsStorage2 = new SettingsStorage();
        this.settingsStorage = settingsStorage2;
        CalculatorViewModel calculatorViewModel2 = this.controller;
        if (calculatorViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        SoundPlayer soundPlayer2 = this.sound;
        if (soundPlayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sound");
            throw null;
        }
        // One listener is shared by the root, keypad and display bindings, so key presses and the
        // display all act on the same calculator model, sound player and settings.
        KeypadListener keypadListener = new KeypadListener(calculatorViewModel2, soundPlayer2, settingsStorage2);
        MainLayoutBinding mainLayoutBinding4 = this.binding;
        if (mainLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        mainLayoutBinding4.setViewModel(keypadListener);
        MainLayoutBinding mainLayoutBinding5 = this.binding;
        if (mainLayoutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AbstractKeypadBinding abstractKeypadBinding = mainLayoutBinding5.keyboardLayout;
        Intrinsics.checkNotNullExpressionValue(abstractKeypadBinding, "binding.keyboardLayout");
        abstractKeypadBinding.setViewModel(keypadListener);
        MainLayoutBinding mainLayoutBinding6 = this.binding;
        if (mainLayoutBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DisplayLayoutBinding displayLayoutBinding = mainLayoutBinding6.displayLayout;
        Intrinsics.checkNotNullExpressionValue(displayLayoutBinding, "binding.displayLayout");
        displayLayoutBinding.setViewModel(keypadListener);
        MainLayoutBinding mainLayoutBinding7 = this.binding;
        if (mainLayoutBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AdView adView = mainLayoutBinding7.adView;
        Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
        // Created only after the binding exists, because it needs the layout's ad view;
        // SettingsViewModel and the ads decision at the end both need it.
        this.ad = new AdsController(this, adView);
        MainLayoutBinding mainLayoutBinding8 = this.binding;
        if (mainLayoutBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SettingsLayoutBinding settingsLayoutBinding = mainLayoutBinding8.bottomSheetLayout;
        Intrinsics.checkNotNullExpressionValue(settingsLayoutBinding, "binding.bottomSheetLayout");
        SettingsStorage settingsStorage3 = this.settingsStorage;
        if (settingsStorage3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsStorage");
            throw null;
        }
        AdsController adsController = this.ad;
        if (adsController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ad");
            throw null;
        }
        // The settings sheet's model receives both the settings storage and the ads controller.
        settingsLayoutBinding.setViewModel(new SettingsViewModel(settingsStorage3, adsController));
        MainLayoutBinding mainLayoutBinding9 = this.binding;
        if (mainLayoutBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        mainLayoutBinding9.bottomSheetLayout.creditsLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is created for each tap on the credits text.
                new InfoDialog(MainActivity.this).show();
            }
        });
        MainLayoutBinding mainLayoutBinding10 = this.binding;
        if (mainLayoutBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = mainLayoutBinding10.contentLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.contentLayout");
        MainLayoutBinding mainLayoutBinding11 = this.binding;
        if (mainLayoutBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout2 = mainLayoutBinding11.bottomSheetLayout.rootLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.bottomSheetLayout.rootLayout");
        // The panel wraps the main content layout and the sheet's root layout; its behavior drives
        // the back button and the settings button.
        BottomSheetDimmer bottomSheetDimmer = new BottomSheetDimmer(linearLayout, linearLayout2);
        this.settingsPanel = bottomSheetDimmer;
        BottomSheetBehavior behavior = bottomSheetDimmer.behavior;
        SettingsStorage settingsStorage4 = this.settingsStorage;
        if (settingsStorage4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsStorage");
            throw null;
        }
        // The state listener gets the same settings storage that onPause saves.
        BottomSheetStateListener bottomSheetStateListener = new BottomSheetStateListener(settingsStorage4);
        // addBottomSheetCallback keeps the state listener from being registered twice on the same
        // behavior.
        behavior.addBottomSheetCallback(bottomSheetStateListener);
        MainLayoutBinding mainLayoutBinding12 = this.binding;
        if (mainLayoutBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        mainLayoutBinding12.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDimmer settingsPanel2 = MainActivity.this.settingsPanel;
                if (settingsPanel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsPanel");
                    throw null;
                }
                BottomSheetBehavior sheetBehavior = settingsPanel2.behavior;
                // Toggles the sheet: expanded becomes collapsed, and any other state, including
                // dragging or settling, becomes expanded.
                sheetBehavior.setState(sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                        ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        AdsController adsController2 = this.ad;
        if (adsController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ad");
            throw null;
        }
        SettingsStorage settingsStorage5 = this.settingsStorage;
        if (settingsStorage5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsStorage");
            throw null;
        }
        // The stored ads setting decides the starting ad state: on loads ads, off removes the ad
        // view the same way retry does.
        if (settingsStorage5.adsEnabled) {
            adsController2.loadAds();
        } else {
            adsController2.adView.destroy();
            adsController2.adView.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the sound pool, then ends the billing connection only when the client check passes,
     * and calls super.onDestroy last so it runs after both.
     */
    @Override
    public void onDestroy() {
        SoundPlayer soundPlayer = this.sound;
        if (soundPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sound");
            throw null;
        }
        soundPlayer.soundPool.release();
        PurchaseHandler purchaseHandler = this.shop;
        if (purchaseHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shop");
            throw null;
        }
        BillingManager billingManager = purchaseHandler.billingHelper;
        b.a.a.a.c_2 client = billingManager.billingClient;
        Intrinsics.checkNotNullExpressionValue(client, "client");
        if (client.a()) {
            // Ends the billing connection
            b.a.a.a.d clientImpl = (b.a.a.a.d) billingManager.billingClient;
            try {
                // The shutdown steps run in order: the listener call first, then marking the
                // connection under its lock, unbinding the service, and shutting down the
                // executor, each skipped when its object is already null.
                clientImpl.d_3.a();
                if (clientImpl.g != null) {
                    b.a.a.a.d.a_2 connection = clientImpl.g;
                    synchronized (connection.a) {
                        connection.c = null;
                        connection.b_4 = true;
                    }
                }
                // Unbinding needs both objects present; the connection reference is cleared
                // afterwards so a second shutdown will not unbind again.
                if (clientImpl.g != null && clientImpl.f != null) {
                    b.c.b.a.e.e.b_2.e("BillingClient", "Unbinding from service.");
                    clientImpl.e.unbindService(clientImpl.g);
                    clientImpl.g = null;
                }
                clientImpl.f = null;
                if (clientImpl.q != null) {
                    clientImpl.q.shutdownNow();
                    clientImpl.q = null;
                }
            } catch (Exception exception) {
                String message = String.valueOf(exception);
                // The capacity is the message length plus the 48-character fixed prefix; a message
                // "java.lang.IllegalStateException" of 31 characters gives 79.
                int capacity = message.length() + 48;
                b.c.b.a.e.e.b_2.h("BillingClient",
                        new StringBuilder(capacity).append("There was an exception while ending connection: ").append(message)
                        .toString());
            } finally {
                // Set in finally, so this runs whether or not a shutdown step threw.
                clientImpl.a = 3;
            }
        }
        super.onDestroy();
    }

    /**
     * Saves the calculator state to PreferenceStore under fixed keys, then saves settings and
     * pauses the ad view, before calling super.onPause.
     */
    @Override
    public void onPause() {
        CalculatorViewModel calculatorViewModel = this.controller;
        if (calculatorViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        PreferenceStore store = PreferenceStore.INSTANCE;
        // Current and previous display, buffer and operation are stored separately, along with
        // memory, the two flags and the subdisplay text.
        store.putString("display", calculatorViewModel.current.display.getText());
        store.putString("buffer", calculatorViewModel.current.buffer.getText());
        store.putString("operation", calculatorViewModel.current.operation);
        store.putString("memory", calculatorViewModel.memory.content);
        store.putBoolean("forbid_op", calculatorViewModel.forbidOp);
        store.putBoolean("error_st", calculatorViewModel.errorState);
        store.putString("prev_display", calculatorViewModel.previous.display.getText());
        store.putString("prev_buffer", calculatorViewModel.previous.buffer.getText());
        store.putString("prev_operation", calculatorViewModel.previous.operation);
        store.putString("subdisplay", calculatorViewModel.subDisplay);
        // A single commit after all the puts writes the whole state at once.
        PreferenceStore.editor.commit();
        SettingsStorage settingsStorage2 = this.settingsStorage;
        if (settingsStorage2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsStorage");
            throw null;
        }
        settingsStorage2.save();
        AdsController adsController = this.ad;
        if (adsController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ad");
            throw null;
        }
        adsController.adView.pause();
        super.onPause();
    }

    /**
     * Logs the screen density, flushes bindings, restores state during configuration changes,
     * reconnects billing and resumes the ad view; super.onResume runs first.
     */
    @Override
    public void onResume() {
        super.onResume();
        String str;
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Known buckets map to a scale label, so 480 dpi logs "3.0 xxhdpi"; any other value, such
        // as 420, logs the raw number "420".
        switch (resources.getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                str = "0.75 ldpi";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                str = "1.0 mdpi";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                str = "1.5 hdpi";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                str = "2.0 xhdpi";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                str = "3.0 xxhdpi";
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                str = "4.0 xxxhdpi";
                break;
            default:
                Resources resources2 = getResources();
                Intrinsics.checkNotNullExpressionValue(resources2, "context.resources");
                str = String.valueOf(resources2.getDisplayMetrics().densityDpi);
                break;
        }
        Intrinsics.checkNotNullParameter(str, "message");
        StringBuilder sb = new StringBuilder();
        sb.append(ScreenLog.class.getSimpleName());
        sb.append(": ");
        sb.append(str);
        Log.d("QQ", sb.toString());
        MainLayoutBinding mainLayoutBinding = this.binding;
        if (mainLayoutBinding != null) {
            // Flushes pending binding updates so the views match the model before the screen is
            // shown.
            mainLayoutBinding.executePendingBindings();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // State is restored again only while the activity is changing configuration.
        if (isChangingConfigurations()) {
            CalculatorViewModel calculatorViewModel = this.controller;
            if (calculatorViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            calculatorViewModel.restoreState();
        }
        PurchaseHandler purchaseHandler = this.shop;
        if (purchaseHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shop");
            throw null;
        }
        // Billing connects on every resume, and onDestroy ends the connection, so the purchase
        // clicks between them can find a connected client.
        purchaseHandler.billingHelper.startConnection();
        AdsController adsController = this.ad;
        if (adsController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ad");
            throw null;
        }
        adsController.adView.resume();
    }

    /**
     * Returns this activity to users of the BillingHost interface.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
