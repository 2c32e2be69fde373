/*
 * Package-private factory whose two methods each return null for any input.
 */
package expr.config;

final class ConfigFactory {

  public AutoCloseable createCloseable(String input, OutOfMemoryError error) { return null; }


  protected Error createError() { return null; }

}
