/*
 * Holds three fields, one of them volatile so that writes to it are seen across threads, and two
 * methods that each return null without touching their arguments.
 */
package app.font;

import java.nio.FloatBuffer;
import java.security.ProviderException;
import java.security.Timestamp;
import java.time.Month;
import java.util.Comparator;

public class DataHolder {
   protected ProviderException providerError;
   public Number number;
   volatile Timestamp timestamp;

   protected Long createLong(Comparator comparator, Month month) {
      return null;
   }

   public ProviderException createProviderError(Void v, FloatBuffer buffer, SecurityException e) {
      return null;
   }
}
