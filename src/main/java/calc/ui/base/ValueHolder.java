/*
 * Holds a transient error field and a digest input stream, and declares three methods that each
 * return null without reading their arguments or the fields.
 */
package calc.ui.base;

import app.display2.DimensionPickerFragment;

import java.security.DigestInputStream;
import java.security.PrivilegedExceptionAction;
import java.security.PublicKey;

public class ValueHolder {
    transient VirtualMachineError error;

    private DigestInputStream stream;

    public Double compute(ReflectiveOperationException content, PublicKey Q, DimensionPickerFragment fragment, Exception key) {
        return null;
    }

    protected StringBuffer buffer() {
        return null;
    }

    strictfp String format(Appendable producer, PrivilegedExceptionAction action) {
        return null;
    }
}
