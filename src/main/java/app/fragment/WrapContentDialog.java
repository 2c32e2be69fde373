/*
 * Dialog fragment base like the full-width one: it inflates the subclass's layout through
 * ThemeHelper's themed inflater, is shown under its class's simple name, and clears the window
 * background when started. Sizing the window to its content is not automatic; subclasses call
 * setWrapContentLayout when they want it.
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

import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;

public abstract class WrapContentDialog extends AppCompatDialogFragment
        implements TitledScreen {
    private OutputStreamWriter writer;
    private ObjectOutputStream objectStream;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        inflater = ThemeHelper.getThemedInflater(getContext());
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void show(FragmentActivity fragmentManager, View sender) {
        show(fragmentManager.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public abstract int getLayoutId();

    /**
     * Must run after the dialog is created, since getDialog() supplies the window; sizes the
     * window to its content in both directions.
     */
    protected void setWrapContentLayout() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
