/*
 * Lets a single child be larger than the container in both directions and scrolls over it.
 * Measuring gives the child unbounded space, but never less than the inner width. scrollTo clamps
 * every offset to the range between 0 and the child size minus the inner size; scrollBy,
 * scrollToEdge and requestChildRectangleOnScreen all go through it. Touch handling first watches a
 * gesture in onInterceptTouchEvent. Once the gesture passes the touch slop, onTouchEvent takes it
 * over and turns finger movement into scrolling.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Scrolls its one child both ways: it can be wider and taller than the container. Dragging
 * scrolls it, and a child asking for a rectangle to be shown (the input cursor) is scrolled to it.
 */
public class ScrollContainer extends FrameLayout {
    /**
     * The distance in pixels a finger may move before a gesture counts as a drag rather than a
     * tap.
     */
    private final int touchSlop;
    /**
     * The last finger position, shared between interception and dragging, from which each move's
     * delta is measured.
     */
    private float lastX;
    private float lastY;
    /**
     * Set when the slop is exceeded; once true, onInterceptTouchEvent keeps taking the gesture
     * from the child.
     */
    private boolean dragging;

    public ScrollContainer(Context context) {
        this(context, null);
    }

    public ScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The child takes the width it wants, and at least the container's: its match_parent views
     * (a table, a long value) get the room to show in.
     */
    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // The first pass gives the child unbounded width and height, so it reports its natural
        // size.
        int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), height);
        int width = MeasureSpec.getSize(parentWidthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Only a bounded parent width gives a usable size. For example, a 300 px container with 10
        // px padding on each side has 280 px inside: a child wanting 200 px is measured again at
        // exactly 280 px, while one wanting 500 px stays at 500 px.
        if (MeasureSpec.getMode(parentWidthMeasureSpec) != MeasureSpec.UNSPECIFIED && child.getMeasuredWidth() < width) {
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), height);
        }
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // Margins and space already used are ignored, so FrameLayout's measuring takes the same
        // path as measureChild.
        measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    /**
     * The child width minus the inner width, floored at 0. In the example above, 500 − 280 = 220;
     * a child narrower than the inside gives 0.
     */
    private int maxScrollX() {
        return getChildCount() == 0 ? 0
                : Math.max(0, getChildAt(0).getMeasuredWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private int maxScrollY() {
        return getChildCount() == 0 ? 0
                : Math.max(0, getChildAt(0).getMeasuredHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps both offsets to their range, so no move can scroll past an edge of the child.
        super.scrollTo(Math.max(0, Math.min(x, maxScrollX())), Math.max(0, Math.min(y, maxScrollY())));
    }

    /**
     * Scrolls to an edge: FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT or FOCUS_RIGHT.
     *
     * @param offset distance in pixels to stay away from that edge; a negative value is taken as 0
     */
    public void scrollToEdge(int direction, int offset) {
        int inset = Math.max(0, offset);
        switch (direction) {
            case View.FOCUS_UP:
                scrollTo(getScrollX(), inset);
                break;
            case View.FOCUS_DOWN:
                // A large inset makes this value negative, and scrollTo then clamps it back to 0.
                scrollTo(getScrollX(), maxScrollY() - inset);
                break;
            case View.FOCUS_LEFT:
                scrollTo(inset, getScrollY());
                break;
            case View.FOCUS_RIGHT:
                scrollTo(maxScrollX() - inset, getScrollY());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        // The rectangle is given in the child's coordinates. Adding the child's position moves it
        // into content coordinates, the same ones the scroll offsets use.
        int left = child.getLeft() + rectangle.left;
        int right = child.getLeft() + rectangle.right;
        int top = child.getTop() + rectangle.top;
        int bottom = child.getTop() + rectangle.bottom;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int x = getScrollX();
        int y = getScrollY();
        // Scrolls only as far as needed. With x = 0 and an inner width of 280, a rectangle ending
        // at 350 gives x = 70. A rectangle wider than the view is aligned on its left edge.
        if (left < x) {
            x = left;
        } else if (right > x + width) {
            x = right - width;
        }
        if (top < y) {
            y = top;
        } else if (bottom > y + height) {
            y = bottom - height;
        }
        // Reports true only when the scroll position actually changed.
        if (x != getScrollX() || y != getScrollY()) {
            scrollTo(x, y);
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // lastX and lastY are not updated here, so the distance is measured from the down
                // point. Small movements let taps through to the child.
                if (Math.abs(event.getX() - lastX) > touchSlop || Math.abs(event.getY() - lastY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Claiming the down event keeps the rest of the gesture coming here when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes the delta positive, which scrolls the content to
                // the right. The result is clamped by scrollTo.
                scrollBy((int) (lastX - event.getX()), (int) (lastY - event.getY()));
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the flag so the next gesture starts out as a possible tap.
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
