package stubs;

import android.view.View;

/**
 * One key action: runs with an argument and the clicked view, and returns its result.
 */
public interface KeyAction<R, T> {
    R invoke(T obj, View view);
}
