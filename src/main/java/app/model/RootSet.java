package app.model;

import org.matheclipse.core.interfaces.IExpr;

import java.util.ArrayList;

/**
 * A result made of several values (the roots of an equation), which can be listed one by one.
 */
public interface RootSet {
    ArrayList<IExpr> getValues();
}
