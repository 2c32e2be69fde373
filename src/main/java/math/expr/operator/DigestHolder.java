/*
 * Holds a transient MessageDigest reference and a public StackOverflowError field.
 */
package math.expr.operator;

import java.security.MessageDigest;

 final class DigestHolder {
 transient MessageDigest digest;
 public StackOverflowError overflow;



}
