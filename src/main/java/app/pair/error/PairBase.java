package app.pair.error;

/**
 * An empty abstract package-private base with no members, so it puts no requirements on
 * subclasses.
 */
abstract class PairBase {
}
