package app.calculator.keyboard;

import android.view.View;

/**
 * Listener for key click events originating from a calculator keyboard implementation.
 */
public interface KeyClickListener {
    /**
     * Handle a key click.
     *
     * @param view    the view that was clicked
     * @param keyCode key code passed along with the click
     */
    void onKeyClick(View view, int keyCode);
}
