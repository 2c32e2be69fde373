/*
 * One callback per lifecycle stage: prepare, start, pause, resume, stop and release.
 */
package app.cursor;

public interface LifecycleListener {
    void onPrepare();

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onRelease();
}
