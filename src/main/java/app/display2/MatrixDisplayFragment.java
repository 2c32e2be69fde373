package app.display2;

import app.calc.fragment.ComputeDisplayFragment;

/**
 * The display of the matrix and vector modes: the input and result panel of the calculator,
 * saved under the same keys as ComputeDisplayFragment.
 */
public class MatrixDisplayFragment extends ComputeDisplayFragment {
}
