/*
 * Collapses an expanded bottom sheet when a touch begins outside its visible area, then hands
 * every event to the stock behavior so dragging and settling work as usual.
 */
package com.ixsavio.calculator.bottomsheet;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A closing bottom sheet behavior which closes upon touching outside of bottom sheet
 */
public final class AutoCloseBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Rect outRect = new Rect();
                // Fills the rectangle with the sheet's visible bounds in screen coordinates,
                // matching the raw touch coordinates tested below.
                view.getGlobalVisibleRect(outRect);

                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY()))
                    setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
        // Every event, including one that collapsed the sheet, still reaches the base behavior.
        return super.onTouchEvent(parent, view, event);
    }

    public AutoCloseBottomSheetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
