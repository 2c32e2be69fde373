package app.compute;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.ui.button.ButtonMode;
import calculator.keyboard.CalcActions;

/**
 * Takes the clicks on a screen's popup menu. Subclasses act on their items and then pass every
 * click on to this one, which ends the SHIFT/ALPHA layer the menu was opened in.
 */
public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    protected final BasePresenter host;
    protected final View view;

    public MenuItemClickListener(CalcActions listener, View view) {
        this.host = (BasePresenter) listener;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        host.setButtonMode(ButtonMode.NORMAL);
        return true;
    }
}
