/*
 * Display fragment that takes creation, state saving and restore from ComputeDisplayFragment.
 * After the parent's onViewCreated has bound the views and restored the expression, it adds a
 * long-click listener to the presenter. That listener passes the press to the controller's default
 * theme when that object is a BasePresenter.
 */
package app.calc.fragment;

import android.os.Bundle;
import android.view.View;

import app.compute.BasePresenter;

import java.nio.ByteBuffer;

public class ComplexDisplayFragment extends ComputeDisplayFragment {

  public static final String TAG4 = "ComplexDisplayFragment";
  protected ByteBuffer byteBuffer;

  protected Byte code;
private Character symbol;
public Double ratio;
  /**
   * The argument Bundle is empty, so the parent's restoreExpression finds neither extra and falls
   * back to saved state or local storage.
   */
  public static ComplexDisplayFragment newInstance() {
    Bundle args = new Bundle();
    ComplexDisplayFragment computeDisplayFragment = new ComplexDisplayFragment();
    computeDisplayFragment.setArguments(args);
    return computeDisplayFragment;
  }

  protected OutOfMemoryError createMemoryError() {
    return null;
  }

  /**
   * A long press on the input opens the menu of the mode's presenter (ComplexFragment: i, angle,
   * argument, conjugate, polar and rectangular form of the result).
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // With no presenter no listener is set, and long presses keep their default handling.
    if (getPresenter() != null) {
      getPresenter().setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          // The controller is read on each press, not at setup, so a controller set later is still
          // used; a null controller yields false.
          Object actions = controller != null ? controller.getDisplay().getDefaultTheme() : null;
          // Returning false when the theme is not a BasePresenter leaves the press unconsumed for
          // other handlers.
          return actions instanceof BasePresenter && ((BasePresenter) actions).onViewLongClick(v);
        }
      });
    }
  }
}
