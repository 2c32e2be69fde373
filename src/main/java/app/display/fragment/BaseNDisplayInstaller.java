package app.display.fragment;

import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import app.calc.CalcEngine;
import app.calc.display.BaseDisplayFragment;
import app.keypad.bindings.FragmentInstaller;

/**
 * Installs the base-n display fragment into the calculator activity, reusing the fragment already
 * registered under its tag if there is one; its controller is the base-n engine (CalcEngine).
 */
public class BaseNDisplayInstaller implements FragmentInstaller<CalculatorActivity> {

    @Override
    public void installFragment(CalculatorActivity host) {
        BaseDisplayFragment displayFragment = (BaseDisplayFragment) host.findFragment(BaseDisplayFragment.TAG3);
        if (displayFragment == null) {
            displayFragment = BaseDisplayFragment.setupButtons();
        }
        host.setController(new CalcEngine(host, displayFragment, host.getInputView()));
        host.showFragment(displayFragment, BaseDisplayFragment.TAG3);
    }
}
