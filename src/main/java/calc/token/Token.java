package calc.token;

import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import renlatia.expr.Associativity;
import renlatia.expr.TokenType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base token. Flags live in attrs, and dependents are saved as list indexes and re-linked after
 * loading.
 */
public class Token implements Attributes, Serializable, Cloneable, Comparable {
	private static final String PRECEDENCE_KEY = "precedence";
	private static final String ASSOCIATIVE_KEY = "associative";
	private static final String ATTRS_KEY = "attrs";
	private static final String INDEX_IN_LIST_KEY = "indexInList";
	private static final String DEPENDENCE_INDEXES_KEY = "dependenceIndexes";

	public static final String BRACKET = "bracket";
	public static final String FUNCTION = "function";
	public static final String MATRIX = "matrix";
	public static final String VECTOR = "vector";
	public static final String DIGIT = "digit";
	public static final String NUMBER = "number";
	public static final String CONVERSION_COMMAND = "conversionCommand";
	public static final String POSTFIX_OPERATOR = "postfixOperator";
	public static final String INFIX_OPERATOR = "infixOperator";
	public static final String PREFIX_OPERATOR = "prefixOperator";
	public static final String CONSTANT = "constant";
	public static final String TOKEN_CLASS = "tokenClass";
	public static final String SYMBOL_KEY = "symbol";
	public static final String TYPE_KEY = "type";

	/**
	 * @serial The attributes.
	 */
	protected DisplayAttrs attrs = new DisplayAttrs();
	/**
	 * @serial The TokenType of a token.
	 */
	protected TokenType type;

	/**
	 * @serial The symbol of a token.
	 */
	protected String symbol;

	/**
	 * @serial The dependent tokens.
	 */
	protected ExpressionList dependents = new ExpressionList();
	/**
	 * @serial The precedence of a token.
	 */
	protected int precedence;
	/**
	 * @serial The associativity of a token.
	 */
	protected Associativity associative = Associativity.NONE;
	/**
	 * @serial The index of this token in the expression list.
	 */
	protected int indexInList;

	public int getIndexInList() {
		return indexInList;
	}
	/**
	 * @serial The dependence indexes.
	 */
	private ArrayList<Integer> pendingDependenceIndexes;

	/**
	 * All seven keys are required. An unknown type or associativity name makes valueOf throw
	 * IllegalArgumentException, and a non-Integer index throws ClassCastException. Dependents stay
	 * empty until resolveDependents is called.
	 */
	public Token(ObjectMap state) {
		state.requireKeys(Token.SYMBOL_KEY, Token.ATTRS_KEY, Token.TYPE_KEY, Token.PRECEDENCE_KEY,
				Token.ASSOCIATIVE_KEY, Token.INDEX_IN_LIST_KEY, Token.DEPENDENCE_INDEXES_KEY);
		symbol = state.getString(Token.SYMBOL_KEY);
		attrs = new DisplayAttrs(state.getMap(Token.ATTRS_KEY));
		type = TokenType.valueOf(state.getString(Token.TYPE_KEY));
		precedence = state.getInt(Token.PRECEDENCE_KEY);
		associative = Associativity.valueOf(state.getString(Token.ASSOCIATIVE_KEY));
		indexInList = state.getInt(Token.INDEX_IN_LIST_KEY);
		List<Object> values = state.getValues(Token.DEPENDENCE_INDEXES_KEY);
		pendingDependenceIndexes = new ArrayList<>();
		for (Object obj : values) {
			pendingDependenceIndexes.add((Integer) obj);
		}
	}

	/**
	 * Starts with precedence 0, associativity NONE, no dependents and default attrs.
	 */
	public Token(String symbol, TokenType tokenType) {
		this.symbol = symbol;
		type = tokenType;
	}

	@Override
	public boolean hasError() {
		return attrs.hasError();
	}

	public boolean isBracket() {
		return false;
	}

	public boolean isFunction() {
		return false;
	}

	public boolean isMatrix() {
		return false;
	}

	public boolean isConstant() {
		return false;
	}

	@Override
	public String getSymbol() {
		return symbol;
	}

	@Override
	public boolean isCanDelete() {
		return attrs.isCanDelete();
	}

	@Override
	public boolean isCanPutCursorAfter() {
		return attrs.isCanPutCursorAfter();
	}

	@Override
	public boolean isCanPutCursorBefore() {
		return attrs.isCanPutCursorBefore();
	}

	public String displayString() {
		return toString();
	}

	public boolean isConversionCommand() {
		return false;
	}

	public boolean isPostfixOperator() {
		return false;
	}

	public boolean isInfixOperator() {
		return false;
	}

	public boolean isPrefixOperator() {
		return false;
	}

