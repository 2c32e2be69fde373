package calculator.keyboard;

import android.app.Activity;
import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.math.matrix.MatrixFactory;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;
import c.f.d.vector.VectorFactory;
import calc.token.Token;
import renlatia.expr.brackets.Brackets;
import renlatia.expr.named.VectorNames;
import stubs.KeyAction;

import com.tool.calculator.casio.programmable.R;

/**
 * The screen that holds a keypad: it gives the keypad its context, the controller and actions
 * the keys call, and takes each key that is set up.
 */
public interface KeyboardHost {
    Context getContext();

    KeyboardController getController();

    CalcActions getActions();

    void registerButton(ButtonView button);

    /**
     * The activity the keypad is shown in.
     */
    Activity getHostActivity();

    /**
     * The user turned an upgrade offer down.
     */
    void onUpgradeCancelled();

    /**
     * Lists the functions named in the string array at the anchor; the one picked is inserted
     * with its opening bracket.
     */
    default void openMenu(int arrayRes, View anchor) {
        PopupMenu menu = new PopupMenu(new ContextThemeWrapper(getContext(), R.style.SmallPopupMenuStyle), anchor);
        for (String name : getContext().getResources().getStringArray(arrayRes)) {
            menu.getMenu().add(name);
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                getActions().insertTokens(new Token[]{VectorNames.fromName(item.getTitle().toString()), Brackets.open()});
                return true;
            }
        });
        menu.show();
    }

    /**
     * A key command that inserts the function of that name with its opening bracket.
     */
    default ButtonDescriptor createDescriptor(ButtonMode mode, String name) {
        return createDescriptor(mode, VectorNames.fromName(name), Brackets.open());
    }

    /**
     * A key command that inserts a new rows×cols matrix of zeros.
     */
    default ButtonDescriptor createDescriptor(ButtonMode mode, int rows, int cols) {
        return createDescriptor(mode, MatrixFactory.wrap(MatrixFactory.createMatrix(rows, cols)));
    }

    /**
     * A key command that inserts a new vector of zeros with that many components.
     */
    default ButtonDescriptor createDescriptor(ButtonMode mode, int size) {
        return createDescriptor(mode, VectorFactory.ofVector(MatrixFactory.createMatrix(1, size)));
    }

    /**
     * A key command that inserts the tokens.
     */
    default ButtonDescriptor createDescriptor(ButtonMode mode, final Token... tokens) {
        return new ButtonDescriptor(mode, new KeyAction<Boolean, Object>() {
            @Override
            public Boolean invoke(Object obj, View view) {
                getActions().insertTokens(tokens);
                return true;
            }
        });
    }
}
