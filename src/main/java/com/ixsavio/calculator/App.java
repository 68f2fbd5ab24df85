package com.ixsavio.calculator;

import android.app.Application;
import android.content.Context;

import c.h.c.f;

public final class App extends Application {

    public static Context appContext;

    /**
     * Only valid after onCreate has run; before that appContext is null and this throws a
     * NullPointerException.
     */
    public static final Context getAppContext() {
        Context context = appContext;
        if (context == null) {
            f.i("context");
            throw null;
        }
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        f.d(applicationContext, "this.applicationContext");
        appContext = applicationContext;
    }

}
