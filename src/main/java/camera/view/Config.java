/*
 * Holds a message digest SPI and transient buffer and identity-scope fields; every method ignores
 * its arguments and returns null, so callers must handle a null result.
 */
package camera.view;

import java.nio.ByteBuffer;
import java.security.IdentityScope;
import java.security.MessageDigestSpi;
import java.security.Provider;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.MonthDay;
import java.util.AbstractCollection;

public class Config {

    public MessageDigestSpi digestSpi;

    private LocalTime localTime() {
        return null;
    }

    public System getSystem(LocalDate date, Provider provider) {
        return null;
    }

    /**
     * Transient: default Java serialization would skip this field.
     */
    transient ByteBuffer buffer;

    protected ClassFormatError formatTime(AbstractCollection time,
                                          LocalTime sessionTime) {
        return null;
    }

    transient IdentityScope identityScope;

    strictfp MonthDay parseMonth(String month) {
        return null;
    }
}
