/*
 * Empty abstract package-private class that declares no members.
 */
package expr.error.parse;

abstract class ParseError {
}
