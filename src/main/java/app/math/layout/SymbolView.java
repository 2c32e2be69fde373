/*
 * Measures and draws a single formula token, or a shape sized by a sample text. measure takes the
 * text from getText at the current scale, and each group of shapes has its own rule for width and
 * height. onDraw then paints either the text or the shape inside that box. collectSymbols adds
 * this view itself, so a tree walk gathers every SymbolView in drawing order.
 */
package app.math.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

import app.math.context.MathContext;
import calc.token.Token;

/**
 * One token of a formula: its text, or a drawn shape (a bar, a bracket, a big operator) sized
 * like a sample text.
 */
public class SymbolView extends MathView {
    public enum Shape {
        NONE,
        HORIZONTAL_LINE,
        VERTICAL_LINE,
        LEFT_PARENTHESES,
        RIGHT_PARENTHESES,
        LEFT_SQR_BRACKET,
        RIGHT_SQR_BRACKET,
        RADICAL,
        INTEGRAL,
        SUMMATION,
        PRODUCT,
        DOT,
        RIGHT_ARROW,
        EMPTY_BLOCK
    }

    /**
     * Null for views built from a shape alone.
     */
    private final Token token;
    private Shape shape = Shape.NONE;
    private String text;

    public SymbolView(MathContext context) {
        this(context, (Token) null);
    }

    public SymbolView(MathContext context, Shape shape) {
        this(context, (Token) null);
        this.shape = shape;
    }

    public SymbolView(MathContext context, Token token) {
        super(context);
        this.token = token;
    }

    /**
     * @return the token this view shows, or null for a bare shape
     */
    public Token getToken() {
        return token;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public Shape getShape() {
        return shape;
    }

    /**
     * Sets the text drawn, or for a shape, the sample text that sizes it.
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Text set through setText takes priority over the token's own text.
     */
    public String getText() {
        if (text != null) {
            return text;
        }
        // a number's symbol is empty: its value is shown through getValueString
        return token == null ? "" : token.isNumber() ? token.getValueString() : token.getSymbol();
    }

    @Override
    protected void measure() {
        Paint paint = context.getPaint(getScale());
        String sample = getText();
        // Line height comes from the font metrics rather than the sample, so an empty sample still
        // gets a full text height.
        int textHeight = (int) Math.ceil(paint.descent() - paint.ascent());
        int width = (int) Math.ceil(paint.measureText(sample));
        switch (shape) {
            case HORIZONTAL_LINE:
                contentWidth = width;
                // The bar's length is the sample's width, and its height is three line widths. A
                // line width of 2 gives a height of 6.
                contentHeight = context.getDimension(MathContext.Dimension.LINE_WIDTH, getScale()) * 3;
                break;
            case INTEGRAL:
            case SUMMATION:
            case PRODUCT:
                contentWidth = width;
                // Big operators are twice the height of a line of text.
                contentHeight = textHeight * 2;
                break;
            case LEFT_PARENTHESES:
            case RIGHT_PARENTHESES:
            case LEFT_SQR_BRACKET:
            case RIGHT_SQR_BRACKET:
            case VERTICAL_LINE:
            case RADICAL:
                // Brackets and similar shapes are at least a third of the text height wide. A text
                // height of 30 gives at least 10, even for an empty sample.
                contentWidth = Math.max(width, textHeight / 3);
                contentHeight = textHeight;
                break;
            default:
                contentWidth = width;
                contentHeight = textHeight;
                if (sample.isEmpty() && shape == Shape.NONE) {
                    contentWidth = 0;
                }
                break;
        }
        // The axis is the middle of the box, so a row centres this view on its axis.
        contentAxis = contentHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas, int left, int top) {
        // Each call makes a new paint, so the style, alignment and size changes below do not carry
        // over between draws.
        Paint paint = context.getPaint(getScale());
        float stroke = paint.getStrokeWidth();
        float right = left + contentWidth;
        float bottom = top + contentHeight;
        float midX = left + contentWidth / 2f;
        float midY = top + contentHeight / 2f;
        switch (shape) {
            case HORIZONTAL_LINE:
                canvas.drawLine(left, midY, right, midY, paint);
                break;
            case VERTICAL_LINE:
                canvas.drawLine(midX, top, midX, bottom, paint);
                break;
            case LEFT_PARENTHESES:
            case RIGHT_PARENTHESES: {
                paint.setStyle(Paint.Style.STROKE);
                // The oval is about twice the box's width, and only a 120 degree arc of it is
                // drawn. That arc runs from 120 to 240 degrees, the left side, for "(" and from
                // -60 to 60, the right side, for ")". As a result the curve lies inside the box,
                // inset by the stroke plus a quarter of the width.
                float inset = stroke + contentWidth / 4f;
                RectF oval = shape == Shape.LEFT_PARENTHESES
                        ? new RectF(left + inset, top, right - inset + contentWidth, bottom)
                        : new RectF(left - contentWidth + inset, top, right - inset, bottom);
                canvas.drawArc(oval, shape == Shape.LEFT_PARENTHESES ? 120 : -60, 120, false, paint);
                break;
            }
            case LEFT_SQR_BRACKET:
                canvas.drawLine(midX, top, midX, bottom, paint);
                canvas.drawLine(midX, top, right, top, paint);
                canvas.drawLine(midX, bottom, right, bottom, paint);
                break;
            case RIGHT_SQR_BRACKET:
                canvas.drawLine(midX, top, midX, bottom, paint);
                canvas.drawLine(left, top, midX, top, paint);
                canvas.drawLine(left, bottom, midX, bottom, paint);
                break;
            case RADICAL:
                canvas.drawLine(left, midY, left + contentWidth / 3f, bottom, paint);
                // The check runs from the middle left down to the bottom at a third of the width,
                // then up to the top right. The top end is lowered by half a stroke.
                canvas.drawLine(left + contentWidth / 3f, bottom, right, top + stroke / 2, paint);
                break;
            case INTEGRAL:
            case SUMMATION:
            case PRODUCT: {
                String sign = shape == Shape.INTEGRAL ? "\u222B" : shape == Shape.SUMMATION ? "\u2211" : "\u220F";
                // The sign is drawn 1.6 times larger and centred. Subtracting (descent + ascent) /
                // 2 from midY puts the glyph's vertical centre on midY.
                paint.setTextSize(paint.getTextSize() * 1.6f);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(sign, midX, midY - (paint.descent() + paint.ascent()) / 2, paint);
                break;
            }
            case DOT:
                // The radius is the stroke width, but never below 2 pixels.
                canvas.drawCircle(midX, midY, Math.max(stroke, 2f), paint);
                break;
            case RIGHT_ARROW:
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("\u2192", midX, midY - (paint.descent() + paint.ascent()) / 2, paint);
                break;
            case EMPTY_BLOCK:
                paint.setStyle(Paint.Style.STROKE);
                // The outline is inset by one stroke width on each side.
                canvas.drawRect(left + stroke, top + stroke, right - stroke, bottom - stroke, paint);
                break;
            default:
                // Plain text is drawn from the left edge, centred vertically on midY the same way
                // as the signs above.
                canvas.drawText(getText(), left, midY - (paint.descent() + paint.ascent()) / 2, paint);
                break;
        }
    }

    @Override
    public void collectSymbols(List<SymbolView> symbols) {
        symbols.add(this);
    }
}
