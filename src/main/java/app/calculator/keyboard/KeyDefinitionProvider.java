/*
 * Maps each keyboard button id to the ButtonLabel shown on it, and CalculatorKeyboard installs it
 * as its label source. A switch on the R.id value picks the label. Some cases pass a single
 * resource, while others pass three values that line up with the NORMAL, SHIFT and ALPHA commands,
 * using null where a mode has no label. The arguments mix string and drawable resource ids with
 * literal strings such as "8bit". An id that is not listed gets a label of three empty strings
 * rather than null.
 */
package app.calculator.keyboard;

import com.tool.calculator.casio.programmable.R;

import java.io.NotSerializableException;
import java.nio.BufferUnderflowException;

class KeyDefinitionProvider implements KeyLabelSource {

    @Override
    public ButtonLabel getButtonLabels(int id) {
        // Switching on R.id values compiles because the R fields of an application module are
        // final constants; in an Android library module they are not final, and this switch would
        // have to become an if/else chain.
        switch (id) {
            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses, null, null);
            case R.id.btn_closed_parentheses:
                // The closing-parenthesis key carries the term separator as its SHIFT label and
                // has no ALPHA label.
                return new ButtonLabel(R.string.keyboard_close_parentheses, R.string.keyboard_term_separator, null);

            case R.id.btn_sqrt:
                // The icon is the NORMAL label, followed by cube root and surd, matching
                // insertSqrt, insertCbrt and insertSurd in bindSqrtKeys.
                return new ButtonLabel(R.drawable.ic_function_sqrt, R.string.keyboard_function_cbrt, R.string.keyboard_function_surd);


            case R.id.btn_one:
                // The literal shift labels on keys 1 to 4 name the widths BIT_8 to BIT_64 that the
                // SHIFT commands in CalculatorKeyboard set.
                return new ButtonLabel(R.string.keyboard_digit_one, "8bit", null);
            case R.id.btn_two:
                return new ButtonLabel(R.string.keyboard_digit_two, "16bit", null);
            case R.id.btn_three:
                return new ButtonLabel(R.string.keyboard_digit_three, "32bit", null);
            case R.id.btn_four:
                return new ButtonLabel(R.string.keyboard_digit_four, "64bit", null);

            // The id names do not describe these keys: btn_neg through btn_tan show the variable_a
            // to variable_f labels, and btn_hyp adds abs on SHIFT.
            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_variable_a);
            case R.id.btn_degree:
                return new ButtonLabel(R.string.keyboard_variable_b);
            case R.id.btn_hyp:
                return new ButtonLabel(R.string.keyboard_variable_c, R.string.keyboard_function_abs, null);
            case R.id.btn_sin:
                return new ButtonLabel(R.string.keyboard_variable_d);
            case R.id.btn_cos:
                return new ButtonLabel(R.string.keyboard_variable_e);
            case R.id.btn_tan:
                return new ButtonLabel(R.string.keyboard_variable_f);
            case R.id.btn_frac:
                // btn_frac shows the power icon, with square on SHIFT and cube on ALPHA.
                return new ButtonLabel(R.drawable.ic_function_power, R.string.keyboard_function_square, R.string.keyboard_function_cube);

            case R.id.btn_clear:
                return new ButtonLabel(R.string.keyboard_action_clear);

            // Both shift buttons share one label; btn_alpha and btn_alpha2 further down do the
            // same.
            case R.id.btn_shift:
            case R.id.btn_shift2:
                return new ButtonLabel(R.string.keyboard_action_shift);

            case R.id.btn_defined_integrate:
                // Each bitwise operator key pairs an operator with its negated form on SHIFT: OR
                // and NOR here, then AND and NAND on btn_calc and XOR and XNOR on btn_reciprocal.
                return new ButtonLabel(R.string.keyboard_bit_operator_or, R.string.keyboard_bit_operator_nor, null);

