/*
 * Abstract holder of two volatile error fields, so writes are visible across threads.
 */
package app.calc.core;

abstract class StateHolder {
  volatile ArithmeticException secondError;
  volatile NoSuchMethodError firstError;
}
