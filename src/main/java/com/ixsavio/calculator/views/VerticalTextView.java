/*
 * Draws text turned a quarter turn, measuring it with width and height swapped and rotating the
 * canvas before drawing the text layout.
 */
package com.ixsavio.calculator.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public final class VerticalTextView extends AppCompatTextView {
    /**
     * True rotates the text 90 degrees clockwise; false, chosen for bottom gravity, rotates it -90
     * degrees.
     */
    public boolean rotated;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int gravity = getGravity();
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            rotated = false;
        }
        else {
            rotated = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();

        float dx;
        float dy;
        int deg;
        if (rotated) {
            dx = getWidth();
            dy = 0;
            deg = 90;
        }
        else {
            dx = 0;
            dy = getHeight();
            deg = -90;
        }
        // Moving the origin to the right edge (90) or the bottom edge (-90) keeps the rotated text
        // inside the view.
        canvas.translate(dx, dy);
        canvas.rotate(deg);

        // Applied after the rotation, so the padding offsets run along the rotated axes.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measured as if the view were upright, then the two sizes are swapped: text needing 200
        // by 40 px reports 40 by 200.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
