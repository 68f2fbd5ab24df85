/*
 * Builds a plain dialog whose content is the custom_dialog layout, set once in the constructor.
 */
package app.calc;

import android.app.Dialog;
import android.content.Context;

import com.ixsavio.calculator.R;

/**
 * The credits dialog.
 */
public final class InfoDialog extends Dialog {

    public InfoDialog(Context context) {
        super(context);
        setContentView(R.layout.custom_dialog);
    }
}
