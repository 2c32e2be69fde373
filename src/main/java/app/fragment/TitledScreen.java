package app.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * A dialog screen of the app (FullWidthDialog, WrapContentDialog): its layout, and showing it over
 * an activity.
 */
public interface TitledScreen {
    int getLayoutId();

    void show(FragmentActivity activity, View sender);
}
