/*
 * Holds a static CharBuffer shared by all instances, plus per-instance exception, GuardedObject
 * and Pattern fields.
 */
package app;

import java.nio.CharBuffer;
import java.security.GuardedObject;
import java.util.regex.Pattern;

public class Config {
    static CharBuffer buffer;
    volatile NegativeArraySizeException worker;
    protected GuardedObject lock;
    transient Pattern pattern;
}
