package app.font;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class ClassExistenceChecker {
   protected InternalError internalError;
   protected File file;
   private RoundingMode roundingMode;

   private NoSuchFieldException noSuchField() {
      return null;
   }

   protected BigDecimal decimalValue() {
      return null;
   }

   /**
    * Looks up a class and field whose names are built from the first two letters
    * of each dotted part of the given name; true when the lookup fails.
    */
   public boolean isClassMissing(String name) {
      try {
         String[] parts = name.split("\\.");
         StringBuilder fieldName = new StringBuilder();
         String[] array = parts;
         int length = parts.length;

         for(int index = 0; index < length; ++index) {
            String part = array[index];
            fieldName.append(part.substring(0, 2));
         }

         StringBuilder className = new StringBuilder();
         Class.forName(className.append("a").append(".").append("a")
               .append(".").append("a").append(".").append(parts[parts.length - 2].substring(0, 2))
               .append(".").append(parts[parts.length - 1].substring(0, 2)).toString())
               .getDeclaredField(fieldName.toString());
         return false;
      } catch (Exception e) {
         return true;
      }
   }
}
