package app.calc.engine.rules;

import app.matrix.ExpressionList;
import c.f.a.a.eval.RpnConverter;
import c.f.a.a.tree.BlockNode;
import c.f.a.a.tree.ConstantNode;
import c.f.a.a.tree.FunctionNode;
import c.f.a.a.tree.Node2;
import c.f.a.a.tree.ProductNode;
import c.f.a.a.tree.ValueNode;
import calc.operator.OperatorFactory2;
import calc.operator.PostfixOperator;
import calc.token.Token;
import expr.error.parse.ParseException;
import math.token.DigitToken;
import math.token.NumberToken;
import renlatia.expr.brackets.GroupToken;
import renlatia.expr.named.NamedFunction;

import java.util.Stack;

/**
 * Builds the expression tree of a token list: runs of digits become numbers, RpnConverter puts
 * the tokens in postfix order, and each operator or function then takes its operands from a
 * stack. The root's render gives the engine text.
 */
public class ExpressionTreeBuilder {

    private ExpressionTreeBuilder() {
    }

    public static Node2<? extends Token> build(ExpressionList tokens) {
        ExpressionList postfix = new RpnConverter().convert(joinDigits(tokens));
        Stack<Node2<? extends Token>> operands = new Stack<>();
        for (Token token : postfix) {
            if (token instanceof NumberToken) {
                operands.push(new ValueNode((NumberToken) token));
            } else if (token.isFunction()) {
                int count = token instanceof NamedFunction ? ((NamedFunction) token).getArgumentCount() : 1;
                BlockNode arguments = new BlockNode(token);
                Node2<? extends Token>[] args = pop(operands, count, token);
                for (Node2<? extends Token> arg : args) {
                    arguments.addChild(arg);
                }
                FunctionNode function = new FunctionNode(token);
                function.addChild(arguments);
                operands.push(function);
            } else if (token.isOperator()) {
                int count = token.isPrefixOperator() || token.isPostfixOperator() ? 1 : 2;
                ProductNode operation = new ProductNode(token);
                for (Node2<? extends Token> arg : pop(operands, count, token)) {
                    operation.addChild(arg);
                }
                operands.push(operation);
            } else {
                operands.push(new ConstantNode(token));
            }
        }
        if (operands.size() != 1) {
            throw new ParseException("Operand missing or left over");
        }
        return operands.pop();
    }

    /**
     * The last count operands, in input order.
     */
    @SuppressWarnings("unchecked")
    private static Node2<? extends Token>[] pop(Stack<Node2<? extends Token>> operands, int count, Token token) {
        if (operands.size() < count) {
            throw new ParseException(token);
        }
        Node2<? extends Token>[] args = new Node2[count];
        for (int i = count - 1; i >= 0; i--) {
            args[i] = operands.pop();
        }
        return args;
    }

    /**
     * Each run of digit tokens, e.g. 1 2 . 5, becomes one NumberToken 12.5, and two operands side
     * by side, as in 2π or 2x, are multiplied. (RpnConverter adds the multiplication before a
     * function or a bracket itself.)
     */
    private static ExpressionList joinDigits(ExpressionList tokens) {
        ExpressionList out = new ExpressionList();
        StringBuilder digits = new StringBuilder();
        for (Token token : tokens) {
            if (token instanceof DigitToken) {
                digits.append(token.displayString());
                continue;
            }
            if (digits.length() > 0) {
                add(out, new NumberToken(digits.toString()));
                digits.setLength(0);
            }
            // A function counts its arguments while it is parsed, so each parse works on a copy.
            add(out, token instanceof NamedFunction ? token.copy() : token);
        }
        if (digits.length() > 0) {
            add(out, new NumberToken(digits.toString()));
        }
        return out;
    }

    private static void add(ExpressionList out, Token token) {
        if (!out.isEmpty() && RpnConverter.isValue(token) && !(token instanceof PostfixOperator)) {
            Token previous = out.last();
            if (RpnConverter.isValue(previous)
                    || previous instanceof GroupToken && ((GroupToken) previous).isClose()) {
                out.add(OperatorFactory2.createMultiply());
            }
        }
        out.add(token);
    }
}