	/**
	 * Object.clone is shallow, so the copy shares attrs and dependents with the original. A flag
	 * set on the copy also changes the original.
	 */
	public Token copy() {
		try {
			return (Token) super.clone();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public boolean isString() {
		return false;
	}

	public boolean isOperator() {
		return false;
	}

	/**
	 * Writes every key the state constructor requires. Dependents are saved by their indexInList,
	 * so those indexes must be current. For example, dependents at positions 3 and 5 save as [3,
	 * 5].
	 */
	public void writeTo(ObjectMap state) {
		state.put(Token.TYPE_KEY, getType().name());
		state.put(Token.PRECEDENCE_KEY, precedence);
		state.put(Token.ASSOCIATIVE_KEY, associative.name());
		state.put(Token.SYMBOL_KEY, symbol);
		ObjectMap attrsState = new ObjectMap();
		attrs.writeTo(attrsState);
		state.put(Token.ATTRS_KEY, attrsState);
		state.put(Token.INDEX_IN_LIST_KEY, indexInList);
		List<Integer> idList = new ArrayList<>();
		for (Token dependent : dependents) {
			idList.add(dependent.indexInList);
		}
		state.put(Token.DEPENDENCE_INDEXES_KEY, idList);
	}

	public final void setAssociative(Associativity associative) {
		this.associative = associative;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	@Override
	public final void setCanDelete(boolean canDelete) {
		attrs.setCanDelete(canDelete);
	}

	public void addDependents(Token... tokens) {
		dependents.addAll(Arrays.asList(tokens));
	}

	@Override
	public boolean canFollow(Token after) {
		return attrs.canFollow(after);
	}

	@Override
	public final void setCanPutCursorAfter(boolean value) {
		attrs.setCanPutCursorAfter(value);
	}

	@Override
	public boolean canPrecede(Token before) {
		return attrs.canPrecede(before);
	}

	/**
	 * Orders by symbol, then type, precedence and associativity. When all of these match, equal
	 * attrs give 0 and differing attrs are ordered by their flags, then by their hash codes.
	 */
	public int compareWith(Token o) {
		if (getSymbol().compareTo(o.getSymbol()) != 0) {
			return getSymbol().compareTo(o.getSymbol());
		}
		if (getType().compareTo(o.getType()) != 0) {
			return getType().compareTo(o.getType());
		}
		if (getPrecedence() != o.getPrecedence()) {
			return ((Integer) getPrecedence()).compareTo(o.getPrecedence());
		}
		if (getAssociative().compareTo(o.getAssociative()) != 0) {
			return getAssociative().compareTo(o.getAssociative());
		}
		if (attrs.equals(o.attrs)) {
			return 0;
		}
		if (attrs.hasError() != o.attrs.hasError()) {
			return Boolean.compare(attrs.hasError(), o.attrs.hasError());
		}
		if (attrs.isCanDelete() != o.attrs.isCanDelete()) {
			return Boolean.compare(attrs.isCanDelete(), o.attrs.isCanDelete());
		}
		if (attrs.isCanPutCursorAfter() != o.attrs.isCanPutCursorAfter()) {
			return Boolean.compare(attrs.isCanPutCursorAfter(), o.attrs.isCanPutCursorAfter());
		}
		if (attrs.isCanPutCursorBefore() != o.attrs.isCanPutCursorBefore()) {
			return Boolean.compare(attrs.isCanPutCursorBefore(), o.attrs.isCanPutCursorBefore());
		}
		return Integer.compare(attrs.hashCode(), o.attrs.hashCode());
	}

	@Override
	public final void setCanPutCursorBefore(boolean canPutCursorBefore) {
		attrs.setCanPutCursorBefore(canPutCursorBefore);
	}

	/**
	 * Links saved indexes to tokens in the given list. The indexes are dropped afterwards, so a
	 * second call adds nothing, and tokens not built from state add nothing.
	 */
	public void resolveDependents(ExpressionList expressionList) {
		if (pendingDependenceIndexes != null) {
			for (Integer index : pendingDependenceIndexes) {
				dependents.add(expressionList.get(index));
			}
		}
		pendingDependenceIndexes = null;
	}

	/**
	 * Sets the index of this token in the expressionList of the expression.
	 *
	 * @param indexInList The index of this token in the expressionList of the expression.
	 */
	public final void setIndexInList(final int indexInList) {
		this.indexInList = indexInList;
	}

	/**
	 * Returns a copy of this token.
	 *
	 * @return A copy of this token.
	 */
	@Override
	public Object clone() {
		// Returns the same shallow copy as copy().
		return copy();
	}

	@Override
	public int compareTo(Object o) {
		// Throws ClassCastException when given anything but a Token.
		return compareWith((Token) o);
	}

	/**
	 * Sets the precedence of this token.
	 *
	 * @param precedence The precedence.
	 */
	public final void setPrecedence(final int precedence) {
		this.precedence = precedence;
	}

	@Override
	public void setError(boolean b) {
		attrs.setError(b);
	}

	public boolean isVector() {
		return false;
	}

	public boolean isDigit() {
		return false;
	}

	public boolean isNumber() {
		return false;
	}

	public boolean isVariable() {
		return false;
	}

	/**
	 * True for a token read back from state with dependents that still wait to be linked by
	 * resolveDependents.
	 */
	public boolean requiresResolution() {
		return pendingDependenceIndexes != null && !pendingDependenceIndexes.isEmpty();
	}

	public boolean isResolved() {
		return pendingDependenceIndexes == null;
	}

	public String getName() {
		return getSymbol();
	}

	/**
	 * The value as shown; a number gives it in its display radix.
	 */
	public String getValueString() {
		return toString();
	}

	@Override
	public String toString() {
		return getSymbol();
	}

	/**
	 * Returns the dependent tokens of this token.
	 *
	 * @return The dependent tokens of this token.
	 */
	public ExpressionList getDependents() {
		return dependents;
	}

	/**
	 * Returns the precedence of this token.
	 *
	 * @return The precedence of this token.
	 */
	public int getPrecedence() {
		return precedence;
	}

	/**
	 * Returns the TokenType of this token.
	 *
	 * @return The TokenType of this token.
	 */
	public final TokenType getType() {
		return type;
	}

	/**
	 * Returns the associativity of this token.
	 *
	 * @return The associativity of this token.
	 */
	public Associativity getAssociative() {
		return associative;
	}
}
