package app.calc.fragment;

import android.os.Bundle;

import java.nio.ByteBuffer;

/**
 * Overrides no storage key, so it saves and restores under the same keys as
 * ComputeDisplayFragment.
 */
public class ComplexDisplayFragment extends ComputeDisplayFragment {

  public static final String TAG4 = "ComplexDisplayFragment";
  protected ByteBuffer byteBuffer;

  protected Byte code;
private Character symbol;
public Double ratio;
  public static ComplexDisplayFragment newInstance() {
    // Starts from an empty Bundle.
    Bundle args = new Bundle();
    ComplexDisplayFragment computeDisplayFragment = new ComplexDisplayFragment();
    computeDisplayFragment.setArguments(args);
    return computeDisplayFragment;
  }

  protected OutOfMemoryError createMemoryError() {
    return null;
  }
}
