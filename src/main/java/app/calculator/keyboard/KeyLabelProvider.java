/*
 * Supplies the caption set for each key of the scientific keyboard. getButtonLabels switches on
 * the button's R.id value. Most listed keys get a new ButtonLabel built from string resources. Two
 * keys are sent to the base provider's entries for other ids, and every id not listed falls
 * through to the base provider. The constructor only passes the host up to the base class.
 */
package app.calculator.keyboard;

import com.tool.calculator.casio.programmable.R;

import calculator.keyboard.KeyboardHost;

import java.io.BufferedWriter;
import java.nio.BufferUnderflowException;

/**
 * @desc 科学模式按钮Label
 */
class KeyLabelProvider extends BaseKeyLabelProvider {
    // 未使用的字段
    public Integer value;
    protected System system;
    protected BufferedWriter writer;
    protected Exception error;

    /**
     * The host goes to the base provider unchanged; this class keeps no reference of its own to
     * it.
     */
    public KeyLabelProvider(KeyboardHost host){
        super(host);
    }

    // 未使用，均返回null
    private IllegalAccessError accessError() {
        return null;
    }

    private BufferUnderflowException bufferUnderflow() {
        return null;
    }

    private Runtime runtime() {
        return null;
    }

    /**
     * @desc 返回按钮的标签
     * @param key
     */
    @Override
    public ButtonLabel getButtonLabels(int key) {
        // XLabel holds the variable-x resource id so that two cases can share it: it is the third
        // caption of the open-parenthesis key and the first caption of btn_log_n.
        Integer XLabel = R.string.keyboard_variable_x;
        switch (key) {
            case R.id.btn_ans:
                return new ButtonLabel(R.string.keyboard_var_ans, R.string.keyboard_operator_percent,
                        R.string.keyboard_variable_pre_ans);

            case R.id.btn_calc:
                return new ButtonLabel(R.string.keyboard_action_options, "", "");

            // This goes through super, not this switch, so the key gets the base provider's
            // btn_calc labels rather than the options label built in the case just above.
            case R.id.btn_defined_integrate:
                return super.getButtonLabels(R.id.btn_calc);

            // Again a super call: the result is the base provider's entry for
            // btn_defined_integrate, not the btn_calc labels from the case above, because this
            // switch is never re-entered.
            case R.id.btn_reciprocal:
                return super.getButtonLabels(R.id.btn_defined_integrate);

            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses, R.string.keyboard_function_abs, XLabel);

            case R.id.btn_closed_parentheses:
                return new ButtonLabel(R.string.keyboard_close_parentheses, R.string.keyboard_term_separator,
                        R.string.keyboard_variable_y);

            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_eng, R.string.keyboard_operator_polar,
                        R.string.keyboard_constant_imaginary);

            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_operator_negative, R.string.keyboard_function_log10,
                        R.string.keyboard_variable_a);

            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_convert_decimal_fraction,
                        R.string.keyboard_convert_mixed_fraction, R.string.keyboard_variable_z);

            case R.id.btn_hyp:
                return new ButtonLabel(R.string.keyboard_function_reciprocal, R.string.keyboard_operator_factorial,
                        R.string.keyboard_variable_c);

            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_action_store, R.string.keyboard_action_recall,
                        R.string.keyboard_action_clear_variable);

            // Captions follow this switch, not the id names: btn_log10 shows the natural-log
            // resource first, btn_log_n shows the variable x first, and btn_hyp above shows the
            // reciprocal resource.
            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_function_log_n, R.string.keyboard_ten_power,
                        R.string.keyboard_base_binary);

            case R.id.btn_log_n:
                return new ButtonLabel(XLabel, R.string.keyboard_function_sum,
                        R.string.keyboard_function_product);

            // Any id not listed in the cases above is left to the base provider's own lookup.
            default:
                return super.getButtonLabels(key);
        }
    }
}
