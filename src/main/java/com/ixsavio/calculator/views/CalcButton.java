/*
 * Sizes the button's vertical padding from its own measured height, recomputing it on every
 * measure pass.
 */
package com.ixsavio.calculator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A simple subclass of AppCompatButton to set padding according to the height
 * @see getHeight
 */
public final class CalcButton extends AppCompatButton {

    public CalcButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        StringBuilder sb = new StringBuilder();
        sb.append(" ");
        sb.append(getHeight());
        String str = sb.toString();
        // Logs the height under the "QQ" tag at construction time, before any measure pass has
        // run.
        Log.d("QQ", CalcButton.class.getSimpleName() + ": " + str);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Integer arithmetic truncates: a 120 px height gives 18 px of padding, and a 50 px height
        // gives 7 px (750 / 100).
        int paddingAllSide = (15 * getMeasuredHeight()) / 100;
        setPadding(1, paddingAllSide, 1, paddingAllSide);
    }
}
