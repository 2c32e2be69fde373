/*
 * Dialog fragment base that inflates the subclass's layout through ThemeHelper's themed inflater
 * and, once started, stretches its window to the screen width with content height and a
 * transparent background. It can be shown from an activity through the TitledScreen show method,
 * tagged by the concrete class's simple name.
 */
package app.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.calc.theme.ThemeHelper;

import java.io.ByteArrayInputStream;
import java.io.RandomAccessFile;

public abstract class FullWidthDialog extends AppCompatDialogFragment implements TitledScreen {
    private ByteArrayInputStream inputStream;
    protected Throwable error;
    protected RandomAccessFile file;
    protected UnknownError internalError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = ThemeHelper.getThemedInflater(getContext());
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void show(FragmentActivity fragmentManager, View sender) {
        // The simple class name serves as the fragment tag, so each dialog subclass is found under
        // its own tag.
        show(fragmentManager.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public abstract int getLayoutId();

    protected void setFullWidthLayout() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so the dialog and its window exist; the transparent background
        // leaves only the inflated layout's own background visible.
        Window window = getDialog().getWindow();
        if (window != null) {
            setFullWidthLayout();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
