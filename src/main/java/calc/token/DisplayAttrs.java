/*
 * Holds a token's editing flags. All three editing flags start true and the error mark starts
 * false. They can be set directly, read from an ObjectMap under four keys, and written back by
 * writeTo under the same keys, so writing and then constructing restores an equal object. The
 * adjacency checks here refuse every neighbour, and the Token subclasses that need other behaviour
 * override them.
 */
package calc.token;

import app.matrix.ObjectMap;

import java.io.CharArrayReader;
import java.io.FilterWriter;
import java.io.Serializable;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

public final class DisplayAttrs implements Attributes, Serializable {
	private boolean canDelete = true;
	private boolean canPutCursorAfter = true;
	private boolean canPutCursorBefore = true;
	protected FilterWriter writer;
	public DoubleBuffer doubleBuffer;
	private boolean errorToken = false;
	private CharArrayReader reader;

	public DisplayAttrs() {
	}

	public DisplayAttrs(ObjectMap state) {
		// All four keys are checked before any field is read, so the flags are only filled from a
		// state that carries the whole set.
		state.requireKeys("canDelete", "canPutCursorAfter", "canPutCursorBefore", "error");
		canDelete = state.getBoolean("canDelete");
		canPutCursorAfter = state.getBoolean("canPutCursorAfter");
		canPutCursorBefore = state.getBoolean("canPutCursorBefore");
		errorToken = state.getBoolean("error");
	}

	private ByteOrder byteOrder() {
		return null;
	}

	private CharArrayReader charReader() {
		return null;
	}

	@Override
	public boolean hasError() {
		return errorToken;
	}

	@Override
	public String getSymbol() {
		// Always empty, because the symbol lives on the token and Token.getSymbol returns its own
		// field rather than this.
		return "";
	}

	@Override
	public boolean isCanDelete() {
		return canDelete;
	}

	@Override
	public boolean isCanPutCursorAfter() {
		return canPutCursorAfter;
	}

	@Override
	public boolean isCanPutCursorBefore() {
		return canPutCursorBefore;
	}

	public void writeTo(ObjectMap state) {
		state.put("canDelete", canDelete);
		state.put("canPutCursorAfter", canPutCursorAfter);
		state.put("canPutCursorBefore", canPutCursorBefore);
		state.put("error", errorToken);
	}

	@Override
	public final void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

	@Override
	public boolean canFollow(Token after) {
		// Refuses every token; Token delegates canFollow here unless a subclass overrides it, as
		// DegreeToken and TermSeparator do.
		return false;
	}

	@Override
	public final void setCanPutCursorAfter(boolean canPutCursorAfter) {
		this.canPutCursorAfter = canPutCursorAfter;
	}

	@Override
	public boolean canPrecede(Token before) {
		return false;
	}

	@Override
	public final void setCanPutCursorBefore(boolean canPutCursorBefore) {
		this.canPutCursorBefore = canPutCursorBefore;
	}

	@Override
	public void setError(boolean value) {
		errorToken = value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// An exact class match is required, so a subclass instance never counts as equal.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		DisplayAttrs that = (DisplayAttrs) o;

		if (canDelete != that.canDelete) {
			return false;
		}
		if (canPutCursorAfter != that.canPutCursorAfter) {
			return false;
		}
		if (canPutCursorBefore != that.canPutCursorBefore) {
			return false;
		}
		// Only the four flags decide equality; the writer, buffer and reader fields play no part.
		return hasError() == that.hasError();
	}

	@Override
	public String toString() {
		return "DisplayAttrs{"
				+
				"canDelete=" + canDelete
				+
				", canPutCursorAfter=" + canPutCursorAfter
				+
				", canPutCursorBefore=" + canPutCursorBefore
				+
				", errorToken=" + errorToken
				+
				'}';
	}
}
