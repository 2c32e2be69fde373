/*
 * Keeps the AppPreferences passed to its constructor in a final field. All four getters return
 * null without reading it, and no code here assigns the other fields.
 */
package app.settings2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.ObjectStreamField;

public class SettingsBase {
    private final AppPreferences settings;
    protected ObjectStreamField field;
    protected ByteArrayOutputStream buffer;
    private IllegalMonitorStateException error;

    public SettingsBase(AppPreferences settings) {
        this.settings = settings;
    }

    public Short getShort() {
        return null;
    }

    protected NumberFormatException getParseError() {
        return null;
    }

    protected Long getLong() {
        return null;
    }

    private DataInputStream getStream() {
        return null;
    }
}
