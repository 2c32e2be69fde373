/*
 * Declares an empty public class, usable only as a type.
 */
package app.compute;

public class EmptyMarker {}
