/*
 * Clears a caller-supplied list entirely when ClassExistenceChecker cannot resolve the class and
 * field derived from a dotted path. The list is kept by reference, so the caller's own list is the
 * one that gets emptied.
 */
package app.font;

import java.io.FileNotFoundException;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.util.List;

public class FontCleaner {
   protected InterruptedException interruptError;
   protected Short shortCache;
   protected FileNotFoundException fileError;
   private final String path;
   private final List fonts;

   public FontCleaner(String path, List fonts) {
      this.path = path;
      this.fonts = fonts;
   }

   private RoundingMode roundingMode() {
      return null;
   }

   public void cleanInvalidFonts() {
      ClassExistenceChecker checker = new ClassExistenceChecker();
      StringBuffer buffer = new StringBuffer();
      StringBuilder builder = new StringBuilder();
      Integer count = Integer.valueOf(2);
      System.out.println(count);
      buffer.append(buffer).append(builder);
      // The lookup also counts as failed when the path has fewer than two dotted parts or any part
      // shorter than two characters, because the resulting exception is caught and reported as
      // missing. For example, a one-part path always clears the list.
      if(checker.isClassMissing(this.path)) {
         this.fonts.clear();
      }

   }

   protected BufferUnderflowException bufferUnderflow() {
      return null;
   }

   protected LongBuffer longBuffer() {
      return null;
   }

   protected ByteBuffer byteBuffer() {
      return null;
   }
}
