package app.calc.stat;

import android.os.Bundle;

import app.calc.fragment.ComputeDisplayFragment;

/**
 * The display of the STAT mode: the input and result panel of the calculator, saved under the
 * same keys as ComputeDisplayFragment.
 */
public class StatDisplayFragment extends ComputeDisplayFragment {

  public static StatDisplayFragment newInstance() {
    Bundle args = new Bundle();
    StatDisplayFragment fragment = new StatDisplayFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
