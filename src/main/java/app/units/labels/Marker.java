/*
 * Declares an empty public class with no fields or methods.
 */
package app.units.labels;

public class Marker {}
