// Stand-in for the billing library's purchase flow activity. With no store to show a purchase
// screen, it finishes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
