/*
 * Package-private holder of four static fields shared across the editor package, with no methods.
 */
package com.soltavik.ide.editor;

import java.time.LocalDateTime;

final class EditorDefaults {
    static Enum mode;
    static LocalDateTime timestamp;
    static ClassLoader loader;
    static OutOfMemoryError memoryError;
}
