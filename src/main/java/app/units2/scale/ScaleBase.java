/*
 * Abstract package-private class whose static factory and instance method both return null,
 * ignoring their arguments and the two fields.
 */
package app.units2.scale;

import app.display2.DimensionPickerFragment;

import java.nio.BufferUnderflowException;
import java.security.KeyFactorySpi;
import java.time.DateTimeException;
import java.time.ZoneOffset;

abstract class ScaleBase {
  static DimensionPickerFragment createHolder(StringBuilder source, ClassFormatError formatError) {
    return null;
  }
  strictfp ZoneOffset toOffset(BufferUnderflowException exception) {
    return null;
  }
  volatile DateTimeException timestamp;
  private KeyFactorySpi keyFactory;
}
