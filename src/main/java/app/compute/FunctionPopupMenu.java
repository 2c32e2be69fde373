/*
 * Shows a themed popup listing the prefix functions from OperatorFactory2 by name, and inserts the
 * picked function as a token through the CalcActions listener. show builds the menu and registers
 * this object as its click listener. onMenuItemClick maps the chosen title back to a token by
 * comparing names.
 */
package app.compute;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.mvp.Contracts;
import calc.operator.ConstantToken;
import calc.operator.OperatorFactory2;
import calc.token.Token;
import calculator.keyboard.CalcActions;

import com.tool.calculator.casio.programmable.R;

import java.io.CharArrayWriter;
import java.util.List;

public class FunctionPopupMenu implements PopupMenu.OnMenuItemClickListener {

    private TypeNotPresentException typeError;
    private Contracts.ActivityView owner;
    private CalcActions listener;
    private List<ConstantToken> functions;

    FunctionPopupMenu(final Contracts.ActivityView owner, final CalcActions listener) {
        this.owner = owner;
        this.listener = listener;
        // Only the reference is kept, so show and onMenuItemClick read the same list in the same
        // order.
        functions = OperatorFactory2.prefixes;
    }

    private CharArrayWriter createWriter() {
        return null;
    }

    public Float getValue() {
        return null;
    }

    public void show(final View view) {
        // The wrapper applies the small popup style to this menu without changing the activity's
        // own theme.
        final Context context = new ContextThemeWrapper(owner.getActivity(), R.style.SmallPopupMenuStyle);
        PopupMenu menu = new PopupMenu(context, view);
        for (final ConstantToken function : functions) {
            menu.getMenu().add(function.getName());
        }
        menu.setOnMenuItemClickListener(this);
        menu.show();
    }

    public InstantiationException getInstantiationError() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        for (final ConstantToken function : functions) {
            final String token = function.getName();
            // Matching is by exact title text, so if two functions share a name the first in the
            // list is inserted. A title with no match makes the method return false.
            if (token.equals(item.getTitle().toString())) {
                listener.insertTokens(new Token[]{function});
                return true;
            }
        }
        return false;
    }
}
