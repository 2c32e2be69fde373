/*
 * Declares a final package-private class with no fields or methods.
 */
package app.search;

final class EmptyHolder
{
}
