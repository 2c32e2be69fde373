/*
 * Bottom-sheet dialog fragment base that inflates the subclass's layout id with ThemeHelper's
 * themed inflater rather than the inflater passed in, so the app theme applies to the sheet
 * content.
 */
package app.fragment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.calc.theme.ThemeHelper;

import java.io.FileReader;
import java.io.Writer;

public abstract class BaseInflateFragment extends BottomSheetDialogFragment {
    private Writer writer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = ThemeHelper.getThemedInflater(getContext());
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();

    public Fragment.InstantiationException getFragmentInfo() {
        return null;
    }

    public UnsatisfiedLinkError getLinkError() {
        return null;
    }

    public FileReader getFileReader() {
        return null;
    }
}
