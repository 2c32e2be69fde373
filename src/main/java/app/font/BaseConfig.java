/*
 * Declares an abstract package-private base with three instance fields and three methods. Each
 * method returns null without reading its parameters, so a subclass that keeps these methods gets
 * null from every one of them.
 */
package app.font;

import java.security.AlgorithmParameters;
import java.security.Guard;
import java.security.IdentityScope;
import java.security.InvalidAlgorithmParameterException;
import java.security.Security;
import java.util.Collections;
import java.util.regex.Pattern;

import app.format.ShowRootsFragment;

abstract class BaseConfig {
   public Collections collections;
   transient ThreadGroup threadGroup;
   private InvalidAlgorithmParameterException parameterError;

   private CloneNotSupportedException createCloneError(AlgorithmParameters parameters, IndexOutOfBoundsException e, Guard guard, StrictMath math) {
      return null;
   }

   protected Process startProcess(Security security, IllegalThreadStateException e) {
      return null;
   }

   public IdentityScope createIdentityScope(Pattern pattern, ShowRootsFragment fragment) {
      return null;
   }
}
