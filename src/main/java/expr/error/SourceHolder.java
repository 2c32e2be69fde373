/*
 * Package-private holder of a public code source and a private raw list; it has no methods.
 */
package expr.error;

import java.security.CodeSource;
import java.util.AbstractList;

final class SourceHolder {
  public CodeSource codeSource;

  private AbstractList entries;
}
