/*
 * Wires the scientific-mode keyboard. The constructor hands the host to the base keyboard and then
 * replaces its labelSource with a KeyLabelProvider, so captions come from that class's switch.
 * Each bind override takes one ButtonView and does nothing when it is null; otherwise it builds a
 * list pairing ButtonMode values with KeyAction objects, attaches the list with setCommands and
 * passes the button to registerButton. Every handle calls one method on the object from
 * getController() and returns either that method's Boolean or a fixed value, and invoke forwards
 * to handle. The trig and hyp keys both take the base class's trig binding instead of a list built
 * here.
 */
package app.calculator.keyboard;

import android.view.View;

import com.tool.calculator.casio.programmable.R;

import app.symbol.Variables;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;
import calc.token.Token;
import calculator.keyboard.KeyboardHost;
import stubs.KeyAction;

import java.util.ArrayList;

/**
 * 科学模式键盘
 */
public class ScientificKeyboardLayout extends BaseKeyboard {

    public ScientificKeyboardLayout(KeyboardHost host) {
        super(host);

        // The assignment runs after super(host) returns, so it overrides whatever labelSource the
        // base constructor left; the provider gets the same host the base keyboard was given.
        this.labelSource = new KeyLabelProvider(host);
    }

    /**
     * Adds nothing to the base handler: both arguments go to super unchanged, the second under the
     * name repeatCount, although KeyClickListener declares that parameter as the key code.
     */
    @Override
    public void onKeyClick(View view, int repeatCount) {
        super.onKeyClick(view, repeatCount);
    }

