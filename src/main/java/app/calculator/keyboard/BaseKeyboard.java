package app.calculator.keyboard;

import android.view.View;

import com.tool.calculator.casio.programmable.R;

import app.ui.button.ButtonView;
import calculator.keyboard.KeyboardController;
import calculator.keyboard.KeyboardHost;
import calculator.keyboard.KeyboardTarget;

/**
 * Sets up the keys of a keypad: each key gets its commands from a bind hook and its labels from
 * labelSource, and is handed to the host. A click on a key runs the command of the current mode.
 * Subclasses fill the hooks of the keys they give commands to.
 */
public class BaseKeyboard implements KeyClickListener {
    protected final KeyboardHost host;
    protected KeyLabelSource labelSource;
    private View containerView;

    public BaseKeyboard(KeyboardHost host) {
        this.host = host;
        this.labelSource = new BaseKeyLabelProvider(host);
    }

    public KeyboardController getController() {
        return host.getController();
    }

    /**
     * The keys act on the controller.
     */
    public KeyboardTarget getTarget() {
        return getController();
    }

    /**
     * @return the keypad view whose keys were set up last
     */
    public View getContainerView() {
        return containerView;
    }

    /**
     * Sets up the key with the given id inside the keypad view.
     */
    public void handleClick(View view, int id) {
        containerView = view;
        switch (id) {
            case R.id.btn_sqrt:
                bindSqrtKeys(view);
                return;
            case R.id.btn_one:
                bindOneKeys(view);
                return;
            case R.id.btn_two:
                bindTwoKeys(view);
                return;
            case R.id.btn_three:
                bindThreeKeys(view);
                return;
            case R.id.btn_four:
                bindFourKeys(view);
                return;
        }
        View key = view.findViewById(id);
        if (!(key instanceof ButtonView)) {
            return;
        }
        ButtonView button = (ButtonView) key;
        switch (id) {
            case R.id.btn_log_n:
                bindNumericCommands(button);
                break;
            case R.id.btn_sin:
            case R.id.btn_cos:
            case R.id.btn_tan:
                bindTrigCommands(button);
                break;
            case R.id.btn_hyp:
                bindHypCommands(button);
                break;
            case R.id.btn_ans:
                bindAnsCommands(button);
                break;
            case R.id.btn_m_plus:
                bindMemoryCommands(button);
                break;
            case R.id.btn_calc:
                bindStatisticsCommands(button);
                break;
            case R.id.btn_s_to_d:
                bindConversionCommands(button);
                break;
            case R.id.btn_insert_matrix:
                bindMatrixCommands(button);
                break;
            case R.id.btn_eng:
                bindComplexCommands(button);
                break;
            case R.id.btn_rcl:
                bindStoreCommands(button);
                break;
            case R.id.btn_alpha2:
                bindVariableCommands(button);
                break;
            case R.id.btn_modes:
                bindModeCommands(button);
                break;
            case R.id.btn_degree:
                bindAngleCommands(button);
                break;
            default:
                setupButton(button);
                break;
        }
    }

    /**
     * A click on a key runs the command of its current mode.
     */
    @Override
    public void onKeyClick(View view, int keyCode) {
        if (view instanceof ButtonView) {
            ((ButtonView) view).canExecute();
        }
    }

    /**
     * Labels the key and hands it to the host.
     */
    protected void setupButton(ButtonView button) {
        registerButton(button);
    }

    protected void registerButton(ButtonView button) {
        updateButton(button);
        host.registerButton(button);
    }

    /**
     * Applies the key's labels after its commands changed.
     */
    protected void updateButton(ButtonView button) {
        if (labelSource != null) {
            button.setLabel(labelSource.getButtonLabels(button.getId()));
        }
    }

    protected void bindSqrtKeys(View view) {
        bindDefault(view, R.id.btn_sqrt);
    }

    protected void bindOneKeys(View view) {
        bindDefault(view, R.id.btn_one);
    }

    protected void bindTwoKeys(View view) {
        bindDefault(view, R.id.btn_two);
    }

    protected void bindThreeKeys(View view) {
        bindDefault(view, R.id.btn_three);
    }

    protected void bindFourKeys(View view) {
        bindDefault(view, R.id.btn_four);
    }

    private void bindDefault(View view, int id) {
        View key = view.findViewById(id);
        if (key instanceof ButtonView) {
            setupButton((ButtonView) key);
        }
    }

    /**
     * Hooks that give a key its alternative commands; the base keys have none.
     */
    protected void refreshSqrtKeys(ButtonView button) {
    }

    protected void refreshOneKeys(ButtonView button) {
    }

    protected void refreshTwoKeys(ButtonView button) {
    }

    protected void refreshThreeKeys(ButtonView button) {
    }

    protected void bindNumericCommands(ButtonView button) {
        setupButton(button);
    }

    protected void bindTrigCommands(ButtonView button) {
        setupButton(button);
    }

    protected void bindHypCommands(ButtonView button) {
        setupButton(button);
    }

    protected void bindAnsCommands(ButtonView button) {
        setupButton(button);
    }

    protected void bindMemoryCommands(ButtonView button) {
        setupButton(button);
    }

    protected void bindStatisticsCommands(ButtonView button) {
        setupButton(button);
    }

    protected void bindConversionCommands(ButtonView button) {
        setupButton(button);
    }

    protected void bindMatrixCommands(ButtonView button) {
        setupButton(button);
    }

    protected void bindComplexCommands(ButtonView button) {
        setupButton(button);
    }

    protected void bindStoreCommands(ButtonView button) {
        setupButton(button);
    }

    protected void bindVariableCommands(ButtonView button) {
        setupButton(button);
    }

    protected void bindModeCommands(ButtonView button) {
        setupButton(button);
    }

    protected void bindAngleCommands(ButtonView button) {
        setupButton(button);
    }
}
