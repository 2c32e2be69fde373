/*
 * Shows an ExpressionList as a two-dimensional formula. It builds a MathContext from the user's
 * number and font preferences and the theme colour, turns the tokens into a Row layout through
 * TokenConverter, then measures and draws that row inside the padding. After each draw it collects
 * the SymbolViews of the row. That list both places the cursor and maps a touch point back to a
 * cursor index, so getIndexAt answers from the last draw. The cursor blinks through a Handler
 * runnable that is started on attach or enable and stopped on detach or disable.
 */
package app.engine.render.math.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import app.calc.expr.math.context.DigitGrouping;
import app.cursor.Cursor;
import app.expr.TokenConverter;
import app.math.context.MathContext;
import app.math.layout.MathView;
import app.math.layout.Row;
import app.math.layout.SymbolView;
import app.matrix.ExpressionList;
import app.settings2.AppPreferences;
import calc.token.Token;

/**
 * Draws an expression in its two-dimensional form (fractions, powers, roots, matrices), with an
 * optional blinking cursor between its tokens.
 */
public class FormulaView extends View {
    /**
     * Half-period in milliseconds: each run toggles visibility, so one full on-off cycle takes
     * 1000 ms.
     */
    private static final long BLINK_INTERVAL = 500L;
    /**
     * Converted to pixels in the constructor using the display metrics, so it follows the system
     * font scale.
     */
    private static final float DEFAULT_TEXT_SIZE_SP = 24f;

