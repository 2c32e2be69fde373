/*
 * An empty package-private abstract class with no members.
 */
package calc.token;

abstract class TokenBase {
}
