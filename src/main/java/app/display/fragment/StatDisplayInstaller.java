/*
 * Puts a StatDisplayFragment on the calculator screen in the same order of steps as the other
 * installers, reusing the instance registered under its tag or creating one.
 */
package app.display.fragment;

import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import app.keypad.bindings.FragmentInstaller;
import app.calc.stat.FragmentSwitcher;
import app.calc.stat.StatDisplayFragment;

import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.nio.ByteOrder;

/**
 * Installs the statistics display fragment into the calculator activity,
 * reusing the fragment already registered under its tag if there is one.
 */
public class StatDisplayInstaller implements FragmentInstaller<CalculatorActivity> {

    private LineNumberReader reader;
    public InterruptedIOException ioError;
    public UnknownError unknownError;
    public ByteOrder byteOrder;

    @Override
    public void installFragment(CalculatorActivity host) {

        StatDisplayFragment displayFragment = (StatDisplayFragment)
                host.findFragment("StatDisplayFragment");

        if (displayFragment == null) {
            displayFragment = StatDisplayFragment.newInstance();
        }

        // Unlike the compute and complex installers, the controller here is a FragmentSwitcher,
        // built from the host, this fragment and the host's input view.
        host.setController(new FragmentSwitcher(
                host,
                displayFragment,
                host.getInputView()
        ));

        host.showFragment(displayFragment, "StatDisplayFragment");
    }
}
