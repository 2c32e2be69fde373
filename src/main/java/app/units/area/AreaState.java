/*
 * Package-private abstract type holding one transient field and a private label.
 */
package app.units.area;

abstract class AreaState {
	transient NoSuchFieldException cache;
	private String label;
}
