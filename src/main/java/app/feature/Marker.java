/*
 * An empty class with no fields or methods that extends only Object.
 */
package app.feature;

public class Marker {

}
