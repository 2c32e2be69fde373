/*
 * Declares a class with one private list field and four methods that ignore their arguments and
 * return null. None of the methods touches the field, and the strictfp and synchronized modifiers
 * on two of them do not change that result.
 */
package app.units;

import java.nio.BufferOverflowException;
import java.nio.ReadOnlyBufferException;
import java.security.MessageDigestSpi;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.AbstractList;
import java.util.regex.Matcher;

public class StubBundle
{
    private AbstractList items;

    private LinkageError stubLinkageError()
    {
        return null;
    }

    private LocalDateTime stubDateTime(ReadOnlyBufferException readOnlyException, BufferOverflowException overflowException, LocalTime time, AbstractMethodError methodError)
    {
        return null;
    }

    strictfp ZoneOffset stubOffset(Double value, Matcher matcher, Runtime runtime)
    {
        return null;
    }

    synchronized MessageDigestSpi stubDigest()
    {
        return null;
    }

}
