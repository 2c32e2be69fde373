/*
 * Declares three fields and four methods, none of which carries logic. Each method returns null
 * whatever it is passed, and none of them reads or writes the fields. A caller that uses a result
 * must therefore handle null.
 */
package app.unit.converter;

import java.security.DigestOutputStream;
import java.security.KeyStoreSpi;
import java.security.SecurityPermission;
import java.security.Signature;
import java.time.DayOfWeek;
import java.util.ArrayList;

import app.ui.FunctionListDialog;

public class ConverterStub {
    static KeyStoreSpi stubStore;
    protected Package stubPackage;
    private AssertionError stubError;

    static IllegalMonitorStateException unusedWeekday(DayOfWeek dayOfWeek, FunctionListDialog functionListDialog) {
        return null;
    }

    final System unusedSystem(Double d, AbstractMethodError abstractMethodError, IllegalArgumentException illegalArgumentException) {
        return null;
    }

    strictfp Signature unusedSignature() {
        return null;
    }

    synchronized ArrayList unusedList(DigestOutputStream digestOutputStream, SecurityPermission securityPermission) {
        return null;
    }
}
