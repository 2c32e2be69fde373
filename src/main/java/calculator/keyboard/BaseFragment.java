package calculator.keyboard;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;

import app.calculator.keyboard.BaseKeyboard;
import app.calculator.keyboard.KeyClickListener;
import app.compute.BasePresenter;
import app.matrix.ExpressionList;
import app.mvp.Contracts;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;
import calc.mode.CalcType;

/**
 * A keypad fragment: the display side of a calculator screen. It keeps the keys it set up, runs a
 * key's command when it is clicked, and passes presses on to the screen's presenter, which the
 * activity side hands over as the default theme.
 */
public abstract class BaseFragment extends Fragment implements KeyboardHost, Contracts.DisplayView,
        View.OnClickListener {
    protected final ArrayList<ButtonView> buttons = new ArrayList<>();
    protected final ClickBinder clickBinder = new ClickBinder();
    protected CalcType mode;
    private BaseKeyboard keyboardHandler;
    private KeyClickListener keyClickListener;
    private Contracts.ActivityView activityView;
    private CalcActions theme;
    private CalcActions defaultTheme;
    private int displayMode;
    private float textSizeScale = 1f;

    /**
     * The tag the fragment is shown under.
     */
    public abstract String getFragmentTag();

    /**
     * Sets up the keys of the keypad view.
     */
    protected abstract void setupViews(View view);

    public void setMode(CalcType mode) {
        this.mode = mode;
    }

    /**
     * The keypad handler sets up the keys that clickBinder binds, and runs clicked keys.
     */
    public void setKeyboardHandler(BaseKeyboard keyboardHandler) {
        this.keyboardHandler = keyboardHandler;
    }

    /**
     * The presenter of the screen: the default theme the activity side set.
     */
    public BasePresenter getPresenter() {
        return (BasePresenter) getDefaultTheme();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public void registerButton(ButtonView button) {
        if (button == null) {
            return;
        }
        if (!buttons.contains(button)) {
            buttons.add(button);
        }
        button.setTextSizeScale(textSizeScale);
        if (button instanceof View) {
            ((View) button).setOnClickListener(this);
        }
    }

    /**
     * A click goes to the key listener set through applyLayout, else to the keypad handler; a key
     * with neither runs its own command.
     */
    @Override
    public void onClick(View view) {
        if (keyClickListener != null) {
            keyClickListener.onKeyClick(view, 0);
        } else if (keyboardHandler != null) {
            keyboardHandler.onKeyClick(view, 0);
        } else if (view instanceof ButtonView) {
            ((ButtonView) view).canExecute();
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * A declined upgrade leaves the keys on their first layer.
     */
    @Override
    public void onUpgradeCancelled() {
        setScrollListener(ButtonMode.NORMAL);
    }

    @Override
    public KeyboardController getController() {
        CalcActions actions = getActions();
        return actions instanceof KeyboardController ? (KeyboardController) actions : null;
    }

    @Override
    public CalcActions getActions() {
        return getFormatter();
    }

    /**
     * Whether the keypad takes input; the "EXTRA_ACTIVE" argument, true without it.
     */
    @Override
    public boolean isEnabled() {
        Bundle arguments = getArguments();
        return arguments == null || arguments.getBoolean("EXTRA_ACTIVE", true);
    }

    @Override
    public CalcActions getFormatter() {
        return theme != null ? theme : defaultTheme;
    }

    @Override
    public void attach(Contracts.ActivityView activityView) {
        this.activityView = activityView;
    }

    @Override
    public void applyLayout(KeyClickListener listener) {
        this.keyClickListener = listener;
    }

    /**
     * Hands an input restored by the screen to the actions, which redraw it.
     */
    @Override
    public void setExpressions(ExpressionList expressionList) {
        if (activityView != null) {
            activityView.setInput(expressionList);
        }
        CalcActions actions = getActions();
        if (actions != null) {
            actions.refresh();
        }
    }

    /**
     * Sets up one more key, as clickBinder does.
     */
    @Override
    public void setButton(ButtonView buttonView) {
        registerButton(buttonView);
    }

    /**
     * Turns a key's click handling on or off.
     */
    @Override
    public void setTouchHandlerEnabled(ButtonView buttonView, boolean enableFully) {
        if (buttonView instanceof View) {
            ((View) buttonView).setOnClickListener(enableFully ? this : null);
        }
    }

    /**
     * Selects the commands of a keypad layer (SHIFT, ALPHA ...) on every key.
     */
    @Override
    public void setScrollListener(ButtonMode listener) {
        for (ButtonView button : buttons) {
            button.selectCommand(listener);
        }
    }

    @Override
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Scales the text of every key.
     */
    @Override
    public void setTextSize(float textSize) {
        this.textSizeScale = textSize;
        for (ButtonView button : buttons) {
            button.setTextSizeScale(textSize);
        }
    }

    @Override
    public void setTheme(CalcActions result) {
        this.theme = result;
    }

    @Override
    public CalcActions getDefaultTheme() {
        return defaultTheme;
    }

    @Override
    public void setDefaultTheme(CalcActions config) {
        this.defaultTheme = config;
    }

    /**
     * Forgets the keys set up so far.
     */
    @Override
    public void clear() {
        for (ButtonView button : buttons) {
            button.clearCommands();
        }
        buttons.clear();
    }

    /**
     * Operator keys of the keypad; a keypad that acts on them overrides these.
     */
    public void onDivide() {
    }

    public void onMultiply() {
    }

    /**
     * Binds keys by id: the keypad handler sets each key up, and its clicks come to this fragment.
     */
    protected class ClickBinder {
        public void bind(View view, int id) {
            if (keyboardHandler != null) {
                keyboardHandler.handleClick(view, id);
            }
            View key = view.findViewById(id);
            if (key != null) {
                key.setOnClickListener(BaseFragment.this);
            }
        }
    }
}
