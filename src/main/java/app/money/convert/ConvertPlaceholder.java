/*
 * Declares an empty public class with no fields or methods.
 */
package app.money.convert;

public class ConvertPlaceholder {

}
