/*
 * Final package-private class that declares no members.
 */
package c.e.i.units;

final class Units {

}
