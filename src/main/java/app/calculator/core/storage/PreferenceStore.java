/*
 * Keeps one private preferences file in static prefs and editor fields, created when the class
 * loads from App.getAppContext(), so the app context must exist before first use. Writes go to the
 * shared editor and reach the file only when some caller commits it. The tests reassign both
 * statics for every run.
 */
package app.calculator.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixsavio.calculator.App;

/**
 * The app's key-value store: one SharedPreferences file, read and written through a shared
 * editor that callers commit.
 */
public final class PreferenceStore {

    public static final PreferenceStore INSTANCE = new PreferenceStore();

    public static SharedPreferences prefs = App.getAppContext().getSharedPreferences("calculator", Context.MODE_PRIVATE);
    public static SharedPreferences.Editor editor = prefs.edit();

    /**
     * A set bit 2 in mask means "use the default", which is "".
     */
    public static String get(PreferenceStore store, String key, String def, int mask) {
        // Example: mask 3 has bit 2 set and replaces def, while mask 1 leaves def in use. The
        // store argument is never read.
        if ((mask & 2) != 0) {
            def = "";
        }
        return prefs.getString(key, def);
    }

    public final void putString(String key, String value) {
        // Nothing is committed here, so the caller must commit the editor before a read through
        // prefs sees the value.
        editor.putString(key, value);
    }

    public final void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public final boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }
}
