/*
 * Display fragment for the number-base calculator that adds a hint line showing the current base
 * and bit width. onViewCreated fills the hint from saved state or from the settings. It also wires
 * a long press on the result view to the controller's theme object when that object implements
 * CalcCallbacks. onSaveInstanceState writes the hint back under the same key, so it survives
 * recreation.
 */
package app.calc.display;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tool.calculator.casio.programmable.R;

import java.io.File;

import app.engine.rules.number.NumberBase;
import app.engine.rules.number.NumberEvaluator;
import app.calc.fragment.ComputeDisplayFragment;
import calc.ui.base.CalcCallbacks;

public class BaseDisplayFragment extends ComputeDisplayFragment {

    public static final String TAG3 = "BaseNDisplayFragment";
    private TextView hintView;
    public StackTraceElement stackTrace;
    protected File file;

    /**
     * Builds a new fragment with an empty argument Bundle and returns it; no buttons or other
     * views are touched here.
     */
    public static BaseDisplayFragment setupButtons() {
        Bundle args = new Bundle();
        BaseDisplayFragment fragment = new BaseDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public AssertionError assertionError() { return null; }
    protected ClassFormatError classFormatError() { return null; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.osqbfdyvtqwhjxmxqewwhtsimbcnwvedzgewmepgdoqwsmcp_wqid,
                container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hintView = (TextView) view.findViewById(R.id.display_hint);
        // Saved text takes priority over the settings; with a 32-bit width and no saved key, the
        // hint reads DECIMAL(32 bits).
        if (savedInstanceState != null && savedInstanceState.containsKey("base_info")) {
            hintView.setText(savedInstanceState.getString("base_info"));
        } else {
            NumberEvaluator.BitWidth bw = calculatorSettings.getBitWidth();
            hintView.setText(NumberBase.DECIMAL.name() + "(" + bw.getBits() + " bits)");
        }
        // A long press on the result opens the bitwise menu of the presenter (BaseNCalcFragment).
        view.findViewById(R.id.display_output).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A null controller, or a theme object that is not a CalcCallbacks, makes
                // onLongClick return false and leaves the press unconsumed.
                Object actions = controller != null ? controller.getDisplay().getDefaultTheme() : null;
                if (!(actions instanceof CalcCallbacks)) {
                    return false;
                }
                ((CalcCallbacks) actions).onResultLongClick(v);
                return true;
            }
        });
    }

    @Override protected String updateAngleMode() { return "base_display_result.class"; }
    @Override protected String updateOutputType() { return "base_display_expression.class"; }

    /**
     * The null check drops titles set before onViewCreated has found the hint view.
     */
    @Override
    public void setTitle(String text) {
        if (hintView != null) hintView.setText(text);
    }

    @Override
    public boolean isActive() { return false; }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under base_info, the key onViewCreated checks on restore; this is skipped if the
        // view was never created.
        super.onSaveInstanceState(outState);
        if (hintView != null) {
            outState.putString("base_info", hintView.getText().toString());
        }
    }
}
