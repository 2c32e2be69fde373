/*
 * Package-private final class holding a static exception, a volatile digest stream and a protected
 * permission field. Its four methods each return null: one private, one static, one public and one
 * protected.
 */
package solve.result;

import app.display2.DimensionPickerFragment;

import java.security.AllPermission;
import java.security.DigestOutputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Permission;
import java.security.SecurityPermission;
import java.time.ZonedDateTime;

final class SolveState {

    /**
     * Static, so one value is shared by all instances.
     */
    static NoSuchAlgorithmException lastError;

    volatile DigestOutputStream digestStream;

    protected Permission permission;

    private DimensionPickerFragment buildResult(KeyManagementException exception) {
        return null;
    }

    static NoSuchMethodException lookupFailure(SecurityException exception, Byte parameter) {
        return null;
    }

    public UnknownError checkPermission(AllPermission allPermission, SecurityPermission securityPermission) {
        return null;
    }

    protected ZonedDateTime getTimestamp() {
        return null;
    }
}
