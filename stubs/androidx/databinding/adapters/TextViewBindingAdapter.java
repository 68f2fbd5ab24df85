// Stand-in for the data-binding library's TextViewBindingAdapter: sets a text view's text unless
// it is unchanged.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Spans are ignored here; the library sets Spanned text again when only its spans changed.
        if (TextUtils.equals(text, old) || (TextUtils.isEmpty(text) && TextUtils.isEmpty(old))) {
            return;
        }
        view.setText(text);
    }
}
