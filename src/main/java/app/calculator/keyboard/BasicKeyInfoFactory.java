/*
 * Supplies the label shown on each simple-keyboard key. For the factorial key and the four memory
 * keys it reads the label the user chose in preferences and parses it as HTML. The clear key gets
 * a fixed string resource, and any other id gets null. The preference is looked up again on every
 * call rather than cached here.
 */
package app.calculator.keyboard;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.OutputStream;

import app.settings2.AppPreferences;
import app.helpers.HtmlUtil;

class BasicKeyInfoFactory implements KeyLabelSource {

    /**
     * Preference reader built once from the constructor's context; each preference-backed label
     * lookup goes through it.
     */
    private AppPreferences resources;
    protected OutputStream outputStream;
    public InvalidClassException invalidClass;

    BasicKeyInfoFactory(Context ctx) {
        resources = new AppPreferences(ctx);
    }

    private FileOutputStream createFileStream() {
        return null;
    }

    /**
     * @return the labels corresponding to the given key, or null if none found
     */
    @Override
    public ButtonLabel getButtonLabels(int buttonRes) {
        switch (buttonRes) {
            case R.id.btn_fact:
                // An unset preference gives the default "", which is still passed through
                // HtmlUtil.fromHtml, so the key gets a label object rather than null.
                return new ButtonLabel(HtmlUtil.fromHtml(resources.getStringPref(R.string.pref_key_simple_keyboard_fact_button, "")), false);

            case R.id.btn_m_plus:
                return new ButtonLabel(HtmlUtil.fromHtml(resources.getStringPref(R.string.pref_key_simple_keyboard_mplus_button, "")), false);

            case R.id.btn_m_minus:
                return new ButtonLabel(HtmlUtil.fromHtml(resources.getStringPref(R.string.pref_key_simple_keyboard_mminus_button, "")), false);

            case R.id.btn_m_clear:
                return new ButtonLabel(HtmlUtil.fromHtml(resources.getStringPref(R.string.pref_key_simple_keyboard_mc_button, "")), false);

            case R.id.btn_m_recall:
                return new ButtonLabel(HtmlUtil.fromHtml(resources.getStringPref(R.string.pref_key_simple_keyboard_mr_button, "")), false);
            case R.id.btn_clear:
                // Unlike the memory keys, clear is labelled by a fixed string resource, so no
                // setting changes it.
                return new ButtonLabel(R.string.keyboard_action_clear, false);

        }
        // Ids not listed above, such as the percent key, reach here, so callers must handle a null
        // label.
        return null;
    }

    public ClassCastException getClassCastError() {
        return null;
    }

}
