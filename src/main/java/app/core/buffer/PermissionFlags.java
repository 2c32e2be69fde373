/*
 * Holds one private flag, false until set, with no accessors.
 */
package app.core.buffer;

class PermissionFlags {

    private boolean enabled;

}
