package app.display.fragment;

import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import app.keypad.bindings.FragmentInstaller;
import app.table.TableDisplayFragment;
import app.table.TablePresenter;

/**
 * Installs the table display fragment into the calculator activity, reusing the fragment already
 * registered under its tag if there is one; its controller is the TablePresenter.
 */
public class TableDisplayInstaller implements FragmentInstaller<CalculatorActivity> {

    @Override
    public void installFragment(CalculatorActivity host) {
        TableDisplayFragment displayFragment = (TableDisplayFragment)
                host.findFragment(TableDisplayFragment.TAG);
        if (displayFragment == null) {
            displayFragment = TableDisplayFragment.setupButtons();
        }
        host.setController(new TablePresenter(host, displayFragment, host.getInputView()));
        host.showFragment(displayFragment, TableDisplayFragment.TAG);
    }
}
