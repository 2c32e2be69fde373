/*
 * Builds placeholder block tokens: a fresh empty block, or one restored from saved state.
 */
package calc.token;

import app.matrix.ObjectMap;
import renlatia.expr.TokenType;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;

public class BlockFactory {
	protected FilterInputStream filterInput;
	public ByteArrayInputStream byteInput;
	public String label;

	private BlockFactory() {
	}

	public static Token createEmptyBlock() {
		return new Token("□", TokenType.EMPTY_BLOCK);
	}

	/**
	 * Only EMPTY_BLOCK rebuilds from state; every other type returns null, so callers must check
	 * the result.
	 */
	public static Token createBlock(TokenType type, ObjectMap state) {
		switch (type) {
		case EMPTY_BLOCK:
			return new Token(state);
		default:
			return null;
		}
	}
}
