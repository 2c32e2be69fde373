/*
 * Maps a key's view id to its ButtonLabel: the main label and, where the key has them, a SHIFT
 * label and an ALPHA label, each a string or drawable resource id. A key with one label uses the
 * one-argument constructor, which leaves both extra labels null with clearEmpty set, so the keypad
 * hides their views. The three-argument form passes null for a layer the key lacks. BaseKeyboard
 * asks for these labels from updateButton for each key it sets up.
 */
package app.calculator.keyboard;

import com.tool.calculator.casio.programmable.R;

import calculator.keyboard.KeyboardHost;

/**
 * Labels of the keys every keypad shares: the main label, then the SHIFT and ALPHA labels. A key
 * it does not know gets null, which leaves the key's labels as they are.
 */
public class BaseKeyLabelProvider implements KeyLabelSource {
    protected final KeyboardHost host;

    public BaseKeyLabelProvider(KeyboardHost host) {
        this.host = host;
    }

    @Override
    public ButtonLabel getButtonLabels(int key) {
        switch (key) {
            // Digits and the decimal separator carry only a main label.
            case R.id.btn_zero:
                return new ButtonLabel(R.string.keyboard_digit_zero);
            case R.id.btn_one:
                return new ButtonLabel(R.string.keyboard_digit_one);
            case R.id.btn_two:
                return new ButtonLabel(R.string.keyboard_digit_two);
            case R.id.btn_three:
                return new ButtonLabel(R.string.keyboard_digit_three);
            case R.id.btn_four:
                return new ButtonLabel(R.string.keyboard_digit_four);
            case R.id.btn_five:
                return new ButtonLabel(R.string.keyboard_digit_five);
            case R.id.btn_six:
                return new ButtonLabel(R.string.keyboard_digit_six);
            case R.id.btn_seven:
                return new ButtonLabel(R.string.keyboard_digit_seven);
            case R.id.btn_eight:
                return new ButtonLabel(R.string.keyboard_digit_eight);
            case R.id.btn_nine:
                return new ButtonLabel(R.string.keyboard_digit_nine);
            case R.id.btn_decimal_separator:
                return new ButtonLabel(R.string.keyboard_decimal_separator);
            case R.id.btn_add:
                return new ButtonLabel(R.string.keyboard_operator_plus);
            case R.id.btn_subtract:
                return new ButtonLabel(R.string.keyboard_operator_minus);
            case R.id.btn_multiply:
                return new ButtonLabel(R.string.keyboard_operator_multiply);
            case R.id.btn_divied:
                return new ButtonLabel(R.string.keyboard_operator_divide);
            case R.id.btn_equals:
                return new ButtonLabel(R.string.keyboard_operator_equals);
            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses);
            case R.id.btn_closed_parentheses:
                // The closing parenthesis shows the term separator under SHIFT and nothing under
                // ALPHA.
                return new ButtonLabel(R.string.keyboard_close_parentheses, R.string.keyboard_term_separator, null);
            case R.id.btn_sqrt:
                // The main label here is a drawable rather than a string. SHIFT gives the cube
                // root and ALPHA the surd, so this key fills all three layers.
                return new ButtonLabel(R.drawable.ic_function_sqrt, R.string.keyboard_function_cbrt, R.string.keyboard_function_surd);
            case R.id.btn_power:
                // Power also uses a drawable, and its SHIFT label is the same square label that
                // btn_square shows as its main label.
                return new ButtonLabel(R.drawable.ic_function_power, R.string.keyboard_function_square, R.string.keyboard_function_cube);
            case R.id.btn_square:
                return new ButtonLabel(R.string.keyboard_function_square);
            case R.id.btn_sin:
                // Each trig key shows its inverse function under SHIFT.
                return new ButtonLabel(R.string.keyboard_function_sin, R.string.keyboard_function_arcsin, null);
            case R.id.btn_cos:
                return new ButtonLabel(R.string.keyboard_function_cos, R.string.keyboard_function_arccos, null);
            case R.id.btn_tan:
                return new ButtonLabel(R.string.keyboard_function_tan, R.string.keyboard_function_arctan, null);
            case R.id.btn_ln:
                return new ButtonLabel(R.string.keyboard_function_ln);
            case R.id.btn_log10:
                // The power-of-ten label sits under SHIFT of the log10 key.
                return new ButtonLabel(R.string.keyboard_function_log10, R.string.keyboard_ten_power, null);
            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_function_log_n);
            case R.id.btn_reciprocal:
                // Factorial sits under SHIFT here and is also the main label of btn_fact, so a
                // layout holding both keys shows it twice.
                return new ButtonLabel(R.string.keyboard_function_reciprocal, R.string.keyboard_operator_factorial, null);
            case R.id.btn_fact:
                return new ButtonLabel(R.string.keyboard_operator_factorial);
            case R.id.btn_percent:
                return new ButtonLabel(R.string.keyboard_operator_percent);
            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_operator_negative);
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_eng);
            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_convert_decimal_fraction, R.string.keyboard_convert_mixed_fraction, null);
            case R.id.btn_ans:
                // Ans is the one key in this switch with an ALPHA label but no SHIFT label, so the
                // null takes the middle position.
                return new ButtonLabel(R.string.keyboard_var_ans, null, R.string.keyboard_variable_pre_ans);
            case R.id.btn_m_plus:
                // M+ shows M- under SHIFT, and btn_m_minus carries the same label as its main one.
                return new ButtonLabel(R.string.keyboard_m_plus, R.string.keyboard_m_minus, null);
            case R.id.btn_m_minus:
                return new ButtonLabel(R.string.keyboard_m_minus);
            case R.id.btn_m_clear:
                return new ButtonLabel(R.string.keyboard_m_clear);
            case R.id.btn_m_recall:
                return new ButtonLabel(R.string.keyboard_m_recall);
            case R.id.btn_rcl:
                // Recall and store share this key, with store under SHIFT. The clear key likewise
                // gives the all label under SHIFT.
                return new ButtonLabel(R.string.keyboard_action_recall, R.string.keyboard_action_store, null);
            case R.id.btn_clear:
                return new ButtonLabel(R.string.keyboard_action_clear, R.string.keyboard_action_all, null);
            case R.id.btn_delete:
                return new ButtonLabel(R.string.keyboard_action_delete);
            case R.id.btn_shift:
                return new ButtonLabel(R.string.keyboard_action_shift);
            case R.id.btn_alpha:
                return new ButtonLabel(R.string.keyboard_action_alpha);
            case R.id.btn_modes:
                return new ButtonLabel(R.string.keyboard_action_mode);
            case R.id.btn_degree:
                // The degree key shows the angle-unit label under SHIFT.
                return new ButtonLabel(R.string.keyboard_degree, R.string.keyboard_angle_unit, null);
            case R.id.btn_up:
                return new ButtonLabel(R.string.keyboard_up_arrow);
            case R.id.btn_down:
                return new ButtonLabel(R.string.keyboard_down_arrow);
            // Keys that BaseKeyboard sets up but this switch leaves out, such as btn_hyp,
            // btn_calc, btn_insert_matrix and btn_alpha2, land here.
            default:
                return null;
        }
    }
}
