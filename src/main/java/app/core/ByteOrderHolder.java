/*
 * Holds a byte order and a regex matcher for other code to set and read.
 */
package app.core;

public class ByteOrderHolder {

    volatile java.nio.ByteOrder byteOrder;
    protected java.util.regex.Matcher matcher;

}
