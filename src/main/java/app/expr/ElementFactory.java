/*
 * Turns single tokens into SymbolView layout elements for the math display. create sends empty
 * blocks and square brackets with a non-empty symbol to their own builders, wraps operators in a
 * ValuePaddingBox, gives constants side padding, then sets shape, text or vertical params for a
 * handful of token types. No state is kept between calls; each call returns a new view.
 */
package app.expr;

import renlatia.expr.TokenType;
import calc.operator.OperatorBase;
import app.symbol.Constant;
import calc.token.Token;
import app.math.context.MathContext;
import app.math.layout.SymbolView;
import app.math.layout.SymbolView.Shape;
import app.math.layout.PaddingHandler;
import app.math.layout.MathView;
import app.math.layout.VerticalGroup;
import app.math.layout.ValuePaddingBox;

import java.io.FileWriter;
import java.io.StringWriter;
import java.nio.MappedByteBuffer;

/**
 * Creates layout elements for tokens.
 */
public class ElementFactory {

    /**
     * Built with the context-only constructor, so unlike the other builders the line carries no
     * token.
     */
    public static SymbolView createHorizontalLine(MathContext context) {
        SymbolView box = new SymbolView(context);
        box.setShape(Shape.HORIZONTAL_LINE);
        box.setVerticalParams(new VerticalGroup.Params(-1, -2));
        return box;
    }

    public static SymbolView create(MathContext context, Token token) {
        // Checked first so an empty block returns before any padding handler or text override is
        // applied.
        if (token.getType() == TokenType.EMPTY_BLOCK) {
            return createEmptyBlock(context, token);
        }
        // A bracket token whose symbol is empty skips these builders and falls through to a plain
        // SymbolView, which the switch leaves untouched in its default case.
        if (token.getType() == TokenType.B_TERM_OPEN && !token.getSymbol().isEmpty()) {
            return createLeftBracket(context, token);
        } else if (token.getType() == TokenType.B_TERM_CLOSE && !token.getSymbol().isEmpty()) {
            return createRightBracket(context, token);
        }
        SymbolView box;
        // Operators get a padding box. Constants get a padding handler that pads both sides by
        // HOR_SYMBOL_PADDING at the element's scale.
        if (token instanceof OperatorBase) {
            // Any OperatorBase goes here whatever its type, so the switch below still sets text or
            // shape on this padding box for types such as OPERATOR_DIV.
            box = new ValuePaddingBox(context, token);
        } else {
            box = new SymbolView(context, token);
            if (token instanceof Constant) {
                box.setPaddingHandler(new PaddingHandler() {
                    @Override
                    public void apply(MathView layoutElement) {
                        // Read when the handler runs, not when the view is built, so the padding
                        // follows whatever scale the element has at that moment; top and bottom
                        // padding are passed back unchanged.
                        int dim = layoutElement.getContext().getDimension(MathContext.Dimension.HOR_SYMBOL_PADDING, layoutElement.getScale());
                        layoutElement.setPadding(dim, layoutElement.getPaddingTop(), dim, layoutElement.getPaddingBottom());
                    }
                });
            }
        }
        switch (token.getType()) {
            case TERM_SEPARATOR:
                box.setText(", ");
                return box;
            case DECIMAL_SEPARATOR:
                // Taken from the context's digit grouping rather than fixed, so a grouping whose
                // decimal separator is ',' shows ',' here.
                box.setText(Character.toString(context.getDigitGrouping().getDecimalSeparator()));
                return box;
            case B_ABS_OPEN:
                // Opening and closing absolute-value bars get identical settings; only the token
                // they carry differs.
                box.setVerticalParams(new VerticalGroup.Params(-2, -1));
                box.setShape(Shape.VERTICAL_LINE);
                box.setText(".");
                return box;
            case B_ABS_CLOSE:
                box.setVerticalParams(new VerticalGroup.Params(-2, -1));
                box.setShape(Shape.VERTICAL_LINE);
                box.setText(".");
                return box;
            case OPERATOR_RULE:
                box.setShape(Shape.RIGHT_ARROW);
                box.setText("..");
                return box;
            case OPERATOR_DIV:
                box.setText(context.getDigitGrouping().getDivisionSymbol());
                return box;
            case OPERATOR_DOT_PRODUCT:
                box.setShape(Shape.DOT);
                box.setText("M");
                return box;
            default:
                return box;
        }

    }

    /**
     * The four bracket and parenthesis builders share one pattern: a new token-carrying view, a
     * bracket shape, the same vertical params as the absolute-value bars, and the matching bracket
     * character as text.
     */
    public static SymbolView createLeftBracket(MathContext context, Token token) {
        SymbolView leftBracket = new SymbolView(context, token);
        leftBracket.setShape(Shape.LEFT_SQR_BRACKET);
        leftBracket.setVerticalParams(new VerticalGroup.Params(-2, -1));
        leftBracket.setText("[");
        return leftBracket;
    }

    public static SymbolView createLeftParen(MathContext context, Token token) {
        SymbolView leftParentheses = new SymbolView(context, token);
        leftParentheses.setShape(Shape.LEFT_PARENTHESES);
        leftParentheses.setVerticalParams(new VerticalGroup.Params(-2, -1));
        leftParentheses.setText("(");
        return leftParentheses;
    }

    public static SymbolView createRightBracket(MathContext context, Token token) {
        SymbolView rightBracket = new SymbolView(context, token);
        rightBracket.setShape(Shape.RIGHT_SQR_BRACKET);
        rightBracket.setVerticalParams(new VerticalGroup.Params(-2, -1));
        rightBracket.setText("]");
        return rightBracket;
    }

    public static SymbolView createRightParen(MathContext context, Token token) {
        SymbolView rightParentheses = new SymbolView(context, token);
        rightParentheses.setShape(Shape.RIGHT_PARENTHESES);
        rightParentheses.setVerticalParams(new VerticalGroup.Params(-2, -1));
        rightParentheses.setText(")");
        return rightParentheses;
    }

    /**
     * Unlike the bracket builders, this sets no vertical params, so the view keeps its defaults.
     */
    private static SymbolView createEmptyBlock(MathContext context, Token token) {
        SymbolView emptyBox = new SymbolView(context, token);
        emptyBox.setShape(Shape.EMPTY_BLOCK);
        emptyBox.setText("8");
        return emptyBox;
    }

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
