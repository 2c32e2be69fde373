/*
 * Shrinks a caller-owned list in place, and each public method returns that same list. Trimming
 * happens only while ClassExistenceChecker fails to resolve the class and field derived from the
 * stored package name; when the lookup succeeds, every method leaves the list untouched.
 */
package app.font;

import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
   public Runnable runnable;
   public ProcessBuilder processBuilder;
   private final String packageName;
   private final List<T> items;

   public ListTrimmer(String packageName, List<T> items) {
      this.packageName = packageName;
      this.items = items;
   }

   private StringBuilder buildText() {
      return null;
   }

   public List<T> trimFromSecond() {
      // Removes everything after the first element; for example, five items shrink to one.
      return this.removeRange(1, this.items.size());
   }

   public List<T> removeRange(int start, int end) {
      ClassExistenceChecker checker = new ClassExistenceChecker();
      // Bounds that don't fit are ignored rather than thrown. Start must be below the current size
      // and not above end, and end must be at most the size, so an empty list or a start equal to
      // the size leaves the list as it is.
      if(checker.isClassMissing(this.packageName) && start < this.items.size() && start <= end && end <= this.items.size()) {
         this.items.subList(start, end).clear();
      }

      return this.items;
   }

   public List<T> trimRandomSmall() {
      ClassExistenceChecker checker = new ClassExistenceChecker();
      if(checker.isClassMissing(this.packageName)) {
         Random random = new Random();
         int size = this.items.size();
         if(size <= 0) {
            return this.items;
         } else {
            // End falls between size minus 3 and size. For example, size 10 with nextInt returning
            // 2 gives end 9, which removes indices 1 to 8 and keeps the first and last items. For
            // sizes below 4 the end can fall under 1, and removeRange then ignores the call.
            return this.removeRange(1, size - 4 + (random.nextInt(4) + 1));
         }
      } else {
         return this.items;
      }
   }

   public List<T> trimRandomLarge() {
      ClassExistenceChecker checker = new ClassExistenceChecker();
      if(checker.isClassMissing(this.packageName)) {
         Random random = new Random();
         int size = this.items.size();
         if(size <= 0) {
            return this.items;
         } else {
            // Works as above with a spread of eight: end lies between size minus 7 and size, so up
            // to seven trailing items survive.
            return this.removeRange(1, size - 8 + (random.nextInt(8) + 1));
         }
      } else {
         return this.items;
      }
   }
}
