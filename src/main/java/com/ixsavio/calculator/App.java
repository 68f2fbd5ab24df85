/*
 * Keeps the application Context in a static field that onCreate fills, so code without an Activity
 * can reach it through getAppContext.
 */
package com.ixsavio.calculator;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class App extends Application {

    public static Context appContext;

    /**
     * Throws the Kotlin uninitialized-property exception when called before onCreate has stored
     * the context, so callers must not use it during earlier static initialization.
     */
    public static final Context getAppContext() {
        Context context = appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
        appContext = applicationContext;
    }

}
