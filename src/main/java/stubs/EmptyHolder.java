/*
 * Declares a final, package-private class with no members at all.
 */
package stubs;

final class EmptyHolder {
}
