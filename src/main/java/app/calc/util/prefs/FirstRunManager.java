/*
 * Opens the private "calculator" preferences file and one editor for it, and exposes both as
 * public fields. PreferenceStore opens the same file name, so both see the same keys.
 */
package app.calc.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gives the intro access to the app's preferences, where the first-run flag is kept.
 */
public final class FirstRunManager {

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public FirstRunManager(Context context) {
        this.prefs = context.getSharedPreferences("calculator", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }
}
