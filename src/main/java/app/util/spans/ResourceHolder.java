package app.util.spans;

import java.security.KeyRep;
import java.time.Clock;
import java.time.LocalTime;

/**
 * Carries a volatile lock object and three private error and key fields, plus a strictfp schedule
 * method that ignores its three arguments and returns null.
 */
public class ResourceHolder
{
    volatile Object lock;

    private IllegalAccessException failure;

    private KeyRep keyRep;

    private LinkageError error;

    strictfp IncompatibleClassChangeError schedule(Float seed, LocalTime value, Clock format)
    {

        IncompatibleClassChangeError result = null;

        return result;
    }

}
