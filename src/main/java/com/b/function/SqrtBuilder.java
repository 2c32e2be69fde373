/*
 * Turns a TeX square root command into calculator tokens. It supports an optional bracketed degree
 * before the radicand. With a degree, the root is rewritten as a power with a reciprocal exponent.
 * Without one, building is delegated to the shared square-root helper. The single-argument build
 * passes the parser as its own argument reader, so both overloads follow the same path.
 */
package com.b.function;

import com.texparser.core.ArgumentReader;
import com.texparser.core.CommandBuilder;
import com.texparser.core.Group;
import com.texparser.core.TexParser;
import com.texparser.error.ParseException;

import app.matrix.ExpressionList;
import app.math.calc.function.RootFunctions;
import renlatia.expr.brackets.Brackets;
import calc.operator.OperatorFactory2;
import math.token.TokenFactory;

/**
 * Builder sqrt
 */
public class SqrtBuilder extends CommandBuilder {

    public SqrtBuilder() {
        this("sqrt");
    }

    private SqrtBuilder(String function) {
        super(function);
    }

    @Override
    public ExpressionList build(TexParser context) throws ParseException {
        // The parser serves as its own argument reader, so both entry points share the
        // optional-degree handling below.
        return build(context, context);
    }

    @Override
    public ExpressionList build(TexParser context, ArgumentReader arguments) throws ParseException {
        ExpressionList result = new ExpressionList();
        // Returns null when no [ ... ] follows the command; that null is what selects the plain
        // square-root branch.
        Group degreesExpression = arguments.readOptionalArgument(context, '[', ']');
        Group expressionExpression = arguments.readArgument(context);


        if (degreesExpression != null) {
            // The radicand's group is parsed before the degree's, even though the degree was read
            // first.
            result.add(Brackets.open());
            result.addAll(expressionExpression.parse(context));
            result.add(Brackets.close());
            result.add(OperatorFactory2.createPower());
            // Produces (x)^(1/(n)); for example, \sqrt[3]{8} becomes (8)^(1/(3)), and the brackets
            // around n keep a multi-token degree whole.
            result.add(Brackets.createOpenGroup());     //a^(1/degree)
            result.add(TokenFactory.createOne());
            result.add(OperatorFactory2.createDivide());
            result.add(Brackets.open());
            result.addAll(degreesExpression.parse(context));
            result.add(Brackets.close());
            result.add(Brackets.createCloseGroup());
        } else {
            // With no degree, the parsed radicand goes to the shared square-root builder instead
            // of being expanded into a power here.
            result.addAll(RootFunctions.sqrt(expressionExpression.parse(context)));
        }
        return result;
    }

    @Override
    public Object clone() {
        return new SqrtBuilder(getName());
    }
}
