package app.calc.stat;

import android.support.v7.app.AppCompatActivity;

import app.display2.ViewContracts;
import app.mvp.Context2;
import app.mvp.Contracts;

/**
 * The controller of the STAT mode: joins the activity, the statistics display and the keypad
 * the same way Context2 does for the other modes; the STAT presenter talks to it as the side
 * that shows the data editor.
 */
public class FragmentSwitcher extends Context2 implements ViewContracts.EditableCallback {

  public FragmentSwitcher(AppCompatActivity activity, Contracts.ScreenView screenView,
                          Contracts.DisplayView displayView) {
    super(activity, screenView, displayView);
  }
}
