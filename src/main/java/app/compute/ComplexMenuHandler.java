/*
 * Routes clicks on the complex-mode popup menu to the matching complex button action on the host,
 * a base-class field that receives these calls. Once any action has run, the click is passed on to
 * the base click listener.
 */
package app.compute;

import android.view.MenuItem;
import android.view.View;

import calculator.keyboard.CalcActions;

import com.tool.calculator.casio.programmable.R;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.nio.CharBuffer;

public class ComplexMenuHandler extends MenuItemClickListener {
    public CharBuffer charBuffer;
    private BufferedWriter writer;

    public ComplexMenuHandler(CalcActions listener, View view) {
        super(listener, view);
    }

    protected FileOutputStream openOutput() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A failing action is reported, then the item is still passed on to the base handler
        try {
            // Each of the six item ids maps to exactly one onComplexButton method. Any other id
            // matches no case and triggers no complex action here.
            switch (item.getItemId()) {

                case R.id.btn_one:
                    host.onComplexButtonOne();
                    break;

                case R.id.btn_two:
                    host.onComplexButtonTwo();
                    break;

                case R.id.btn_three:
                    host.onComplexButtonThree();
                    break;

                case R.id.btn_four:
                    host.onComplexButtonFour();
                    break;

                case R.id.btn_five:
                    host.onComplexButtonFive();
                    break;

                case R.id.btn_six:
                    host.onComplexButtonSix();
                    break;
            }
        } catch (Exception ex) {
            host.getErrorHandler().handle(ex);
        }
        // The return value always comes from the base handler, whether or not the switch matched
        // or an action failed.
        return super.onMenuItemClick(item);
    }
}
