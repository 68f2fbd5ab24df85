/*
 * Notifies a listener that an on/off setting changed and gives its new value.
 */
package app.billing.api;

public interface EnabledCallback {
    void onEnabledChanged(boolean enabled);
}
