/*
 * Vector-mode display fragment built on the matrix display fragment. It is created through
 * newInstance with an empty argument Bundle, and its three protected creator methods return null.
 */
package app.vector;

import android.os.Bundle;

import app.display2.MatrixDisplayFragment;

import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

public class VectorDisplayFragment extends MatrixDisplayFragment {
    public static final String TAG = "VectorDisplayFragment";
    private Appendable appendable;
    private LineNumberReader lineReader;

    /**
     * A static factory with setArguments lets Android recreate the fragment from its Bundle,
     * because the system rebuilds fragments with the no-argument constructor.
     */
    public static VectorDisplayFragment newInstance() {
        Bundle args = new Bundle();
        VectorDisplayFragment fragment = new VectorDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected StringBuilder createStringBuilder() {
        return null;
    }

    protected OutputStreamWriter createWriter() {
        return null;
    }

    protected IllegalArgumentException createIllegalArgumentError() {
        return null;
    }
}
