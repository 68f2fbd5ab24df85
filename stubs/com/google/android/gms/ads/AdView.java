// Stand-in for the ads SDK's banner view: a plain placeholder that never fetches anything
// and, once a request is loaded, shows a solid bar with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import b.c.b.a.a.c_2;
import b.c.b.a.a.e;

public class AdView extends TextView {
    private static final int HEIGHT_DP = 50;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHeight(Math.round(HEIGHT_DP * context.getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    /** Clears the placeholder. */
    public void destroy() {
        setText("");
        setBackground(null);
    }

    /** Nothing is requested; the placeholder banner is shown. */
    public void loadAd(e request) {
        setBackgroundColor(Color.DKGRAY);
        setText("Ad");
    }

    /** Nothing runs in the background, so there is nothing to pause. */
    public void pause() {
    }

    /** Nothing to resume. */
    public void resume() {
    }

    /** No ad events ever occur here, so the listener is not kept. */
    public void setAdListener(c_2 listener) {
    }
}
