/*
 * Public helper with four methods that each return null regardless of their arguments, and one
 * static buffer that none of them uses.
 */
package app.graph.grid;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Permission;
import java.security.ProtectionDomain;
import java.security.UnrecoverableKeyException;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.Locale;
import java.util.Stack;

public class ConfigHelper {

    public Locale localeOf(KeyStore st) {
        return null;
    }

    /**
     * Static and never assigned here, so it starts as null and is shared by all instances.
     */
    static ByteBuffer buffer;


    private Permission permissionFor(UnrecoverableKeyException context, ZonedDateTime requirements, OffsetDateTime splitter, BigInteger handler) {
        return null;
    }


    private ProtectionDomain domain() {
        return null;
    }


    private MessageDigest digest(InternalError source, IllegalMonitorStateException classZipFileModule, Stack other) {
        return null;
    }
}
