/*
 * Builds the keypad fragment and wires its keys. newInstance stores a flag in the arguments,
 * onCreateView chooses a click handler from the inherited mode and inflates the layout, and
 * setupViews then connects each key on the inflated view. Most keys get a descriptor list whose
 * KeyAction calls one presenter method at press time; the rest are handed by id to clickBinder.
 * Buttons already held in the inherited buttons collection get clearCommands first, before the
 * setup methods set new commands and call registerButton.
 */
package calculator.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.mvp.Contracts;
import app.calculator.keyboard.KeyboardClickHandler;
import app.calculator.keyboard.ScientificKeyboardHandler;
import calc.mode.ModeRegistry;
import calc.token.Token;
import calc.token.TokenFactory;
import stubs.KeyAction;
import app.task.EvalTaskBase;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;
import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;

/**
 * Calculator keypad fragment. Each key gets one NORMAL ButtonDescriptor (")" also a SHIFT one) whose action forwards the
 * press to the presenter. Every ButtonView built this way goes through registerButton.
 */
public class SimpleKeyboardFragment extends BaseFragment implements View.OnClickListener, Contracts.DisplayView {
    /**
     * Fixed tag string that getFragmentTag returns, the same for every instance.
     */
    public final static String TAG = "SimpleKeyboardFragment";



