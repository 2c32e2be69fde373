/*
 * Turns a TeX fraction command into the calculator's token list. Both argument groups are parsed
 * into expressions, and then the numerator and denominator are inspected. Leibniz notation such as
 * d/dx or \partial/\partial x becomes a derivative operator. Any other fraction becomes a fully
 * bracketed division. Both build overloads read the two groups, directly from the parser or
 * through an argument reader, and hand them to the same conversion.
 */
package com.b.function;

import com.texparser.core.ArgumentReader;
import com.texparser.core.CommandBuilder;
import com.texparser.core.Group;
import com.texparser.core.TexParser;
import com.texparser.error.ParseException;
import com.soltavik.function.Predicate;

import app.matrix.ExpressionList;
import renlatia.expr.brackets.Brackets;
import app.symbol.Expression;
import calc.operator.OperatorFactory2;
import calc.token.Token;
import math.expr.operator.DerivativeOperator;

/**
 * Builder frac
 */
public class FractionBuilder extends CommandBuilder {

    public FractionBuilder() {
        this("frac");
    }

    private FractionBuilder(String function) {
        super(function);
    }

    /**
     * Both groups are parsed before any inspection, so a parse error in the denominator is raised
     * even when the numerator alone would qualify.
     */
    private ExpressionList buildFraction(TexParser context, Group numer, Group denom) throws ParseException {
        ExpressionList numeratorExpression = numer.parse(context);
        ExpressionList denominatorExpression = denom.parse(context);

        //check for a d/dn
        Predicate<Token> matcher = new Predicate<Token>() {
            @Override
            public boolean test(Token token) {
                // Only symbol tokens can match; numbers and operators never start a derivative.
                if (!(token instanceof Expression)) return false;
                String name = ((Expression) token).getName();
                return name.equals("d") || name.equals("partial");
            }
        };
        // Derivative form requires a numerator starting with d or partial, and a denominator of
        // exactly two tokens: d or partial, then a symbol used as the variable. For example, dx
        // qualifies but d2 or dxy does not.
        if (!numeratorExpression.isEmpty() && matcher.test(numeratorExpression.first())
                && denominatorExpression.size() == 2 && matcher.test(denominatorExpression.first())
                && (denominatorExpression.last() instanceof Expression)) {

            //this is d/dn f
            Expression derivitiveVariable = (Expression) denominatorExpression.last();
            // Removes the leading d, leaving only the differentiated expression; the list is
            // freshly parsed, so changing it affects no one else.
            numeratorExpression.dropFirst();
            if (!numeratorExpression.isEmpty()) {
                // For \frac{dy}{dx} the output is derivative(x) ( y ), with the remaining
                // numerator wrapped in brackets as the operand.
                ExpressionList derivitiveExpressions = ExpressionList.fromValue(new DerivativeOperator(derivitiveVariable));
                derivitiveExpressions.add(Brackets.open());
                derivitiveExpressions.addAll(numeratorExpression);
                derivitiveExpressions.add(Brackets.close());

                return derivitiveExpressions;
            } else {
                // Bare \frac{d}{dx} yields only the operator, so it applies to whatever tokens
                // follow the fraction.
                return ExpressionList.fromValue(new DerivativeOperator(derivitiveVariable));
            }
        } else {
            // The inner pairs keep multi-token parts intact and the outer pair makes the quotient
            // one operand. For example, \frac{a+b}{c} becomes ((a+b)/(c)).
            ExpressionList result = new ExpressionList();
            result.add(Brackets.open());
            result.add(Brackets.open());
            result.addAll(numeratorExpression);
            result.add(Brackets.close());
            result.add(OperatorFactory2.createDivide());
            result.add(Brackets.open());
            result.addAll(denominatorExpression);
            result.add(Brackets.close());
            result.add(Brackets.close());
            return result;
        }

    }

    @Override
    public ExpressionList build(TexParser context) throws ParseException {
        // Without an argument reader, the two groups are read straight from the parser in order:
        // numerator, then denominator.
        Group numeratorExpression = context.readGroup();
        Group denominatorExpression = context.readGroup();
        return buildFraction(context, numeratorExpression, denominatorExpression);
    }

    @Override
    public ExpressionList build(TexParser context, ArgumentReader arguments) throws ParseException {
        Group firstArgument = arguments.readArgument(context);
        Group secondArgument = arguments.readArgument(context);
        return buildFraction(context, firstArgument, secondArgument);
    }

    @Override
    public Object clone() {
        // The copy carries only the command name, which is the only state set here.
        return new FractionBuilder(getName());
    }
}
