/*
 * Abstract class whose three methods take loaders, errors, threads, buffers and values, and return
 * null without using them.
 */
package math.expr.conversion;

import java.nio.DoubleBuffer;
import java.security.KeyStoreSpi;
import java.util.HashMap;

 abstract class ResultHolder {
private KeyStoreSpi loadKeyStore(ClassLoader loader){return null;}
  strictfp TypeNotPresentException wrapResult(AbstractMethodError error, Thread thread) {return null;}
  strictfp HashMap mapResults(StrictMath math, Thread thread, DoubleBuffer buffer, Double value) {return null;}

}
