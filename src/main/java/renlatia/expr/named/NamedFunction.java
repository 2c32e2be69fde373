package renlatia.expr.named;

import app.matrix.ObjectMap;
import calc.token.Token;
import renlatia.expr.Associativity;
import renlatia.expr.Precedence;
import renlatia.expr.TokenType;

/**
 * A function-name token such as Det or Simplify; its arguments follow in brackets. The symbol is
 * what is shown, the name is what the engine reads.
 */
public class NamedFunction extends Token {
	private static final String NAME_KEY = "name";

	private final String name;
	/**
	 * Counted while parsing: one argument to start with, one more per separator, none when the
	 * brackets are empty.
	 */
	private int argumentCount = 1;

	public NamedFunction(String name) {
		this(name, TokenType.FUNCTION);
	}

	public NamedFunction(String name, TokenType type) {
		this(name, name, type);
	}

	NamedFunction(String symbol, String name, TokenType type) {
		super(symbol, type);
		this.name = name;
		// Binds like a value, so a function written without brackets keeps its argument.
		precedence = Precedence.PRECEDENCE_290A;
		associative = Associativity.PREFIX;
	}

	public NamedFunction(ObjectMap state) {
		super(state);
		name = state.hasKey(NAME_KEY) ? state.getString(NAME_KEY) : symbol;
	}

	public void markNoArguments() {
		argumentCount = 0;
	}

	public void incrementArgumentCount() {
		argumentCount++;
	}

	public int getArgumentCount() {
		return argumentCount;
	}

	/**
	 * The copy has not been counted yet, so each parse counts the arguments afresh.
	 */
	@Override
	public Token copy() {
		NamedFunction copy = (NamedFunction) super.copy();
		copy.argumentCount = 1;
		return copy;
	}

	@Override
	public boolean isFunction() {
		return true;
	}

	/**
	 * The engine name, e.g. "CDFNormalDistP" for the token shown as "P".
	 */
	@Override
	public String displayString() {
		return name;
	}

	@Override
	public void writeTo(ObjectMap state) {
		super.writeTo(state);
		state.put(NAME_KEY, name);
		state.put(Token.TOKEN_CLASS, Token.FUNCTION);
	}
}
