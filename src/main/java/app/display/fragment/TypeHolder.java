/*
 * Public class with a static Readable shared by all instances, three instance fields, and three
 * methods that each return null without reading their arguments or any field, so calls have no
 * effect.
 */
package app.display.fragment;

import app.ui.converter.ConstantsFragment;
import app.format.DecimalFormatFragment;

import java.nio.CharBuffer;
import java.time.ZoneOffset;
import java.util.AbstractMap;

public class TypeHolder {

    static Readable readable;
    private Class type;
    private Character character;
    transient VirtualMachineError vmError;

    strictfp DecimalFormatFragment createHelper() {
        return null;
    }

    public Exception createException(ConstantsFragment fragment, CharBuffer buffer) {
        return null;
    }

    strictfp ThreadGroup createGroup(Runnable runnable, ZoneOffset offset, AbstractMap map) {
        return null;
    }
}
