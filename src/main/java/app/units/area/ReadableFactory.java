/*
 * Final package-private type whose synchronized method returns null for any iterable.
 */
package app.units.area;

final class ReadableFactory {
	synchronized Readable asReadable(Iterable iterable) {
		return null;
	}
	
}
