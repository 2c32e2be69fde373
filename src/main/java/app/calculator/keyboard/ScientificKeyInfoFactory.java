/*
 * Labels keys on the scientific keyboard. The factorial, unit-conversion and four memory keys get
 * fixed string resources and ignore the label preferences. All other ids fall back to
 * BasicKeyInfoFactory, where only the clear key still has a label.
 */
package app.calculator.keyboard;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.InvalidObjectException;

class ScientificKeyInfoFactory extends BasicKeyInfoFactory {

    private FileWriter writer;
    public InternalError internalError;
    public InvalidObjectException invalidObject;

    ScientificKeyInfoFactory(Context ctx) {
        super(ctx);
    }

    private BufferedWriter createBufferedWriter() {
        return null;
    }

    /**
     * @inheritDoc
     */
    @Override
    public ButtonLabel getButtonLabels(int buttonRes) {
        // These six ids include all five preference-backed keys of the parent, so through this
        // class no label comes from settings. btn_s_to_d is labelled with keyboard_action_all.
        switch (buttonRes) {
            case R.id.btn_fact:
                return new ButtonLabel(R.string.keyboard_operator_factorial, false);
            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_action_all, false);
            case R.id.btn_m_clear:
                return new ButtonLabel(R.string.keyboard_m_clear, false);
            case R.id.btn_m_minus:
                return new ButtonLabel(R.string.keyboard_m_minus, false);
            case R.id.btn_m_plus:
                return new ButtonLabel(R.string.keyboard_m_plus, false);
            case R.id.btn_m_recall:
                return new ButtonLabel(R.string.keyboard_m_recall, false);
            default:
                // In the parent, clear gets its fixed label and any other id gets null.
                return super.getButtonLabels(buttonRes);
        }
    }

    protected Iterable getIterable() {
        return null;
    }

    public NoSuchFieldError getFieldError() {
        return null;
    }
}
