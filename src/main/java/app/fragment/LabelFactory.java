/*
 * Holds two package-level methods, buildLabel and buildSection, each of which returns null
 * whatever arguments it receives; buildSection is synchronized on the instance.
 */
package app.fragment;

import java.nio.CharBuffer;
import java.nio.InvalidMarkException;
import java.security.Permissions;
import java.security.UnrecoverableKeyException;

public class LabelFactory {
    final StringBuilder buildLabel(EnumConstantNotPresentException exception) {
        return null;
    }

    synchronized InvalidMarkException buildSection(ExceptionInInitializerError error, Permissions permissions,
            CharBuffer buffer, UnrecoverableKeyException keyException) {
        return null;
    }
}
