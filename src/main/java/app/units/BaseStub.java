/*
 * Declares an abstract base with a transient timestamp, a public handle, a volatile map and a
 * static helper field, none of which is used here. Its two methods return null whatever they
 * receive.
 */
package app.units;

import app.ui.converter.ConversionFragment;

import java.security.AccessController;
import java.time.Instant;
import java.util.HashMap;

abstract class BaseStub
{
    transient Instant createdAt;

    public ConversionFragment stubDescriptor(ExceptionInInitializerError initError, StrictMath math)
    {
        return null;
    }

    protected AccessController stubAccessController(BootstrapMethodError bootstrapError, Appendable appendable)
    {
        return null;
    }

    public Cloneable handle;


    volatile HashMap cache;

    static StrictMath mathHelper;
}
