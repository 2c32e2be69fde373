/*
 * Turns a key id into the action that runs when that key is pressed on the simple keyboard. The
 * constructor fills a map from five key ids to preference keys. getCommand looks up the id and
 * reads the label the user chose for that key. buildCommand then matches that label against
 * localized string resources to pick a controller call. Each action resolves the controller
 * through the host when the key is pressed, not when it is built. Unmapped ids and labels matching
 * no resource both yield null.
 */
package app.calculator.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.tool.calculator.casio.programmable.R;

import java.io.ObjectInputStream;
import java.nio.Buffer;
import java.util.HashMap;

import calculator.keyboard.KeyboardController;
import calculator.keyboard.KeyboardHost;
import app.settings2.AppPreferences;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import stubs.KeyAction;

class KeyCommandMapper {

    protected LinkageError linkageError;

    public ObjectInputStream inputStream;

    /**
     * Maps a button view id to the string resource id of the preference holding that button's
     * chosen label. The five pairs match the preference keys read in BasicKeyInfoFactory, so a
     * key's label and its action come from the same setting. Adding a key means updating both
     * places.
     */
    private HashMap<Integer, Integer> buttonPrefKeys;
    private AppPreferences preferences;
    /**
     * Kept to resolve the label strings that buildCommand compares against.
     */
    private Context context;
    /**
     * The host is kept instead of its controller, so getController fetches the current controller
     * each time a command runs.
     */
    private KeyboardHost controller;
    private Buffer buffer;
    private NoSuchFieldException fieldError;

    /**
     * Suppresses the lint hint to use SparseArray for Integer keys; the HashMap boxes every id.
     */
    @SuppressLint("UseSparseArrays")
    KeyCommandMapper(KeyboardHost controller) {
        this.controller = controller;
        // Both the preference reader and the context come from the host, so the host must already
        // return a usable context when this constructor runs.
        preferences = new AppPreferences(controller.getContext());
        context = controller.getContext();

        buttonPrefKeys = new HashMap<>();
        buttonPrefKeys.put(R.id.btn_fact, R.string.pref_key_simple_keyboard_fact_button);
        buttonPrefKeys.put(R.id.btn_m_plus, R.string.pref_key_simple_keyboard_mplus_button);
        buttonPrefKeys.put(R.id.btn_m_minus, R.string.pref_key_simple_keyboard_mminus_button);
        buttonPrefKeys.put(R.id.btn_m_clear, R.string.pref_key_simple_keyboard_mc_button);
        buttonPrefKeys.put(R.id.btn_m_recall, R.string.pref_key_simple_keyboard_mr_button);
    }

    /**
     * @return the command for the given key label, or null if none matches
     */
    private ButtonDescriptor buildCommand(final String key) {
        // key must be non-null, since equals is called on it. Labels are matched by exact,
        // case-sensitive equality against the strings of the current locale. For example, a stored
        // label equal to the text of keyboard_m_plus yields an action calling mPlus, while any
        // text matching no branch falls through to null.
        if (key.equals(context.getString(R.string.keyboard_function_prime_factor))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    // Prime factor, memory, ln and log10 actions hand the controller's Boolean
                    // result back as the action result.
                    return getController().primeFactor();
                }
            });
        } else if (key.equals(context.getString(R.string.keyboard_m_plus))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    return getController().mPlus();
                }
            });
        } else if (key.equals(context.getString(R.string.keyboard_m_minus))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    return getController().mMinus();
                }
            });
        } else if (key.equals(context.getString(R.string.keyboard_m_clear))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    return getController().mClear();
                }
            });
        } else if (key.equals(context.getString(R.string.keyboard_m_recall))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    return getController().mRecall();
                }
            });
        } else if (key.equals(context.getString(R.string.keyboard_function_sin))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    // The trigonometric actions report false whatever the controller call did.
                    getController().sin();
                    return false;
                }
            });
        } else if (key.equals(context.getString(R.string.keyboard_function_arcsin))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    getController().arcsin();
                    return false;
                }
            });
        } else if (key.equals(context.getString(R.string.keyboard_function_cos))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    getController().cos();
                    return false;
                }
            });
        } else if (key.equals(context.getString(R.string.keyboard_function_arccos))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    getController().arccos();
                    return false;
                }
            });
        } else if (key.equals(context.getString(R.string.keyboard_function_tan))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    getController().tan();
                    return false;
                }
            });
        } else if (key.equals(context.getString(R.string.keyboard_function_arctan))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    getController().arctan();
                    return false;
                }
            });
        } else if (key.equals(context.getString(R.string.keyboard_function_cot))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    getController().cot();
                    return false;
                }
            });
        } else if (key.equals(context.getString(R.string.keyboard_function_arccot))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    getController().arccot();
                    return false;
                }
            });
        } else if (key.equals(context.getString(R.string.keyboard_function_ln))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    return getController().ln();
                }
            });
        } else if (key.equals(context.getString(R.string.keyboard_function_log10))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object comp, View v) {
                    return getController().log10();
                }
            });

        }
        // No label matched, so getCommand's caller gets no custom action.
        return null;
    }

    /**
     * Looked up on each call, so an action built earlier follows whatever controller the host
     * holds when the key is pressed. ScientificCommandMapper's actions use this too.
     */
    protected KeyboardController getController() {
        return controller.getController();
    }

    /**
     * @return the command set for a given button, or null if none found
     */
    public ButtonDescriptor getCommand(int buttonRes) {
        // Ids outside the five-entry map give null here and skip the preference read entirely.
        Integer prefKey = buttonPrefKeys.get(buttonRes);
        if (prefKey != null) {
            // The "" default keeps the label non-null for the equals calls in buildCommand.
            String label = preferences.getStringPref(prefKey, "");
            return buildCommand(label);
        }
        return null;
    }

}
