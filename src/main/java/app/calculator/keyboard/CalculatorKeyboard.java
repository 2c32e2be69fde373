/*
 * Wires the programmer-calculator keys 1 to 4 and the square-root key to actions on the host
 * fragment, and installs KeyDefinitionProvider as the label source. Each bind method builds a list
 * of ButtonDescriptors, one per ButtonMode, finds the button in the inflated view and, if it is
 * there, hands the list to the button and calls setupButton. On the digit keys NORMAL inserts the
 * digit and SHIFT sets the bit width: 1 gives 8, 2 gives 16, 3 gives 32 and 4 gives 64 bits,
 * matching the shift labels in KeyDefinitionProvider. The refresh methods give the same buttons
 * new lists that delegate to the fragment's handle methods. Every action reaches the fragment
 * through getCalculator, so the host's target must be a BaseNCalcFragment.
 */
package app.calculator.keyboard;

import android.view.View;

import com.tool.calculator.casio.programmable.R;

import calc.ui.base.BaseNCalcFragment;
import calculator.keyboard.KeyboardHost;
import calculator.keyboard.KeyboardTarget;
import app.engine.rules.number.NumberEvaluator.BitWidth;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;
import stubs.KeyAction;

import java.io.PrintStream;
import java.util.ArrayList;

public class CalculatorKeyboard extends BaseKeyboard {

    public CalculatorKeyboard(KeyboardHost calculator) {
        super(calculator);
        // labelSource is inherited from BaseKeyboard and is assigned only after super(calculator)
        // has returned, so the base constructor cannot see this provider.
        labelSource = new KeyDefinitionProvider();
    }

    /**
     * Returns null; no exception object is built.
     */
    private RuntimeException createError() {
        return null;
    }


    /**
     * The cast fails with ClassCastException whenever the base target is not a BaseNCalcFragment,
     * and every key action goes through here.
     */
    public BaseNCalcFragment getCalculator() {
        return (BaseNCalcFragment) super.getTarget();
    }

    @Override
    protected void bindSqrtKeys(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        // The NORMAL, SHIFT and ALPHA entries line up with the sqrt icon, cube-root and surd
        // labels given for btn_sqrt in KeyDefinitionProvider; each of these insert actions returns
        // false.
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public Boolean invoke(Object arg, View v) {
                getCalculator().insertSqrt();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
            @Override
            public Boolean invoke(Object arg, View v) {
                getCalculator().insertCbrt();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new KeyAction() {
            @Override
            public Boolean invoke(Object arg, View v) {
                getCalculator().insertSurd();
                return false;
            }
        }));
        // findViewById yields null when the layout has no such button, and the key is then left
        // unbound instead of failing.
        ButtonView btnSqrt = (ButtonView) view.findViewById(R.id.btn_sqrt);
        if (btnSqrt != null) {
            btnSqrt.setCommands(commands);
            setupButton(btnSqrt);
        }
    }

    @Override
    protected void refreshSqrtKeys(ButtonView btnSqrt) {
        if (btnSqrt != null) {
            // The new list holds only a NORMAL entry, so the cube-root and surd commands from
            // bindSqrtKeys are not part of it; the press result is whatever handleSqrtKey returns.
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object arg, View v) {
                    return getCalculator().handleSqrtKey();
                }
            }));
            btnSqrt.setCommands(commands);
            setupButton(btnSqrt);
        }
    }

    /**
     * Returns null; no stream is opened.
     */
    public PrintStream debugStream() {
        return null;
    }

    @Override
    protected void bindOneKeys(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public Boolean invoke(Object arg, View v) {
                getCalculator().insertOne();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
            @Override
            public Boolean invoke(Object arg, View v) {
                // Unlike the NORMAL insert, which always returns false, SHIFT passes on the
                // Boolean returned by setBitWidth; key 1 selects BIT_8, matching its "8bit" label.
                return getCalculator().setBitWidth(BitWidth.BIT_8);
            }
        }));
        ButtonView btnUn = (ButtonView) view.findViewById(R.id.btn_one);
        if (btnUn != null) {
            btnUn.setCommands(commands);
            setupButton(btnUn);
        }
    }

    @Override
    protected void refreshOneKeys(ButtonView buttonView) {
        if (buttonView != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            // In the refreshed list NORMAL returns whatever handleOneKey returns, while SHIFT
            // calls handleOneShiftKey and always returns false; the twos and threes refresh
            // methods follow the same pattern.
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object arg, View v) {
                    return getCalculator().handleOneKey();
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
                @Override
                public Boolean invoke(Object arg, View v) {
                    getCalculator().handleOneShiftKey();
                    return false;
                }
            }));
            buttonView.setCommands(commands);
            setupButton(buttonView);
        }
    }

    /**
     * Returns null.
     */
    protected Runtime runtimeHandle() {
        return null;
    }

    @Override
    protected void bindTwoKeys(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public Boolean invoke(Object arg, View v) {
                getCalculator().insertTwo();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
            @Override
            public Boolean invoke(Object arg, View v) {
                // Key 2 selects BIT_16, matching the "16bit" shift label.
                return getCalculator().setBitWidth(BitWidth.BIT_16);
            }
        }));
        ButtonView btnDeux = (ButtonView) view.findViewById(R.id.btn_two);
        if (btnDeux != null) {
            btnDeux.setCommands(commands);
            setupButton(btnDeux);
        }
    }

    @Override
    protected void refreshTwoKeys(ButtonView buttonView) {
        if (buttonView != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object arg, View v) {
                    return getCalculator().handleTwoKey();
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
                @Override
                public Boolean invoke(Object arg, View v) {
                    getCalculator().handleTwoShiftKey();
                    return false;
                }
            }));
            buttonView.setCommands(commands);
            setupButton(buttonView);
        }
    }

    /**
     * Returns null.
     */
    protected ThreadLocal localState() {
        return null;
    }

    @Override
    protected void bindThreeKeys(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public Boolean invoke(Object arg, View v) {
                getCalculator().insertThree();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
            @Override
            public Boolean invoke(Object arg, View v) {
                // Key 3 selects BIT_32, matching the "32bit" shift label.
                return getCalculator().setBitWidth(BitWidth.BIT_32);
            }
        }));
        ButtonView btnThree = (ButtonView) view.findViewById(R.id.btn_three);
        if (btnThree != null) {
            btnThree.setCommands(commands);
            setupButton(btnThree);
        }
    }

    @Override
    protected void refreshThreeKeys(ButtonView buttonView) {
        if (buttonView != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                @Override
                public Boolean invoke(Object arg, View v) {
                    return getCalculator().handleThreeKey();
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
                @Override
                public Boolean invoke(Object arg, View v) {
                    getCalculator().handleThreeShiftKey();
                    return false;
                }
            }));
            buttonView.setCommands(commands);
            setupButton(buttonView);
        }
    }

    @Override
    public KeyboardTarget getTarget() {
        // getCalculator calls super.getTarget(), not this override, so there is no recursion;
        // callers of getTarget get the cast fragment or the same ClassCastException.
        return getCalculator();
    }

    @Override
    protected void bindFourKeys(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public Boolean invoke(Object arg, View v) {
                getCalculator().insertFour();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
            @Override
            public Boolean invoke(Object arg, View v) {
                // Key 4 selects BIT_64, matching the "64bit" shift label.
                return getCalculator().setBitWidth(BitWidth.BIT_64);
            }
        }));
        ButtonView btnFour = (ButtonView) view.findViewById(R.id.btn_four);
        if (btnFour != null) {
            btnFour.setCommands(commands);
            setupButton(btnFour);
        }
    }
}
