package app.ui.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tool.calculator.casio.programmable.R;

/**
 * The keypad choice of the Keyboard settings page: the keyboard style (pref_key_keyboard_style).
 * Any style other than the natural textbook display uses the alternate keypad.
 */
public class KeyboardSettings {
    private final Context context;
    private final SharedPreferences preferences;

    public KeyboardSettings(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isAlternateLayout() {
        String natural = context.getString(R.string.value_keyboard_natural_textbook_display);
        String style = preferences.getString(context.getString(R.string.pref_key_keyboard_style), natural);
        return !natural.equals(style);
    }
}
