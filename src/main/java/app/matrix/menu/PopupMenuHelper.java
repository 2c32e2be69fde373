/*
 * Builds and shows the matrix popup menu, anchored at the tapped view and themed with the small
 * popup style. Clicks go to a new MatrixMenuClickHandler for the same host. While the host's
 * editor is open, every item after the second is hidden before the menu is shown.
 */
package app.matrix.menu;

import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.display2.InputDisplay;
import app.mvp.Contracts;

import com.tool.calculator.casio.programmable.R;

import java.io.Writer;

class PopupMenuHelper {

    private final InputDisplay host;
    private final Contracts.ActivityView context;

    PopupMenuHelper(InputDisplay host, Contracts.ActivityView context) {
        this.host = host;
        this.context = context;
    }

    public void showMatrixMenu(View src) {

        ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(context.getActivity(), R.style.SmallPopupMenuStyle);

        PopupMenu popupMenu = new PopupMenu(contextThemeWrapper, src);

        Menu menu = popupMenu.getMenu();
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_matrix, menu);

        popupMenu.setOnMenuItemClickListener(new MatrixMenuClickHandler(host, src));

        // while editing a matrix only the first two entries stay visible
        if (host.getState().isInEditor()) {
            // This runs after the listener is attached and before show, so hidden items can't be
            // clicked. Only top-level items are affected, so with five items, indices 2, 3 and 4
            // are hidden.
            for (int i = 2; i < menu.size(); ++i) {
                MenuItem item = menu.getItem(i);
                item.setVisible(false);
            }
        }

        // If show throws, the stack trace is printed and the method returns normally without a
        // menu.
        try {
            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Writer resolveWriter() {
        return null;
    }

    private VirtualMachineError error = null;

}