    /**
     * The flag goes into the arguments Bundle under "EXTRA_ACTIVE" rather than into a field,
     * because Android restores fragment arguments when it recreates the fragment, while a field
     * set here would be lost.
     */
    public static SimpleKeyboardFragment newInstance(final boolean active) {
        final Bundle args = new Bundle();
        args.putBoolean("EXTRA_ACTIVE", active);

        final SimpleKeyboardFragment fragment = new SimpleKeyboardFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The handler is chosen before inflating. When mode equals ModeRegistry.unitConverterMode, a
     * ScientificKeyboardHandler is used, and for any other mode a KeyboardClickHandler; each is
     * built with this fragment. The inherited mode must already be non-null, since mode.equals is
     * called on it and would throw NullPointerException.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The layout object is used only for its resource id and is built from the context each
        // time a view is created.
        final KeyboardLayout layout = new DefaultKeyboardLayout(getContext());

        setKeyboardHandler(mode.equals(ModeRegistry.unitConverterMode) ? new ScientificKeyboardHandler(this) : new KeyboardClickHandler(this));

        // attachToRoot is false, so the container only supplies layout parameters. The fragment
        // framework adds the returned view itself, and a view attached here would already have a
        // parent when it does.
        return inflater.inflate(layout.getLayoutId(), container, false);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * The clear loop runs before any setup method, so buttons held in buttons from an earlier call
     * lose their old commands before new descriptors are set on the freshly inflated view.
     */
    @Override
    protected void setupViews(final View view) {
        for (final ButtonView button : buttons) {
            button.clearCommands();
        }

        // Some of these setup methods skip their key when the layout lacks the id, and others
        // require it to be present; each method's own comment says which.
        setupOpenParentheses(view);
        setupClosedParentheses(view);
        setupOne(view);
        setupTwo(view);
        setupThree(view);
        setupFour(view);
        setupFive(view);
        setupSix(view);
        setupSeven(view);
        setupEight(view);
        setupNine(view);
        setupZero(view);
        setupDecimalSeparator(view);
        setupDivide(view);
        setupAdd(view);
        setupSubtract(view);
        setupMultiply(view);
        setupAns(view);
        setupEquals(view);
        setupFrac(view);
        setupSqrt(view);

        // The ids from here on get no ButtonDescriptor in this class and are passed to
        // clickBinder.bind instead, except plus-minus.
        clickBinder.bind(view,R.id.btn_s_to_d);
        clickBinder.bind(view,R.id.btn_percent);
        // Sits among the bound ids but, unlike them, is wired with a descriptor. It is also the
        // only private setup method.
        setupPlusMinus(view);
        clickBinder.bind(view,R.id.btn_clear);
        clickBinder.bind(view,R.id.btn_delete);
        clickBinder.bind(view,R.id.btn_left);
        clickBinder.bind(view,R.id.btn_right);
        clickBinder.bind(view,R.id.btn_fact);
        clickBinder.bind(view,R.id.btn_m_clear);
        clickBinder.bind(view,R.id.btn_m_plus);
        clickBinder.bind(view,R.id.btn_m_minus);
        clickBinder.bind(view,R.id.btn_m_recall);
        clickBinder.bind(view,R.id.btn_power);
        clickBinder.bind(view,R.id.btn_exp);
        clickBinder.bind(view,R.id.txt_angle_mode);
        clickBinder.bind(view,R.id.btn_reciprocal);
    }

    /**
     * Square-root key. btn_sqrt is looked up without a null check, so any layout used with this
     * fragment must contain it; otherwise setCommands throws NullPointerException.
     */
    protected void setupSqrt(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        // The anonymous KeyAction captures the fragment, so getPresenter is called at press time
        // rather than at setup time.
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onSqrtPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                // invoke is the KeyAction override. It only forwards to perform, so the Boolean
                // from perform is what the button receives.
                return perform(proto1, proto2);
            }
        }));

        // findViewById returns a plain View. The cast throws ClassCastException if the id belongs
        // to a view that is not a ButtonView.
        final ButtonView btn_sqrt = (ButtonView) view.findViewById(R.id.btn_sqrt);
        btn_sqrt.setCommands(descriptor);

        // Commands are set before the button is passed to registerButton.
        registerButton(btn_sqrt);
    }

    /**
     * Contracts.DisplayView callback with an empty body. Divide presses reach the presenter
     * through the descriptor in setupDivide, not through this method.
     */
    @Override
    public void onDivide() {

    }

    /**
     * Empty callback, like onDivide; multiply presses go through setupMultiply's descriptor.
     */
    @Override
    public void onMultiply() {

    }

    /**
     * Fraction key. Unlike setupSqrt, the lookup is null-checked, so a layout without btn_frac
     * leaves the key out and nothing is registered. The descriptor list is still built and then
     * dropped.
     */
    protected void setupFrac(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onFractionPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_frac = (ButtonView) view.findViewById(R.id.btn_frac);

        if (btn_frac != null) {
            btn_frac.setCommands(descriptor);

            registerButton(btn_frac);
        }
    }

    /**
     * Equals key. It is the only perform here that returns the presenter's own result instead of a
     * constant false. If onEqualsPressed returns true, invoke hands true back to the button.
     */
    protected void setupEquals(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                // A new zero-length ResultListener array is passed on each press, so this key
                // supplies no listener.
                return getPresenter().onEqualsPressed(new EvalTaskBase.ResultListener[0]);
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_equals = (ButtonView) view.findViewById(R.id.btn_equals);

        if (btn_equals != null) {
            btn_equals.setCommands(descriptor);

            registerButton(btn_equals);
        }
    }

    /**
     * Ans key: it forwards to onAnsPressed and is skipped when the layout has no btn_ans.
     */
    protected void setupAns(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onAnsPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_ans = (ButtonView) view.findViewById(R.id.btn_ans);

        if (btn_ans != null) {
            btn_ans.setCommands(descriptor);

            registerButton(btn_ans);
        }
    }

    /**
     * Subtract key, null-checked like add, multiply and divide. The presenter decides what a minus
     * press does; the key only forwards it.
     */
    protected void setupSubtract(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onSubtractPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_subtract = (ButtonView) view.findViewById(R.id.btn_subtract);

        if (btn_subtract != null) {
            btn_subtract.setCommands(descriptor);

            registerButton(btn_subtract);
        }
    }

    /**
     * Add key, optional in the layout.
     */
    protected void setupAdd(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onAddPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_add = (ButtonView) view.findViewById(R.id.btn_add);

        if (btn_add != null) {
            btn_add.setCommands(descriptor);

            registerButton(btn_add);
        }
    }

    /**
     * Multiply key. Presses go to onMultiplyPressed, which is separate from the empty onMultiply
     * callback.
     */
    protected void setupMultiply(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onMultiplyPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_multiply = (ButtonView) view.findViewById(R.id.btn_multiply);

        if (btn_multiply != null) {
            btn_multiply.setCommands(descriptor);

            registerButton(btn_multiply);
        }
    }

    /**
     * Divide key, optional in the layout.
     */
    protected void setupDivide(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onDividePressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        // The id is looked up as R.id.btn_divied. The name must match the layout resource exactly;
        // otherwise findViewById returns null and the key is skipped.
        final ButtonView btn_divide = (ButtonView) view.findViewById(R.id.btn_divied);

        if (btn_divide != null) {
            btn_divide.setCommands(descriptor);

            registerButton(btn_divide);
        }
    }

    /**
     * Digit keys one to four check for a missing view and skip it. Five to nine and zero do not,
     * so those ids must be present in every layout.
     */
    protected void setupOne(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onOnePressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_one = (ButtonView) view.findViewById(R.id.btn_one);

        if (btn_one != null) {
            btn_one.setCommands(descriptor);

            registerButton(btn_one);
        }
    }

    /**
     * Same pattern as setupOne, forwarding to onTwoPressed.
     */
    protected void setupTwo(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onTwoPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_two = (ButtonView) view.findViewById(R.id.btn_two);

        if (btn_two != null) {
            btn_two.setCommands(descriptor);

            registerButton(btn_two);
        }
    }

    /**
     * Same pattern, forwarding to onThreePressed.
     */
    protected void setupThree(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onThreePressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_three = (ButtonView) view.findViewById(R.id.btn_three);

        if (btn_three != null) {
            btn_three.setCommands(descriptor);

            registerButton(btn_three);
        }
    }

    /**
     * Last null-checked digit key.
     */
    protected void setupFour(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onFourPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_four = (ButtonView) view.findViewById(R.id.btn_four);

        if (btn_four != null) {
            btn_four.setCommands(descriptor);

            registerButton(btn_four);
        }
    }

    /**
     * First digit key without a null check: a layout lacking btn_five makes setCommands throw
     * NullPointerException.
     */
    protected void setupFive(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onFivePressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_five = (ButtonView) view.findViewById(R.id.btn_five);

        btn_five.setCommands(descriptor);

        registerButton(btn_five);
    }

    /**
     * Required in the layout, like five.
     */
    protected void setupSix(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onSixPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_six = (ButtonView) view.findViewById(R.id.btn_six);

        btn_six.setCommands(descriptor);

        registerButton(btn_six);
    }

    /**
     * Required in the layout.
     */
    protected void setupSeven(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onSevenPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_seven = (ButtonView) view.findViewById(R.id.btn_seven);

        btn_seven.setCommands(descriptor);

        registerButton(btn_seven);
    }

    /**
     * Required in the layout.
     */
    protected void setupEight(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onEightPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_eight = (ButtonView) view.findViewById(R.id.btn_eight);

        btn_eight.setCommands(descriptor);

        registerButton(btn_eight);
    }

    /**
     * Required in the layout.
     */
    protected void setupNine(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onNinePressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_nine = (ButtonView) view.findViewById(R.id.btn_nine);

        btn_nine.setCommands(descriptor);

        registerButton(btn_nine);
    }

    /**
     * Required in the layout, like the other digits from five on.
     */
    protected void setupZero(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onZeroPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_zero = (ButtonView) view.findViewById(R.id.btn_zero);

        btn_zero.setCommands(descriptor);

        registerButton(btn_zero);
    }

    /**
     * Decimal-separator key. Which character is entered is left to onDecimalSeparatorPressed. The
     * id is required in the layout.
     */
    protected void setupDecimalSeparator(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onDecimalSeparatorPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }

        }));

        final ButtonView btn_decimal_separator = (ButtonView) view.findViewById(R.id.btn_decimal_separator);

        btn_decimal_separator.setCommands(descriptor);

        registerButton(btn_decimal_separator);
    }

    /**
     * Two descriptors share one list, NORMAL first, then SHIFT. The button receives both in one
     * setCommands call, so both must be added before it. The id is required in the layout.
     */
    protected void setupClosedParentheses(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onClosedParenthesesPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));
        // SHIFT: the term separator "," that the key's SHIFT label shows
        descriptor.add(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                // insertTokens gets a one-element array, and TokenFactory.createTermSeparator is
                // called again on each press.
                getPresenter().insertTokens(new Token[]{TokenFactory.createTermSeparator()});
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_closed_parentheses = (ButtonView) view.findViewById(R.id.btn_closed_parentheses);

        btn_closed_parentheses.setCommands(descriptor);

        registerButton(btn_closed_parentheses);
    }

    /**
     * Only a NORMAL descriptor; no SHIFT action is set for this key. setupViews runs it first, and
     * like the closing key it has no null check.
     */
    protected void setupOpenParentheses(final View view) {
        final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
        descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            public Boolean perform(Object proto1, View proto2) {
                getPresenter().onOpenParenthesesPressed();
                return false;
            }

            @Override
            public Object invoke(Object proto1, View proto2) {
                return perform(proto1, proto2);
            }
        }));

        final ButtonView btn_open_parentheses = (ButtonView) view.findViewById(R.id.btn_open_parentheses);

        btn_open_parentheses.setCommands(descriptor);

        registerButton(btn_open_parentheses);
    }

    /**
     * Private, so subclasses cannot replace it as they can the protected setup methods. The view
     * is looked up before the list is built, so nothing is allocated when the layout has no
     * btn_plus_minus.
     */
    private void setupPlusMinus(final View view) {
        final ButtonView btn_plus_minus = (ButtonView) view.findViewById(R.id.btn_plus_minus);

        if (btn_plus_minus != null) {
            final ArrayList<ButtonDescriptor> descriptor = new ArrayList<>();
            descriptor.add(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean perform(Object proto1, View proto2) {
                    getPresenter().onPlusMinusPressed();
                    return false;
                }

                @Override
                public Object invoke(Object proto1, View proto2) {
                    return perform(proto1, proto2);
                }
            }));

            // Reached only when the view exists, so registerButton never receives null from here.
            btn_plus_minus.setCommands(descriptor);

            registerButton(btn_plus_minus);
        }
    }

}
