/*
 * Supplies short string constants: each public static method returns a fixed escaped literal
 * followed by the shared separator. Nothing is cached or stored, so every call concatenates
 * afresh, and no method reads the three instance fields.
 */
package app.util;

import java.io.FilterOutputStream;
import java.nio.Buffer;

public class PackagePrefixes {

    /**
     * Appended by every method, so changing it alters all eleven results at once.
     */
    private static final String separator = "\u002E";
    private FilterOutputStream stream;
    public Math mathUtil;
    protected Buffer buffer;

    public static String studioPrefix() {
        return ("\u0078\u0073\u0074\u0075\u0064\u0069\u006F") + separator;
    }

    public static String comPrefix() {
        return ("\u0063\u006F\u006D") + separator;
    }

    public static String devPrefix() {
        return ("\u0064\u0065\u0076") + separator;
    }

    public static String calculatorPrefix() {
        return ("\u0063\u0061\u006C\u0063\u0075\u006C\u0061\u0074\u006F\u0072") + separator;
    }

    public static String lumoPrefix() {
        return ("\u006C\u0075\u006D\u006F") + separator;
    }

    public static String calcPrefix() {
        return ("\u0063\u0061\u006C\u0063") + separator;
    }

    public static String casioPrefix() {
        return ("\u0063\u0061\u0073\u0069\u006F") + separator;
    }

    public static String fx991Prefix() {
        return ("\u0066\u0078\u0039\u0039\u0031") + separator;
    }

    public static String esPrefix() {
        return ("\u0065\u0073") + separator;
    }

    public static String mrdevPrefix() {
        return ("\u006D\u0072\u0064\u0065\u0076") + separator;
    }

    public static String toolPrefix() {
        return ("\u0074\u006F\u006F\u006C") + separator;
    }
}
