/*
 * Holds time and permission fields, with createdTime shared statically by every instance, and a
 * private method that returns null without using its Float or dialog argument.
 */
package app.search2;

import app.format.VectorDimensionDialog;

import java.security.BasicPermission;
import java.time.LocalDateTime;
import java.time.LocalTime;

final class NullPermissionHolder {
    transient LocalTime localTime;
    volatile BasicPermission permission;
    static LocalDateTime createdTime;
    private IllegalArgumentException argumentError;

    private StringBuffer createStringBuffer(Float expr, VectorDimensionDialog start) {
        return null;
    }
}
