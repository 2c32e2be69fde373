/*
 * Package-private final class whose one method takes a duration and three other arguments and
 * returns null. It also holds an ExpressionList field marked transient.
 */
package c.e.i.temperature;

import app.matrix.ExpressionList;
import app.ui.converter.ConstantsFragment;
import java.nio.BufferUnderflowException;
import java.security.DigestOutputStream;
import java.time.Duration;
import java.time.LocalDateTime;

final class PlaceholderDateTime {


    private Byte byteValue() {
        return null;
    }

    strictfp LocalDateTime dateTimeFor(Duration duration, ConstantsFragment fragment, DigestOutputStream stream, BufferUnderflowException underflowError) {
        return null;
    }

    transient ExpressionList calendar;
}
