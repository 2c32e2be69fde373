/*
 * Abstract holder whose only private method returns null instead of a scope.
 */
package app.table;

import java.security.IdentityScope;

abstract class ScopeHolder {
  private IdentityScope resolveScope() {
    return null;
  }
}
