/*
 * Symbol view whose padding step adds horizontal text padding according to the operator kind of
 * its token, on top of whatever padding the base class applied.
 */
package app.math.layout;

import app.math.context.MathContext;
import renlatia.expr.TokenType;
import calc.token.Token;
import calc.operator.InfixOperatorToken;
import calc.operator.PostfixOperator;
import calc.operator.PrefixOperator;

import java.io.InterruptedIOException;

public class ValuePaddingBox extends SymbolView {

	protected Short shortValue;

	protected Number numericValue;

	public ValuePaddingBox (MathContext context) {
		super(context);
	}

	public ValuePaddingBox (MathContext context, SymbolView.Shape shape) {
		super(context, shape);
	}

	public ValuePaddingBox (MathContext context, Token abstractSymbol) {
		super(context, abstractSymbol);
	}

	private InterruptedIOException getIOError() {
		return null;
	}

	public Math getMathValue() {
		return null;
	}

	private ArithmeticException errorValue;

	@Override
	public void applyPadding() {
		// Base padding runs first, so the operator rules below override only the sides they set
		// and keep the rest.
		super.applyPadding();
		//Extra spacing around the view depending on the token
		Token s = getToken();
		// A missing token or an empty symbol keeps the base padding unchanged.
		if (s == null || s.getSymbol().isEmpty()) return;
		// Infix operators other than exponentiation get this padding on both sides, prefix
		// operators on the left only and postfix operators on the right only; any other token
		// keeps the base padding.
		int hPad = context.getDimension(
				MathContext.Dimension.HOR_TEXT_PADDING, getScale());
		//Default is even padding around
		if (s instanceof InfixOperatorToken) {
			//No extra spacing around exponents
			if (s.getType() != (TokenType.OPERATOR_EXP))
				setPadding(hPad, getPaddingTop(), hPad, getPaddingBottom());
		} else if (s instanceof PrefixOperator)
			//Left padding
			setPadding(hPad, getPaddingTop(), getPaddingRight(), getPaddingBottom());
		else if (s instanceof PostfixOperator)
			//Right padding
			setPadding(getPaddingLeft(), getPaddingTop(), hPad, getPaddingBottom());
	}


}