    private final MathContext mathContext;
    private final Cursor cursor = new Cursor();
    private final Handler handler = new Handler();
    /**
     * Never null, because setExpression turns null into an empty list.
     */
    private ExpressionList expression = new ExpressionList();
    /**
     * Null until the first rebuild; onMeasure and onDraw build it lazily.
     */
    private Row root;
    /**
     * Kept within 0..expression.size() by setCursorIndex and setExpression.
     */
    private int cursorIndex;
    private boolean cursorEnable;
    /**
     * Guards startBlink so at most one chain of the runnable is posted; without it, attach
     * followed by enable would post two chains and the cursor would blink twice as fast.
     */
    private boolean blinking;
    /**
     * Refilled on every onDraw; before the first draw it is empty, and getIndexAt then returns
     * expression.size().
     */
    private final List<SymbolView> symbols = new ArrayList<>();
    /**
     * Reposts itself, so it keeps running until stopBlink removes it.
     */
    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            cursor.toggleVisible();
            invalidate();
            handler.postDelayed(this, BLINK_INTERVAL);
        }
    };

    public FormulaView(Context context) {
        this(context, null);
    }

    public FormulaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppPreferences preferences = AppPreferences.newInstance(context);
        Character thousand = preferences.getThousandSeparator();
        Character thousandth = preferences.getThousandthSeparator();
        // Missing separators are passed on as null, not as a string.
        DigitGrouping grouping = new DigitGrouping(thousand == null ? null : thousand.toString(),
                thousandth == null ? null : thousandth.toString(), preferences.isIndianDigitGrouping(),
                preferences.getDecimalSeparatorChar(), preferences.getDivisionSign());
        mathContext = new MathContext(context, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                DEFAULT_TEXT_SIZE_SP, context.getResources().getDisplayMetrics()), grouping);
        mathContext.setTypeface(preferences.getTypeface());
        // the theme's text colour, as the texts around the formula have it
        android.content.res.TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        mathContext.setColor(colors.getColor(0, mathContext.getColor()));
        // The TypedArray must not be read after recycle, so the colour is taken first.
        colors.recycle();
        // The cursor stays hidden until setCursorEnable(true).
        cursor.setEnabled(false);
    }

    public ExpressionList getExpression() {
        return expression;
    }

    /**
     * Shows the expression; a null expression shows nothing.
     */
    public void setExpression(ExpressionList expression) {
        this.expression = expression != null ? expression : new ExpressionList();
        // For example, index 5 with a new list of 3 tokens becomes 3; without this clamp,
        // placeCursor would call get(4) past the end.
        if (cursorIndex > this.expression.size()) {
            cursorIndex = this.expression.size();
        }
        rebuild();
    }

    /**
     * Lays the expression out again, after its tokens changed in place.
     */
    public void rebuild() {
        // The whole layout is rebuilt, and symbols catches up at the next draw.
        root = new Row(mathContext, TokenConverter.convert(mathContext, expression));
        root.layout();
        // The size may have changed, and invalidate alone would not remeasure.
        requestLayout();
        invalidate();
    }

    public Cursor getCursor() {
        return cursor;
    }

    public void setCursorEnable(boolean enable) {
        cursorEnable = enable;
        cursor.setEnabled(enable);
        if (enable) {
            // Shown at once, so the cursor appears without waiting for the first toggle.
            cursor.setVisible(true);
            startBlink();
        } else {
            stopBlink();
        }
        invalidate();
    }

    public boolean isCursorEnable() {
        return cursorEnable;
    }

    /**
     * @param index the number of tokens before the cursor
     */
    public void setCursorIndex(int index) {
        // Clamps, for example -2 to 0 and 10 to 4 with 4 tokens; it shows the cursor without
        // restarting the blink timer.
        cursorIndex = Math.max(0, Math.min(index, expression.size()));
        cursor.setVisible(true);
        invalidate();
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    /**
     * @param size text size in pixels
     */
    public void setTextSizePx(float size) {
        mathContext.setTextSize(size);
        // Every box size depends on the text size, so the layout is rebuilt; a colour change only
        // needs a redraw.
        rebuild();
    }

    public float getTextSizePx() {
        return mathContext.getTextSize();
    }

    public void setTypeface(Typeface typeface) {
        mathContext.setTypeface(typeface);
        rebuild();
    }

    public void setTextColor(int color) {
        mathContext.setColor(color);
        invalidate();
    }

    protected void startBlink() {
        // Does nothing while the cursor is disabled, so onAttachedToWindow starts blinking only
        // for an enabled cursor.
        if (!blinking && cursorEnable) {
            blinking = true;
            handler.postDelayed(blink, BLINK_INTERVAL);
        }
    }

    protected void stopBlink() {
        blinking = false;
        handler.removeCallbacks(blink);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startBlink();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending runnable so the handler stops posting once the view leaves the
        // window.
        stopBlink();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (root == null) {
            rebuild();
        }
        // Adds the cursor width so a cursor after the last token still fits.
        int width = root.getWidth() + getPaddingLeft() + getPaddingRight() + cursorWidth();
        int height = root.getHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private int cursorWidth() {
        return mathContext.getDimension(MathContext.Dimension.CURSOR_WIDTH, 1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (root == null) {
            rebuild();
        }
        // Centres the row vertically: with height 100, padding 10 and 10, and a row of 40, top =
        // 10 + (80 - 40) / 2 = 30; a taller row is pinned to the top padding by max(0).
        int top = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - root.getHeight()) / 2);
        root.draw(canvas, getPaddingLeft(), top);
        // Collected after root.draw, from the layout just drawn.
        symbols.clear();
        root.collectSymbols(symbols);
        if (cursorEnable) {
            placeCursor(top);
            if (cursor.getVisible()) {
                Paint paint = mathContext.getPaint(1f);
                paint.setStrokeWidth(cursorWidth());
                canvas.drawLine(cursor.getCursorX(), cursor.getCursorY(), cursor.getCursorX(),
                        cursor.getCursorY() + cursor.getHeight(), paint);
            }
        }
    }

    /**
     * Puts the cursor after the view of the token before it, or before the view of the token after
     * it; with neither, at the start of the line.
     */
    private void placeCursor(int top) {
        // An identity map matches tokens by reference, so two equal-looking tokens, such as two
        // digits 1, keep separate views; the first view seen for a token wins.
        IdentityHashMap<Token, SymbolView> views = new IdentityHashMap<>();
        for (SymbolView view : symbols) {
            if (view.getToken() != null && !views.containsKey(view.getToken())) {
                views.put(view.getToken(), view);
            }
        }
        MathView anchor = null;
        boolean after = true;
        // Walks back past tokens that have no view to the nearest earlier token that has one; the
        // cursor then goes at its right edge.
        for (int i = cursorIndex - 1; i >= 0 && anchor == null; i--) {
            anchor = views.get(expression.get(i));
        }
        if (anchor == null) {
            after = false;
            // With no earlier view, it takes the nearest later token and uses its left edge.
            for (int i = cursorIndex; i < expression.size() && anchor == null; i++) {
                anchor = views.get(expression.get(i));
            }
        }
        if (anchor == null) {
            // With an empty expression or no views, the cursor sits at the start of the line with
            // the full row height.
            cursor.setPosition(getPaddingLeft(), top);
            cursor.setHeight(root.getHeight());
        } else {
            cursor.setPosition(anchor.getDrawLeft() + (after ? anchor.getWidth() : 0), anchor.getDrawTop());
            cursor.setHeight(anchor.getHeight());
        }
    }

    /**
     * @return the cursor index nearest to a point of this view
     */
    public int getIndexAt(float x, float y) {
        // Stays at the end of the expression when there are no symbols or none of them maps to a
        // token.
        int best = expression.size();
        float bestDistance = Float.MAX_VALUE;
        for (SymbolView view : symbols) {
            int tokenIndex = indexOf(view.getToken());
            if (tokenIndex < 0) {
                continue;
            }
            float centerY = view.getDrawTop() + view.getHeight() / 2f;
            float left = view.getDrawLeft();
            float right = left + view.getWidth();
            float dy = Math.abs(centerY - y);
            // Distance is the horizontal gap to an edge plus the vertical gap to the view's
            // centre. For a view with left 10, width 20 and centre y 50, a touch at (27, 52) gives
            // dLeft 19 and dRight 5, so the index falls after the token.
            float dLeft = Math.abs(left - x) + dy;
            float dRight = Math.abs(right - x) + dy;
            // Strict comparison, so on a tie the edge examined first is kept.
            if (dLeft < bestDistance) {
                bestDistance = dLeft;
                best = tokenIndex;
            }
            if (dRight < bestDistance) {
                bestDistance = dRight;
                best = tokenIndex + 1;
            }
        }
        return best;
    }

    /**
     * A linear scan by reference, so getIndexAt costs symbols times tokens.
     */
    private int indexOf(Token token) {
        if (token == null) {
            return -1;
        }
        for (int i = 0; i < expression.size(); i++) {
            if (expression.get(i) == token) {
                return i;
            }
        }
        return -1;
    }
}
