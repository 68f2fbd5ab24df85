/*
 * Callbacks a billing screen supplies: show, hide, retry, purchase delivery and host Activity.
 */
package app.billing.api;

import android.app.Activity;

import b.a.a.a.j;

public interface BillingHost {
    void hide();

    void onPurchased(j purchase);

    void retry();

    Activity getActivity();

    void show();
}
