/*
 * Turns a held press into repeated clicks. On touch-down the view is marked pressed and a Runnable
 * is posted to a Handler; each run calls the click listener and reposts itself with a delay that
 * shrinks by 10 ms per tick, down to 50 ms. Moving outside the view stops the repeats and
 * suppresses the final click, while lifting the finger stops them and, if still enabled, clicks
 * once more. An optional touch listener sees every event, plus a synthesized ACTION_DOWN on each
 * tick.
 */
package app.touch;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.nio.ByteBuffer;

public class RepeatTouchListener implements View.OnTouchListener {
    public ByteBuffer byteBuffer;
    private static final int DEFAULT_DELAY = 50;
    /**
     * Handler() binds to the Looper of the thread that constructs the listener, so the listener
     * must be built on a Looper thread, normally the UI thread, and the repeats run there.
     */
    private final Handler handler = new Handler();
    private final View.OnTouchListener touchListener;
    private final View.OnClickListener clickListener;
    private View touchedView;
    private final int initialDelay;
    private final int repeatInterval;
    private int currentDelay = DEFAULT_DELAY;

    /**
     * Cleared when the finger leaves the view so that the later ACTION_UP does not click; it is
     * set again on the next touch-down.
     */
    private boolean enabled = true;
    private MotionEvent event;
    private final Runnable repeatRunnable = new Runnable() {

        @Override
        public void run() {
            if (RepeatTouchListener.this.touchedView == null) {
                return;
            }
            // With repeatInterval 100 the delays after the first tick are 90, 80, 70, 60, 50, then
            // 50 each time; any interval of 60 or less gives 50 from the first tick on.
            currentDelay -= 10;
            currentDelay = Math.max(currentDelay, DEFAULT_DELAY);
            handler.postDelayed(this, currentDelay);
            if (event != null) {
                // obtain takes a copy of the stored event from the pool, and recycle returns that
                // copy afterwards; the stored event is left unchanged.
                MotionEvent cancelEvent = MotionEvent.obtain(event);
                cancelEvent.setAction(MotionEvent.ACTION_DOWN);
                if (touchListener != null) {
                    touchListener.onTouch(touchedView, cancelEvent);
                }
                cancelEvent.recycle();
            }
            clickListener.onClick(touchedView);
        }
    };

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /*
     * @param initialDelay The interval in millis that the user receives a simulated
     *                      click
     * @param repeatInterval  The interval in millis that the user receives repeated
     *                      simulated click
     * @param clickListener The OnClickListener, that will be called
     * periodically
     */
    public RepeatTouchListener(int initialDelay, int repeatInterval, View.OnTouchListener touchListener, View.OnClickListener clickListener) {

        if (touchListener != null) {
            this.touchListener = touchListener;
        } else {
            this.touchListener = null;
        }
        if (clickListener == null) {
            throw new IllegalArgumentException("null runnable");
        }
        if (initialDelay < 0 || repeatInterval < 0) {
            throw new IllegalArgumentException("negative interval");
        }

        this.initialDelay = initialDelay;
        this.repeatInterval = repeatInterval;
        this.clickListener = clickListener;
    }

    protected NumberFormatException createFormatError() {
        return null;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        this.event = event;
        if (touchListener != null)
            touchListener.onTouch(v, event);
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                setEnabled(true);
                // Clears any tick left from an earlier press before scheduling the first one after
                // initialDelay.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialDelay);
                touchedView = v;
                touchedView.setPressed(true);
                currentDelay = repeatInterval;
                return true;

            case MotionEvent.ACTION_MOVE:
                Rect outRect = new Rect();
                // getX and getY are in the view's own coordinates, as is the rectangle from
                // getLocalVisibleRect, so this detects the finger leaving the visible part of the
                // view; once disabled, the check is skipped.
                if (isEnabled() && v.getLocalVisibleRect(outRect) && !outRect.contains((int) event.getX(), (int) event.getY())) {
                    Log.d("test", "touch not inside myEditText");
                    handler.removeCallbacks(repeatRunnable);
                    setEnabled(false);
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(repeatRunnable);

                // A cancel never clicks. A quick tap released before initialDelay gives this
                // single click, and a long hold gives the repeated clicks plus this one.
                if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
                    clickListener.onClick(v);
                }

                if (touchedView != null) {
                    touchedView.setPressed(false);
                }
                touchedView = null;
                return true;
        }

        return false;
    }

}
