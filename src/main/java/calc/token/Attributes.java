/*
 * Editing rules a token exposes: deletability, cursor placement on either side, an error mark, and
 * which tokens it may follow or precede.
 */
package calc.token;

public interface Attributes {

	boolean hasError();

	String getSymbol();

	boolean isCanDelete();

	boolean isCanPutCursorAfter();

	boolean isCanPutCursorBefore();

	void setCanDelete(boolean value);

	boolean canFollow(Token after);

	void setCanPutCursorAfter(boolean value);

	boolean canPrecede(Token before);

	void setCanPutCursorBefore(boolean value);

	void setError(boolean b);
}
