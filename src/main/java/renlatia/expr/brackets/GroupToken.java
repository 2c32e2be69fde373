package renlatia.expr.brackets;

import app.matrix.ObjectMap;
import calc.operator.InfixOperatorToken;
import calc.token.Token;
import renlatia.expr.Associativity;
import renlatia.expr.TokenType;

/**
 * An opening or closing bracket. Brackets pair by type: a round bracket, the superscript group
 * of a power, a term, a list, and so on.
 */
public class GroupToken extends Token {
	/**
	 * Where the bracket stands in the input; -1 for one added while parsing.
	 */
	private int position;

	/**
	 * An opening bracket binds like a prefix: a value right before it is multiplied by the group.
	 */
	GroupToken(String symbol, TokenType type, int precedence) {
		super(symbol, type);
		this.precedence = precedence;
		if (isOpen()) {
			associative = Associativity.PREFIX;
		}
	}

	public GroupToken(ObjectMap state) {
		super(state);
	}

	@Override
	public boolean isBracket() {
		return true;
	}

	public boolean isOpen() {
		return Brackets.getClosing(getType()) != null;
	}

	public boolean isClose() {
		return !isOpen();
	}

	/**
	 * True when this closes the given opening bracket.
	 */
	public boolean matches(GroupToken open) {
		return Brackets.getClosing(open.getType()) == getType();
	}

	/**
	 * Separated arguments may stand inside round brackets, terms and lists.
	 */
	public boolean acceptsSeparator() {
		switch (getType()) {
		case B_PARENTHESES_OPEN:
		case B_TERM_OPEN:
		case B_LIST_OPEN:
			return true;
		default:
			return false;
		}
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Ties this opening group to the operator it belongs to and to its closing group, so the three
	 * are kept (and saved) together.
	 */
	public void link(InfixOperatorToken operator, GroupToken close) {
		addDependents(operator, close);
	}

	/**
	 * The engine text: braces for a list, round brackets for any other group.
	 */
	@Override
	public String displayString() {
		switch (getType()) {
		case B_LIST_OPEN:
			return "{";
		case B_LIST_CLOSE:
			return "}";
		default:
			return isOpen() ? "(" : ")";
		}
	}

	@Override
	public void writeTo(ObjectMap state) {
		super.writeTo(state);
		state.put(Token.TOKEN_CLASS, Token.BRACKET);
	}
}
