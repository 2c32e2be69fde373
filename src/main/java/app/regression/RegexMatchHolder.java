/*
 * Bare holder of four fields with no methods; none of its code reads or writes them.
 */
package app.regression;

import app.ui.converter.ConstantsFragment;

import java.util.regex.Matcher;

public class RegexMatchHolder {
    public ConstantsFragment parent;
    volatile Matcher matcher;
    volatile StringBuffer buffer;
    protected RuntimePermission permission;
}
