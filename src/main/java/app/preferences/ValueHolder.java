/*
 * Holds a collection, an owner object and a marker field, along with a static error slot. Each of
 * its four methods returns null without reading its arguments or fields.
 */
package app.preferences;

import app.matrix.ExpressionList;

import java.nio.BufferOverflowException;
import java.nio.DoubleBuffer;
import java.nio.MappedByteBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.util.AbstractCollection;

public class ValueHolder {
  static VerifyError lastError;
  protected AbstractCollection entries;
  private Object owner;
  public ThreadDeath marker;

    public AssertionError createAssertion() {
        return null;
    }


    synchronized Cloneable unusedCloneable() {
        return null;
    }

    protected CharSequence describeFailure(MappedByteBuffer source, BufferOverflowException overflow) {
        return null;
    }


    synchronized AlgorithmParameterGeneratorSpi unusedGenerator(ExpressionList keyStore, DoubleBuffer byteBuffer) {
        return null;
    }
}
