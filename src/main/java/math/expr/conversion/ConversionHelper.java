/*
 * Holds a volatile DoubleBuffer reference, a transient exception, a static dialog reference and an
 * exception field. Its three methods return null for any arguments and read none of these fields.
 */
package math.expr.conversion;

import app.matrix.ArrayExpression;
import app.format.VectorDimensionDialog;

import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.security.DigestException;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.util.ArrayDeque;

 final class ConversionHelper {
  volatile DoubleBuffer sharedBuffer;
  transient IllegalArgumentException cause;
  static VectorDimensionDialog logger;

  final DigestException digestValue(Double value, SecureRandom random, ArrayExpression matrix) {return null;}

  protected ArrayDeque queueFor(ThreadDeath death, UnsatisfiedLinkError error) {return null;}
  
  private NegativeArraySizeException size;
  private String formatBuffer(FloatBuffer buffer, InvalidParameterException error) {return null;}


}
