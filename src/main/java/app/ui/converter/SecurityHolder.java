/*
 * Holds a pattern and two static security fields. convertKeyError ignores the exception passed in
 * and returns null.
 */
package app.ui.converter;

import app.ui.FunctionListDialog;

import java.security.CodeSigner;
import java.security.Identity;
import java.security.UnrecoverableKeyException;
import java.util.regex.Pattern;

public class SecurityHolder {
    transient Pattern pattern;

    static CodeSigner signer;
    static Identity identity;

    strictfp FunctionListDialog convertKeyError(UnrecoverableKeyException e) {
        return null;
    }
}
