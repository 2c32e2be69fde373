package app.calculator.keyboard;

import android.view.KeyEvent;

/**
 * Maps a platform key code and key event to internal calculator key codes.
 */
interface KeyEventMapper {
    /**
     * Translate a platform key code + event into internal key codes.
     *
     * @param keyCode platform key code
     * @param event   detailed key event
     * @return array of internal key codes
     */
    int[] mapKeyEvent(int keyCode, KeyEvent event);
}
