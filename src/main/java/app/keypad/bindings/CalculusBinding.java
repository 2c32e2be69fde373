/*
 * Wires the calculus and expression-rewriting keys of one keypad row. It looks up each button in
 * rowView, gives it per-mode descriptors, each an anonymous KeyAction that calls a CalcActions
 * method, and then hands the button to the host through attachButton. A button absent from the row
 * is skipped, so rows holding only some of these keys still bind. Each call to perform or invoke
 * repeats every addCommands and attachButton call for the buttons it finds.
 */
package app.keypad.bindings;

import android.view.View;

import com.tool.calculator.casio.programmable.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.StringWriter;

import stubs.KeyAction;
import calculator.keyboard.KeyboardHost;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;

public class CalculusBinding extends BaseKeyBinding implements KeyAction {

    private BufferedReader reader;

    protected ClassNotFoundException classError() { return null; }

    private InstantiationError initError;

    protected InterruptedIOException interruptError() { return null; }

    public StringWriter buffer;

    public CalculusBinding(KeyboardHost host) { super(host); }

    /**
     * Expects a non-null rowView, because findViewById is called on it with no guard. The result
     * is false no matter how many buttons were bound.
     */
    public Boolean perform(Object context, View rowView) {
        // Undefined integral
        ButtonView btnIntegral = (ButtonView) rowView.findViewById(R.id.btn_undefined_integral);
        if (btnIntegral != null) {
            // getActions() is called inside the inner perform, so the CalcActions used is the one
            // the host returns when the command fires, not when it is bound. The inner invoke just
            // forwards to perform.
            btnIntegral.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() { public Boolean perform(Object ctx, View view){ getActions().undefinedIntegral(); return false; } @Override public Object invoke(Object ctx, View view){ return perform(ctx, view); } }));
            // attachButton runs only after the button's commands are added, and only for buttons
            // found in this row.
            attachButton(btnIntegral);
        }

        // Symbolic derivative: normal -> symbolicDerivative, shift -> symbolicDerivativeShift
        ButtonView btnDerivSymbolic = (ButtonView) rowView.findViewById(R.id.btn_symbolic_derivative);
        if (btnDerivSymbolic != null) {
            btnDerivSymbolic.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() { public Boolean perform(Object ctx, View view){ getActions().symbolicDerivative(); return false; } @Override public Object invoke(Object ctx, View view){ return perform(ctx, view); } }));
            // SHIFT gets a separate action calling symbolicDerivativeShift, and like the NORMAL
            // one it returns false.
            btnDerivSymbolic.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() { public Boolean perform(Object ctx, View view){ getActions().symbolicDerivativeShift(); return false; } @Override public Object invoke(Object ctx, View view){ return perform(ctx, view); } }));
            attachButton(btnDerivSymbolic);
        }

        // Factor, expand and simplify
        ButtonView btnFactorExpr = (ButtonView) rowView.findViewById(R.id.btn_factor_expr);
        if (btnFactorExpr != null) {
            // Unlike the void actions above, the NORMAL command returns factorExpr's Boolean
            // result, while the SHIFT command always returns false.
            btnFactorExpr.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() { public Boolean perform(Object ctx, View view){ return getActions().factorExpr(); } @Override public Object invoke(Object ctx, View view){ return perform(ctx, view); } }));
            btnFactorExpr.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() { public Boolean perform(Object ctx, View view){ getActions().factorExprShift(); return false; } @Override public Object invoke(Object ctx, View view){ return perform(ctx, view); } }));
            attachButton(btnFactorExpr);
        }

        ButtonView btnExpandExpr = (ButtonView) rowView.findViewById(R.id.btn_expand_expr);
        if (btnExpandExpr != null) {
            // Same split as factor: NORMAL passes on expandExpr's result, and SHIFT calls
            // expandExprShift and returns false.
            btnExpandExpr.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() { public Boolean perform(Object ctx, View view){ return getActions().expandExpr(); } @Override public Object invoke(Object ctx, View view){ return perform(ctx, view); } }));
            btnExpandExpr.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() { public Boolean perform(Object ctx, View view){ getActions().expandExprShift(); return false; } @Override public Object invoke(Object ctx, View view){ return perform(ctx, view); } }));
            attachButton(btnExpandExpr);
        }

        ButtonView btnSimplify = (ButtonView) rowView.findViewById(R.id.btn_simplify_expr);
        if (btnSimplify != null) {
            // Simplify binds only NORMAL, so this button has no SHIFT descriptor.
            btnSimplify.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() { public Boolean perform(Object ctx, View view){ return getActions().simplifyExpr(); } @Override public Object invoke(Object ctx, View view){ return perform(ctx, view); } }));
            attachButton(btnSimplify);
        }

        // Graph button: normal runs the graph action
        ButtonView btnGraph = (ButtonView) rowView.findViewById(R.id.btn_graph);
        if (btnGraph != null) {
            // The graph command returns the Boolean from graph() rather than a fixed false.
            btnGraph.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() { public Boolean perform(Object ctx, View view){ return getActions().graph(); } @Override public Object invoke(Object ctx, View view){ return perform(ctx, view); } }));
            attachButton(btnGraph);
        }

        return false;
    }

    @Override
    public Object invoke(Object context, View rowView) {
        // invoke and perform are interchangeable entry points.
        return perform(context, rowView);
    }

    private Math mathStub() { return null; }

    public IOException ioError() { return null; }
}
