package app.cursor;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.engine.render.math.layout.FormulaView;
import app.ui2.ScrollContainer;

/**
 * The calculator's input line: the expression with its cursor. A tap moves the cursor to the
 * nearest place between tokens, a pinch (when zoom is enabled) changes the text size, and the
 * scroll container around it keeps the cursor in sight.
 */
public class InputView extends FormulaView {
    private static final float MIN_TEXT_SIZE_SP = 10f;
    private static final float MAX_TEXT_SIZE_SP = 100f;

    private final ScaleGestureDetector scaleDetector;
    private boolean zoomEnable;
    private boolean gestureEnable;
    private ScrollContainer scrollView;
    private final Rect cursorRect = new Rect();
    private final Runnable showCursor = new Runnable() {
        @Override
        public void run() {
            Cursor cursor = getCursor();
            cursorRect.set(cursor.getCursorX() - 1, cursor.getCursorY(), cursor.getCursorX() + 1,
                    cursor.getCursorY() + cursor.getHeight());
            requestRectangleOnScreen(cursorRect, false);
        }
    };

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float density = getResources().getDisplayMetrics().scaledDensity;
                float size = getTextSizePx() * detector.getScaleFactor();
                size = Math.max(MIN_TEXT_SIZE_SP * density, Math.min(MAX_TEXT_SIZE_SP * density, size));
                setTextSizePx(size);
                return true;
            }
        });
    }

    public void setZoomEnable(boolean zoomEnable) {
        this.zoomEnable = zoomEnable;
    }

    /**
     * Whether a tap moves the cursor.
     */
    public void setEnableGestureDetector(boolean enable) {
        this.gestureEnable = enable;
    }

    public void setScrollView(ScrollContainer scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * @param size text size in px (the settings' display font size)
     */
    public void setTextSize(int size) {
        setTextSizePx(size);
    }

    @Override
    public void setCursorIndex(int index) {
        super.setCursorIndex(index);
        keepCursorInSight();
    }

    /**
     * Lays the expression out again after its tokens changed.
     */
    public void notifyChanged() {
        rebuild();
        keepCursorInSight();
    }

    private void keepCursorInSight() {
        if (scrollView != null && isCursorEnable()) {
            removeCallbacks(showCursor);
            post(showCursor);
        }
    }

    public void onPrepare() {
        rebuild();
    }

    public void onStart() {
        startBlink();
    }

    public void onResume() {
        startBlink();
    }

    public void onPause() {
        stopBlink();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnable) {
            scaleDetector.onTouchEvent(event);
            if (scaleDetector.isInProgress()) {
                return true;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP && gestureEnable && isCursorEnable()) {
            setCursorIndex(getIndexAt(event.getX(), event.getY()));
        }
        return super.onTouchEvent(event);
    }
}
