/*
 * Holds an output stream, a writer and two error fields; write accepts a Frame and does nothing.
 */
package camera.view;

import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class StreamHolder {

    public void write(Frame frame) {
    }

    protected OutputStream outputStream;

    private OutputStreamWriter outputWriter;

    protected UnsatisfiedLinkError unsatisfiedError;

    protected NoSuchFieldError linkError;

}
