/*
 * Abstract base holding an access control context and a volatile parse error.
 */
package math.expr.conversion;

import java.security.AccessControlContext;

 abstract class ConversionState {
 
 
  private AccessControlContext context;
 
 volatile NumberFormatException parseError;

}
