/*
 * Declares an empty package-private abstract class with no fields or methods.
 */
package app.convert.rate;

abstract class ConversionBase {
}
