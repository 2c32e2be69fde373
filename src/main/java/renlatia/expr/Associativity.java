package renlatia.expr;

/**
 * How an operator token binds to its operands. Saved by name in a token's state.
 */
public enum Associativity {
	NONE, LEFT_ASSOCIATIVE, RIGHT_ASSOCIATIVE, PREFIX, POSTFIX
}
