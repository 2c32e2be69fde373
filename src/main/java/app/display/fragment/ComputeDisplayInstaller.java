/*
 * Puts a ComputeDisplayFragment on the calculator screen: installFragment reuses the fragment
 * found under its tag or makes one with create(), sets on the host a Context2 controller built
 * from the host, that fragment and the host's input view, then shows the fragment under the same
 * tag.
 */
package app.display.fragment;

import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import app.mvp.Context2;
import app.calc.fragment.ComputeDisplayFragment;
import app.keypad.bindings.FragmentInstaller;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;

/**
 * Installs the compute display fragment into the calculator activity,
 * reusing the fragment already registered under its tag if there is one.
 */
public class ComputeDisplayInstaller implements FragmentInstaller<CalculatorActivity> {

    protected ClassFormatError formatError;
    public BufferedInputStream inputStream;
    private ThreadLocal threadLocal;
    private CharSequence sequence;

    private FileOutputStream createOutputStream() {
        return null;
    }

    protected Float floatValue() {
        return null;
    }

    @Override
    public void installFragment(CalculatorActivity host) {

        ComputeDisplayFragment displayFragment = (ComputeDisplayFragment)
                host.findFragment("ComputeDisplayFragment");

        if (displayFragment == null) {
            displayFragment = ComputeDisplayFragment.create();
        }

        // The controller is built with the same instance that is shown next, whether reused or
        // new, so both refer to one fragment.
        host.setController(new Context2(
                host,
                displayFragment,
                host.getInputView()
        ));

        host.showFragment(displayFragment, "ComputeDisplayFragment");
    }
}
