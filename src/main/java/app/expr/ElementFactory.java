package app.expr;

import renlatia.expr.TokenType;
import calc.operator.OperatorBase;
import app.symbol.Constant;
import calc.token.Token;
import app.calc.expr.math.context.LayoutContext;
import app.math.layout.Box;
import app.math.layout.Box.Symbol;
import app.calc.expr.math.layout.ElementDecorator;
import app.math.layout.LayoutElement;
import app.calc.expr.math.layout.Spacing.Size;
import app.math.layout.ValuePaddingBox;

import java.io.FileWriter;
import java.io.StringWriter;
import java.nio.MappedByteBuffer;

/**
 * Creates layout elements for tokens.
 */
public class ElementFactory {

    public static Box createHorizontalLine(LayoutContext context) {
        Box box = new Box(context);
        box.addSymbol(Symbol.HORIZONTAL_LINE);
        box.addSpacing(new Size(-1, -2));
        return box;
    }

    public static Box create(LayoutContext context, Token token) {
        // Empty blocks are handled before any other type.
        if (token.getType() == TokenType.EMPTY_BLOCK) {
            return createEmptyBlock(context, token);
        }
        // Term brackets with non-empty text are drawn as square brackets. With empty text they
        // fall through to a plain box.
        if (token.getType() == TokenType.B_TERM_OPEN && !token.getText().isEmpty()) {
            return createLeftBracket(context, token);
        } else if (token.getType() == TokenType.B_TERM_CLOSE && !token.getText().isEmpty()) {
            return createRightBracket(context, token);
        }
        Box box;
        // Operators get a padding box. Constants get a decorator that sets the width to
        // HOR_SYMBOL_PADDING at the element's base size, keeping x, y and height.
        if (token instanceof OperatorBase) {
            box = new ValuePaddingBox(context, token);
        } else {
            box = new Box(context, token);
            if (token instanceof Constant) {
                box.addDecorator(new ElementDecorator() {
                    @Override
                    public void decorate(LayoutElement layoutElement) {
                        int dim = layoutElement.getContext().lookup(LayoutContext.Key.HOR_SYMBOL_PADDING, layoutElement.getBaseSize());
                        layoutElement.setBounds(layoutElement.getX(), layoutElement.getY(), dim, layoutElement.getHeight());
                    }
                });
            }
        }
        switch (token.getType()) {
            case TERM_SEPARATOR:
                box.addText(", ");
                return box;
            case DECIMAL_SEPARATOR:
                // The separator character comes from the digit grouping, while groupDigits matches
                // it by token type, not text.
                box.addText(Character.toString(context.getDigitGrouping().getDecimalSeparator()));
                return box;
            // Opening and closing bars build identical boxes, and only the token differs.
            case B_ABS_OPEN:
                box.addSpacing(new Size(-2, -1));
                box.addSymbol(Symbol.VERTICAL_LINE);
                box.addText(".");
                return box;
            case B_ABS_CLOSE:
                box.addSpacing(new Size(-2, -1));
                box.addSymbol(Symbol.VERTICAL_LINE);
                box.addText(".");
                return box;
            case OPERATOR_RULE:
                box.addSymbol(Symbol.RIGHT_ARROW);
                box.addText("..");
                return box;
            case OPERATOR_DIV:
                // The division symbol also comes from the digit grouping.
                box.addText(context.getDigitGrouping().getDivisionSymbol());
                return box;
            case OPERATOR_DOT_PRODUCT:
                box.addSymbol(Symbol.DOT);
                box.addText("M");
                return box;
            default:
                return box;
        }

    }

    public static Box createLeftBracket(LayoutContext context, Token token) {
        Box leftBracket = new Box(context, token);
        leftBracket.addSymbol(Symbol.LEFT_SQR_BRACKET);
        leftBracket.addSpacing(new Size(-2, -1));
        leftBracket.addText("[");
        return leftBracket;
    }

    /**
     * create() maps term brackets to square ones and does not return this box.
     */
    public static Box createLeftParen(LayoutContext context, Token token) {
        Box leftParentheses = new Box(context, token);
        leftParentheses.addSymbol(Symbol.LEFT_PARENTHESES);
        leftParentheses.addSpacing(new Size(-2, -1));
        leftParentheses.addText("(");
        return leftParentheses;
    }

    public static Box createRightBracket(LayoutContext context, Token token) {
        Box rightBracket = new Box(context, token);
        rightBracket.addSymbol(Symbol.RIGHT_SQR_BRACKET);
        rightBracket.addSpacing(new Size(-2, -1));
        rightBracket.addText("]");
        return rightBracket;
    }

    public static Box createRightParen(LayoutContext context, Token token) {
        Box rightParentheses = new Box(context, token);
        rightParentheses.addSymbol(Symbol.RIGHT_PARENTHESES);
        rightParentheses.addSpacing(new Size(-2, -1));
        rightParentheses.addText(")");
        return rightParentheses;
    }

    private static Box createEmptyBlock(LayoutContext context, Token token) {
        Box emptyBox = new Box(context, token);
        emptyBox.addSymbol(Symbol.EMPTY_BLOCK);
        emptyBox.addText("8");
        return emptyBox;
    }

    /**
     * The four methods below always return null.
     */
    public MappedByteBuffer mappedBuffer() {
        return null;
    }

    protected FileWriter openFile() {
        return null;
    }

    public StringWriter createStringWriter() {
        return null;
    }

    public NoSuchMethodError findFault() {
        return null;
    }
}