    /**
     * @desc 数值按钮映射命令，x
     */
    @Override
    protected void bindNumericCommands(ButtonView buttonView) {
        // With a null button nothing is built or registered, so the key gets no commands from this
        // class.
        if (buttonView != null) {
            // Entries go in NORMAL, SHIFT, ALPHA order, one action per mode and no STORE entry.
            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            // In NORMAL mode the key inserts the variable X, wrapped as a one-element Token array.
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    // getController() is called inside handle, at click time, not when the list is
                    // built, so the action uses whatever controller the base returns at the moment
                    // of the press.
                    getController().insertTokens(new Token[]{Variables.variableX()});
                    // The return is a fixed false whatever insertTokens did, and that false is
                    // what the caller of invoke receives.
                    return false;
                }

                // invoke only forwards to handle, so the Boolean from handle is what the caller
                // receives. The same holds for every action in this class.
                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            // SHIFT hands the press to the controller's numeric shift handler; any result of that
            // call is dropped and false is returned.
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onNumericShift();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            // ALPHA works the same way with the numeric alpha handler, again returning false.
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onNumericAlpha();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            // The list is attached before the button is registered, so registerButton receives a
            // button that already carries its commands.
            buttonView.setCommands(commands);
            registerButton(buttonView);
        }
    }

    /**
     * @desc 三角按钮
     * @param buttonView
     */
    @Override
    protected void bindTrigCommands(ButtonView buttonView) {
        // This calls the base class's trig binding directly. The trig button therefore gets the
        // base trig commands.
        super.bindTrigCommands(buttonView);
    }

    /**
     * @desc 双曲按钮
     * @param buttonView
     */
    @Override
    protected void bindHypCommands(ButtonView buttonView) {
        // This uses the base class's trig binding, not the override above. Calling
        // bindTrigCommands here instead would give the hyp button the same base trig commands.
        super.bindTrigCommands(buttonView);
    }

    /**
     * @desc Ans上一次结果
     */
    @Override
    protected void bindAnsCommands(ButtonView buttonView) {
        // Only a NORMAL entry is built, so in SHIFT, ALPHA or STORE mode the list has no matching
        // action for this key.
        if (buttonView != null) {
                ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    // Unlike the fixed returns elsewhere, this result is whatever onAns reports.
                    // It is also the only action in this class that passes the clicked view on to
                    // the controller.
                    return getController().onAns(view);
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            buttonView.setCommands(commands);
            registerButton(buttonView);
        }
    }

    @Override
    protected void bindMemoryCommands(ButtonView buttonView) {
        // Two entries are built, NORMAL and SHIFT; there is no ALPHA or STORE entry for the memory
        // key.
        if (buttonView != null) {

                ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    // onMemory's Boolean is passed straight through, while the SHIFT action below
                    // ignores onMemoryShift's outcome and returns false.
                    return getController().onMemory();
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onMemoryShift();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            buttonView.setCommands(commands);
            registerButton(buttonView);
        }
    }

    @Override
    protected void bindStatisticsCommands(ButtonView buttonView) {
        // Four entries, including a STORE one; NORMAL and SHIFT return false, while ALPHA and
        // STORE pass on the controller's Boolean.
        if (buttonView != null) {

                ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    // onStatistics is called for its effect only; the action always reports false.
                    getController().onStatistics();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onStatisticsShift();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    // ALPHA returns onStatisticsAlpha's result directly.
                    return getController().onStatisticsAlpha();
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            // STORE makes the same controller call as ALPHA, so pressing this key in either mode
            // has the same effect and the same return value.
            commands.add(new ButtonDescriptor(ButtonMode.STORE, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    return getController().onStatisticsAlpha();
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            buttonView.setCommands(commands);
            registerButton(buttonView);
        }
    }

    @Override
    protected void bindConversionCommands(ButtonView buttonView) {
        // Same four-mode layout as the statistics key: NORMAL and ALPHA pass the controller's
        // Boolean through, and SHIFT returns false after its call.
        if (buttonView != null) {

                ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    return getController().onConversion();
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            // SHIFT calls onConversionShift and discards any result.
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onConversionShift();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    return getController().onConversionAlpha();
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            // STORE calls onConversionAlpha again, matching the ALPHA entry above.
            commands.add(new ButtonDescriptor(ButtonMode.STORE, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    return getController().onConversionAlpha();
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            buttonView.setCommands(commands);
            registerButton(buttonView);
        }
    }

    @Override
    protected void bindMatrixCommands(ButtonView buttonView) {
        // No STORE entry here; the modes bound are NORMAL, SHIFT and ALPHA.
        if (buttonView != null) {

                ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onMatrix();
                    // This is the only action in the class that returns a fixed true; onMatrix's
                    // own outcome, if it has one, is not used.
                    return true;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    // SHIFT and ALPHA both return the controller's Boolean directly instead of a
                    // fixed value.
                    return getController().onMatrixShift();
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    return getController().onMatrixAlpha();
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            buttonView.setCommands(commands);
            registerButton(buttonView);
        }
    }

    @Override
    protected void bindComplexCommands(ButtonView buttonView) {
        // Only the NORMAL entry forwards the controller's result; SHIFT and ALPHA return false
        // after their calls, and no STORE entry is built.
        if (buttonView != null) {

                ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    // onComplex decides the Boolean that invoke passes back for a normal press.
                    return getController().onComplex();
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            // onComplexShift is called for its effect; the action reports false.
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onComplexShift();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onComplexAlpha();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            buttonView.setCommands(commands);
            registerButton(buttonView);
        }
    }

    @Override
    protected void bindStoreCommands(ButtonView buttonView) {
        // Every action bound to the store key returns a fixed false, so callers of invoke never
        // see a controller result from this key.
        if (buttonView != null) {

                ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onStore();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            // SHIFT calls onStoreShift and returns false.
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onStoreShift();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onStoreAlpha();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            // STORE repeats the ALPHA call to onStoreAlpha, so both modes behave alike on this
            // key.
            commands.add(new ButtonDescriptor(ButtonMode.STORE, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onStoreAlpha();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            buttonView.setCommands(commands);
            registerButton(buttonView);
        }
    }

    @Override
    protected void bindVariableCommands(ButtonView buttonView) {
        // As with the store key, all four actions return false whatever the controller does.
        if (buttonView != null) {

                ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onVariable();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            // SHIFT calls onVariableShift; no result is taken from it.
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onVariableShift();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onVariableAlpha();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            // STORE repeats the ALPHA call to onVariableAlpha.
            commands.add(new ButtonDescriptor(ButtonMode.STORE, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onVariableAlpha();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            buttonView.setCommands(commands);
            registerButton(buttonView);
        }
    }

    @Override
    protected void bindModeCommands(ButtonView buttonView) {
        // This list is built in NORMAL, ALPHA, STORE, SHIFT order, unlike the NORMAL, SHIFT, ALPHA
        // order used for the other keys.
        if (buttonView != null) {

                ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    // NORMAL returns onMode's Boolean; the output-type view below is bound to the
                    // same call.
                    return getController().onMode();
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onModeAlpha();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            // STORE repeats the ALPHA call to onModeAlpha, and both return false.
            commands.add(new ButtonDescriptor(ButtonMode.STORE, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onModeAlpha();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            // SHIFT returns onModeShift's result directly.
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    return getController().onModeShift();
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            buttonView.setCommands(commands);
            registerButton(buttonView);
        }

        // This lookup sits outside the null check above, so the output-type view is wired even
        // when the mode button passed in is null. findViewById gives null when the container has
        // no view with txt_output_type, and the cast throws ClassCastException if the view with
        // that id is not a ButtonView.
        ButtonView btn = (ButtonView) getContainerView().findViewById(R.id.txt_output_type);
        // Without that view nothing more is bound or registered; the mode key's own binding above
        // is unaffected.
        if (btn != null) {

            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            // Only a NORMAL entry is built. It calls the same onMode as the mode key, so tapping
            // the output-type view acts like a normal press of the mode key.
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    return getController().onMode();
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            btn.setCommands(commands);
            // The extra view goes through registerButton just like the keys passed in as
            // parameters.
            registerButton(btn);
        }
    }

    @Override
    protected void bindAngleCommands(ButtonView buttonView) {
        // Three entries, NORMAL, SHIFT and ALPHA, are built; there is no STORE entry for the angle
        // key.
        if (buttonView != null) {

                ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    // Each angle action calls its handler on the controller and returns false, so
                    // invoke never reports a controller result for this key.
                    getController().onAngle();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onAngleShift();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new KeyAction() {
                public Boolean handle(Object theObject, View view) {
                    getController().onAngleAlpha();
                    return false;
                }

                @Override
                public Object invoke(Object theObject, View view) {
                    return handle(theObject, view);
                }
            }));
            buttonView.setCommands(commands);
            registerButton(buttonView);
        }
    }
}