            case R.id.btn_modes:
                return new ButtonLabel(R.string.keyboard_action_mode);
            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_function_rotate_left);
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_rotate_right);
            case R.id.btn_m_plus:
                // Right shift offers unsigned right shift on SHIFT, while left shift has no second
                // label.
                return new ButtonLabel(R.string.keyboard_operator_shift_right, R.string.keyboard_operator_ushift_right, null);
            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_operator_shift_left, null, null);

            case R.id.btn_up:
                return new ButtonLabel(R.string.keyboard_up_arrow);
            case R.id.btn_left:
                return new ButtonLabel(R.drawable.ic_arrow_back_black_24dp);
            case R.id.btn_right:
                return new ButtonLabel(R.drawable.ic_arrow_forward_black_24dp);
            case R.id.btn_down:
                return new ButtonLabel(R.string.keyboard_down_arrow);

            case R.id.btn_calc:
                return new ButtonLabel(R.string.keyboard_bit_operator_and, R.string.keyboard_bit_operator_nand, null);
            case R.id.btn_reciprocal:
                return new ButtonLabel(R.string.keyboard_bit_operator_xor, R.string.keyboard_bit_operator_xnor, null);
            // The number-base selectors are btn_log10 for binary, btn_ln for octal, btn_power for
            // hex and btn_square for decimal.
            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_base_binary);
            case R.id.btn_ln:
                return new ButtonLabel(R.string.keyboard_base_oct);
            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_operator_bit_not);
            case R.id.btn_power:
                return new ButtonLabel(R.string.keyboard_base_hex);
            case R.id.btn_alpha:
            case R.id.btn_alpha2:
                return new ButtonLabel(R.string.keyboard_action_alpha);
            case R.id.btn_ans:
                return new ButtonLabel(R.string.keyboard_var_ans);

            case R.id.btn_zero:
                return new ButtonLabel(R.string.keyboard_digit_zero);
            case R.id.btn_decimal_separator:
                // The decimal separator has no SHIFT label and shows random integer on ALPHA;
                // subtract, multiply, divide and add follow the same pattern with floor, gcd, lcm
                // and ceiling.
                return new ButtonLabel(R.string.keyboard_decimal_separator, null, R.string.keyboard_function_random_int);
            case R.id.btn_delete:
                return new ButtonLabel(R.string.keyboard_action_delete);

            case R.id.btn_seven:
                return new ButtonLabel(R.string.keyboard_digit_seven);
            case R.id.btn_eight:
                return new ButtonLabel(R.string.keyboard_digit_eight);
            case R.id.btn_nine:
                return new ButtonLabel(R.string.keyboard_digit_nine);
            case R.id.btn_subtract:
                return new ButtonLabel(R.string.keyboard_operator_minus, null, R.string.keyboard_function_floor);
            case R.id.btn_square:
                return new ButtonLabel(R.string.keyboard_base_decimal);
            case R.id.btn_five:
                return new ButtonLabel(R.string.keyboard_digit_five);
            case R.id.btn_six:
                return new ButtonLabel(R.string.keyboard_digit_six);
            case R.id.btn_multiply:
                return new ButtonLabel(R.string.keyboard_operator_multiply, null, R.string.keyboard_function_gcd);
            case R.id.btn_divied:
                return new ButtonLabel(R.string.keyboard_operator_divide, null, R.string.keyboard_function_lcm);
            case R.id.btn_add:
                return new ButtonLabel(R.string.keyboard_operator_plus, null, R.string.keyboard_function_ceiling);
            case R.id.btn_equals:
                return new ButtonLabel(R.string.keyboard_operator_equals);
        }
        // Unknown ids fall through to here, so this method never returns null.
        return new ButtonLabel("", "", "");
    }

    /**
     * createSerializationError, bufferError and classError each return null and create no
     * exception.
     */
    protected NotSerializableException createSerializationError() {
        return null;
    }

    public BufferUnderflowException bufferError() {
        return null;
    }

    protected ClassNotFoundException classError() {
        return null;
    }
}
