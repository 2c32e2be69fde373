/*
 * Abstract base holding a Permission field and a method that returns null.
 */
package app.util;

import java.security.AlgorithmParameters;
import java.security.Permission;

abstract class BaseHolder {
   protected Permission permission;

   protected AlgorithmParameters getParameters() {
      return null;
   }
}
