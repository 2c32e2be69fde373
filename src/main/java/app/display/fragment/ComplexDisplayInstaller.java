/*
 * Puts a ComplexDisplayFragment on the calculator screen: installFragment looks it up by tag,
 * creates one only when none is found, gives the host a Context2 controller built from the host,
 * that fragment and the input view, then shows it under the same tag.
 */
package app.display.fragment;

import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import app.mvp.Context2;
import app.calc.fragment.ComplexDisplayFragment;
import app.keypad.bindings.FragmentInstaller;

import java.io.Writer;

/**
 * Installs the complex display fragment into the calculator activity,
 * reusing the fragment already registered under its tag if there is one.
 */
public class ComplexDisplayInstaller implements FragmentInstaller<CalculatorActivity> {

    public Exception exception;
    private CharSequence sequence;
    private Short code;

    public Writer createWriter() {
        return null;
    }

    @Override
    public void installFragment(CalculatorActivity host) {
        // The cast throws ClassCastException if something other than a ComplexDisplayFragment is
        // registered under this tag.
        ComplexDisplayFragment displayFragment = (ComplexDisplayFragment)
                host.findFragment("ComplexDisplayFragment");

        if (displayFragment == null) {
            displayFragment = ComplexDisplayFragment.newInstance();
        }

        host.setController(new Context2(
                host,
                displayFragment,
                host.getInputView()
        ));

        // Showing under the tag used for the lookup is what lets a later install reuse this
        // instance.
        host.showFragment(displayFragment, "ComplexDisplayFragment");
    }

    public InternalError internalError() {
        return null;
    }

    public Double doubleValue() {
        return null;
    }
}
