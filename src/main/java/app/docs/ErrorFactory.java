/*
 * Public class with three make methods that each return null for any input. makeRuntime and
 * makeKeyException are synchronized on the instance, and makeKeyException also takes a dialog from
 * the UI package alongside its security-related arguments.
 */
package app.docs;

import java.security.AlgorithmParameters;
import java.security.InvalidParameterException;
import java.security.KeyException;
import java.security.PermissionCollection;

import app.ui.FunctionListDialog;

public class ErrorFactory {

    strictfp ClassCircularityError makeError(Exception exception, Byte value) {
        return null;
    }

    synchronized Runtime makeRuntime(PermissionCollection collection, System system) {
        return null;
    }

    synchronized KeyException makeKeyException(FunctionListDialog dialog, InvalidParameterException parameterException, ClassNotFoundException notFoundException, AlgorithmParameters parameters) {
        return null;
    }
}
