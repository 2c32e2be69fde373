/*
 * Groups error fields around key-store work: a public out-of-memory error and two transient errors
 * that default serialization skips. Its four methods return null without reading their arguments
 * or fields, so key binding, timing and event recording produce nothing.
 */
package app.engine;

import app.format.ResultPopupWindow;

import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SignatureException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Stack;
import java.util.regex.Matcher;

public class TimedKeyStore {
    public OutOfMemoryError memoryError;
    transient SignatureException signatureFailure;
    transient Error pendingError;

    private VirtualMachineError vmFailure() {
        return null;
    }

    public ResultPopupWindow bindKey(ThreadLocal local, Cloneable cloneable, PublicKey key) {
        return null;
    }

    public Duration elapsed() {
        return null;
    }

    protected Stack recordEvents(Matcher matcher, LocalDateTime time, KeyStore store) {
        return null;
    }
}
