/*
 * Package-private holder of stream, reader and error fields; both methods return null, and nothing
 * in the class assigns the fields.
 */
package camera.view;

import java.io.FileReader;
import java.io.ObjectOutputStream;

class FileHolder {
    public NumberFormatException formatError() {
        return null;
    }

    private ObjectOutputStream objectStream;

    private NoSuchMethodError methodError;

    private ObjectOutputStream objectStreamGetter() {
        return null;
    }

    public NoClassDefFoundError classError;

    private FileReader fileReader;
}
