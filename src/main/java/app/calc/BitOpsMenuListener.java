/*
 * Turns a choice in the bitwise popup menu into an edit of the expression held by the
 * BaseNCalcFragment passed in at construction. onMenuItemClick switches on the item id. AND, OR,
 * XOR, NOT and the three shifts are wrapped in a one-element Token array and passed to
 * insertTokens. NEG, bit count, bit length and the two rotations are built by BitFunctionFactory
 * and passed to insertFunction.
 */
package app.calc;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.tool.calculator.casio.programmable.R;

import java.io.CharConversionException;
import java.io.Writer;

import renlatia.expr.operator.BitFunctionFactory;
import renlatia.expr.operator.OperatorRegistry;
import calc.token.Token;
import calc.ui.base.BaseNCalcFragment;

// ==================== 位运算菜单监听器 ====================
public class BitOpsMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Fragment that receives every inserted operator or function; it is fixed for the listener's
     * lifetime.
     */
    private final BaseNCalcFragment evaluator;
    protected CharConversionException conversionError() { return null; }
    protected ArithmeticException arithmeticError() { return null; }
    public Number number() { return null; }
    public Writer writer() { return null; }

    BitOpsMenuListener(BaseNCalcFragment evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // An id outside the twelve cases falls to default and inserts nothing into the expression.
        switch (item.getItemId()) {
            case R.id.btn_bit_and:
                evaluator.insertTokens(new Token[]{OperatorRegistry.createAnd()});
                break;
            case R.id.btn_bit_or:
                evaluator.insertTokens(new Token[]{OperatorRegistry.createOr()});
                break;
            case R.id.btn_bit_xor:
                evaluator.insertTokens(new Token[]{OperatorRegistry.createXor()});
                break;
            case R.id.btn_bit_not:
                evaluator.insertTokens(new Token[]{OperatorRegistry.createNot()});
                break;
            case R.id.btn_bit_neg:
                // NEG is inserted as a function call rather than as an operator token, unlike NOT
                // above, so it goes through insertFunction.
                evaluator.insertFunction(BitFunctionFactory.createNeg());
                break;
            case R.id.btn_bit_shift_left:
                evaluator.insertTokens(new Token[]{OperatorRegistry.createShiftLeft()});
                break;
            case R.id.btn_bit_shift_right:
                evaluator.insertTokens(new Token[]{OperatorRegistry.createShiftRight()});
                break;
            case R.id.btn_bit_ushift_right:
                evaluator.insertTokens(new Token[]{OperatorRegistry.createUnsignedShiftRight()});
                break;
            case R.id.btn_fun_bit_count:
                evaluator.insertFunction(BitFunctionFactory.createBitCount());
                break;
            case R.id.btn_fun_bit_length:
                evaluator.insertFunction(BitFunctionFactory.createBitLength());
                break;
            case R.id.btn_fun_rotate_left:
                evaluator.insertFunction(BitFunctionFactory.createRotateLeft());
                break;
            case R.id.btn_fun_rotate_right:
                evaluator.insertFunction(BitFunctionFactory.createRotateRight());
                break;
            default:
                return false;
        }
        return false;
    }
}
