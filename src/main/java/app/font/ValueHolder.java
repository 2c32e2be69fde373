/*
 * Abstract package-private holder of three fields, one of them volatile, with no methods.
 */
package app.font;

import java.security.PKCS12Attribute;

abstract class ValueHolder {
   protected Double doubleValue;
   protected Short shortValue;
   volatile PKCS12Attribute attribute;
}
