/*
 * Binds a fixed position to a view, forwarding each click and the clicked view to
 * ItemClickCallback.onItemClick().
 */
package app.ui.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    /**
     * Captured at construction, so a listener made for position 3 always reports 3.
     */
    public final int position;

    public ClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
