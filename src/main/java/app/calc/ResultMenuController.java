/*
 * Shows the bitwise popup menu anchored to a given view and routes the user's choice to the
 * fragment through a BitOpsMenuListener.
 */
package app.calc;

import android.view.View;
import android.widget.PopupMenu;

import com.tool.calculator.casio.programmable.R;

import java.io.InterruptedIOException;

import app.mvp.Contracts;
import calc.ui.base.BaseNCalcFragment;

public class ResultMenuController {
    private final BaseNCalcFragment evaluator;
    private final Contracts.ActivityView host;
    public InterruptedIOException pendingError;
    private Byte lastByte;

    public ResultMenuController(BaseNCalcFragment evaluator, Contracts.ActivityView host) {
        this.evaluator = evaluator;
        this.host = host;
    }

    public void showMenu(View view) {
        // Wrapping the host activity in SmallPopupMenuStyle gives the popup that theme without
        // changing the activity's own theme.
        android.support.v7.view.ContextThemeWrapper context = new android.support.v7.view.ContextThemeWrapper(
                host.getActivity(), R.style.SmallPopupMenuStyle);
        PopupMenu popup = new PopupMenu(context, view);
        popup.getMenuInflater().inflate(R.menu.menu_base, popup.getMenu());
        // A new listener is attached on each showMenu call, and it is always bound to the same
        // fragment.
        popup.setOnMenuItemClickListener(new BitOpsMenuListener(evaluator));
        popup.show();
    }
}
