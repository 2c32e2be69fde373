package c.f.a.a.eval;

import expr.error.parse.CommaException;
import expr.error.parse.ParenthesisException;
import expr.error.parse.ParseException;
import renlatia.expr.Associativity;
import renlatia.expr.TokenType;
import app.symbol.Expression;
import renlatia.expr.named.NamedFunction;
import renlatia.expr.named.VectorNames;
import renlatia.expr.brackets.Brackets;
import renlatia.expr.brackets.GroupToken;
import app.math.matrix.AbstractMatrix;
import math.token.DigitToken;
import math.token.NumberToken;
import calc.operator.InfixOperatorToken;
import calc.operator.OperatorFactory2;
import calc.operator.PostfixOperator;
import calc.operator.PrefixOperator;
import calc.token.TokenFactory.DegreeToken;
import calc.token.TokenFactory.TermSeparator;
import calc.token.StringToken;
import calc.token.Token;
import app.matrix.ExpressionList;

import java.util.Stack;

/**
 * Converts infix tokens to postfix order. Operands go straight to output, and operator-like tokens
 * wait on operatorStack until something of lower precedence or a closing paren flushes them.
 * current and previous hold the last two tokens processed. The unary/binary choice and implied
 * multiplication are decided from them.
 */
public class RpnConverter {
    protected ClassLoader loader;
    private final ExpressionList output = new ExpressionList();
    private final Stack<Token> operatorStack = new Stack<>();
    public String input;
    private Token         current;
    private Token        previous;

    /**
     * True for tokens that can end an operand. A postfix operator counts because it closes the
     * operand before it. Null is never a value.
     */
    public static boolean isValue(Token t) {
        if (t == null) {
            return false;
        }
        return t instanceof NumberToken ||
                        t instanceof DigitToken ||
                        t instanceof Expression ||
                        t instanceof AbstractMatrix ||
                        t instanceof StringToken ||
                        t.isVector() ||
                        t instanceof PostfixOperator;
    }


    /**
     * A value, a closing bracket, which ends the operand it closes, or a degree, minute or second
     * sign.
     */
    private static boolean endsOperand(Token t) {
        return isValue(t) || t instanceof GroupToken && ((GroupToken) t).isClose() || t instanceof DegreeToken;
    }

    private Token peekStack() {
        return operatorStack.isEmpty() ? null : operatorStack.peek();
    }


    /**
     * Moves current into previous, then records t as current.
     */
    private void shift(Token t) {

        previous = current;
        current = t;
    }


    /**
     * Convert a token list to reverse polish notation.
     *
     * @param tokens tokens
     * @return expression
     */
    public ExpressionList convert(ExpressionList tokens) {

        // Clears output and the stack. The returned list is this same output instance, so a later
        // convert or reset empties it.
        reset();

        for (Token token : tokens) {
            process(token);
        }

        // A synthetic closing paren flushes whatever is still stacked. Position -1 marks it as not
        // coming from the input. Like any close paren, it throws when the last real token is not a
        // value.
        GroupToken paren = Brackets.close();
        paren.setPosition(-1);

        // Each pass pops down to the next open paren and removes it. The loop repeats until the
        // stack is empty.
        do {
            process(paren);
        } while (peekStack() != null);

        return output;
    }


    public void reset() {
        output.clear();
        operatorStack.clear();
        current = null;
        previous = null;
    }


    protected IllegalAccessException pendingError() {
        return null;
    }

    /**
     * This uses a stack to build reverse polish notation.
     *
     * @param nToken The next token to process.
     */
    public void process(Token nToken) {
        // A number after a degree or minute sign adds to it, before any other operator: 1°30' is
        // 1+30/60.
        if ((nToken.isNumber() || nToken.isDigit()) && current instanceof DegreeToken) {
            process(new InfixOperatorToken("+", "+", TokenType.OPERATOR_PLUS, 175, Associativity.LEFT_ASSOCIATIVE));
        }
        if (nToken.isNumber() || nToken.isDigit()) {
            output.add(nToken);
        } else if (!nToken.isVariable() && !nToken.isConstant()) {
            if (nToken.isString() || nToken.isMatrix() || nToken.isVector()) {
                output.add(nToken);
            } else if (nToken.isBracket() && ((GroupToken) nToken).isOpen() || nToken.isOperator() || nToken.isFunction()) {
                if (nToken.getAssociative() == Associativity.PREFIX) {
                    if (nToken.isBracket()) {
                        Token previous = peekStack();
                        if (previous instanceof PostfixOperator) {
                            PostfixOperator po = (PostfixOperator) previous;
                            // An opening bracket right after a postfix D operator replaces that
                            // operator with the infix prime. shift makes the prime current, so the
                            // implied-multiplication check below looks at it rather than at the
                            // earlier token.
                            if (po.getType() == TokenType.OPERATOR_POSTFIX_D) {
                                operatorStack.pop();
                                // the postfix operator is replaced by its infix form
                                Token infix = OperatorFactory2.createInfixPrime();
                                operatorStack.push(infix);
                                shift(infix);
                            }
                        }
                    }
                    // The recursive call runs the ordinary operator path for the multiply, so it
                    // is pushed before this prefix token.
                    if (endsOperand(current)) {

                        /*
                         * A value directly before a prefix token
                         * means an implied multiplication.
                         */
                        process(
                                OperatorFactory2.createMultiply());
                    }
                } else {
                    /* Here we need to differentiate between negation and subtraction... */
                    if (endsOperand(current)) {
                        // A value before the token makes it binary. A left-associative operator
                        // pops stacked operators of equal or higher precedence. A
                        // right-associative one pops only strictly higher ones: at precedence 5 it
                        // pops 6 and up, leaving equal ones stacked.
                        popOperatorsAbove(nToken.getPrecedence() +
                                (nToken.getAssociative() == Associativity.RIGHT_ASSOCIATIVE ? 1 : 0));
                    } else {
                        // No value before the token makes it unary. Minus becomes negation. Unary
                        // plus is dropped with a return before shift, so current stays the earlier
                        // token.
                        if (nToken.getType() == TokenType.OPERATOR_SUBTRACT) {
                            nToken = OperatorFactory2.createNegation();
                        } else if (nToken.getType() == TokenType.OPERATOR_PLUS) {
                            return;
                        } else {
                            // Only prefix operators may appear without a left operand. Anything
                            // else throws.
                            if (nToken instanceof PrefixOperator) {
                                /* This is okay, nToken in this case */
                            } else {
                                throw new ParseException(
                                        "Previous token is '" + current +
                                                "', operator without operand before '" + nToken + "'", nToken);
                            }
                        }
                    }
                }
                operatorStack.push(nToken);
                // closing parenthesis:
            } else if (nToken.isBracket() &&
                    ((GroupToken) nToken).isClose()) {

                // The token before a close paren must be a value. The one exception is a
                // NamedFunction directly followed by an open paren, which is marked as taking no
                // arguments.
                if (current instanceof GroupToken &&
                        ((GroupToken) current).isOpen() &&
                        previous instanceof NamedFunction) {
                    // empty argument list: the function was directly followed by (
                    NamedFunction nf = (NamedFunction) previous;
                    nf.markNoArguments();
                } else {
                    if (!endsOperand(current)) {
                        throw new ParseException(nToken);
                    }
                }
                // we are inside a parenthesis
                // pop from stack into output on current procedence level
                popOperatorsAbove(nToken.getPrecedence());

                Token parenthesis = peekStack();

                // An empty stack means the close paren has no matching open paren. It is accepted
                // without error.
                if (parenthesis == null) {
                    // nothing left on the stack
                } else if (parenthesis.isBracket() && ((GroupToken) parenthesis).isOpen()) {
                    operatorStack.pop(); // pop (

                    parenthesis = peekStack();

                    if (parenthesis != null) {

                        /*
                         * If the first thing on the stack after the paren is a number add it to output
                         */
                        if (parenthesis.isFunction()) {
                            output.add(parenthesis);
                            operatorStack.pop();
                        }
                    }


                } else if (parenthesis instanceof PrefixOperator) {
                    output.add(parenthesis);
                    nToken = operatorStack.pop();

                } else {
                    throw new ParenthesisException();
                }
            } else if (nToken instanceof TermSeparator) {
                // a comma was detected
                // we are inside a parenthesis

                if (endsOperand(current)) {
                    // pop from stack into output on current level
                    popOperatorsAbove(nToken.getPrecedence());

                    Token parenthesis = peekStack();
                    // A comma with an empty stack gets a synthetic open paren. The branch below
                    // then places an implicit function under it, so an input like "1,2" is treated
                    // as an argument list.
                    if (parenthesis == null) { // no paren on stack (nor anything else at all)
                        parenthesis = Brackets.open();
                        operatorStack.push(parenthesis);
                    }
                    if (parenthesis.isBracket()) {
                        // The paren is popped only to inspect the token below it, then pushed back
                        // at 684.
                        Token backup = operatorStack.pop();
                        parenthesis = peekStack();
                        if (parenthesis == null) {
                            parenthesis = VectorNames.createImplicitFunction();
                            operatorStack.push(parenthesis);
                        }
                        if (parenthesis.isFunction() || parenthesis.isPrefixOperator()) {
                            // Only isFunction() tokens count arguments, once per comma. The cast
                            // assumes such a token is a NamedFunction.
                            if (parenthesis.isFunction()) {
                                NamedFunction nf = (NamedFunction) parenthesis;
                                nf.incrementArgumentCount();
                            }
                            operatorStack.push(backup);
                        } else {
                            throw new CommaException("COMMA not inside Function", nToken);
                        }
                    } else {
                        throw new CommaException("COMMA not inside Function", nToken);
                    }
                } else {
                    throw new CommaException(nToken);
                }
            } else if (nToken instanceof DegreeToken && endsOperand(current)) {
                // The minute and second signs divide the number before them by 60 and 3600; the
                // degree sign leaves it as it is.
                if (nToken.getType() != TokenType.DEGREE) {
                    output.add(new NumberToken(nToken.getType() == TokenType.MINUTE ? 60 : 3600));
                    output.add(OperatorFactory2.createDivide());
                }
            } else {
                throw new ParseException(nToken);
            }
        } else {
            output.add(nToken);
        }
        // Skipped for a dropped unary plus. After the prefix-operator close-paren branch, this
        // records the prefix operator as current.
        shift(nToken); // update previous and current token
    }

    /**
     * Pops to output while the top of the stack has precedence at or above the given value. Stops
     * on an empty stack.
     */
    private void popOperatorsAbove(int precedence) {

        while (true) {
            Token token = peekStack();
            if (token == null) {
                return;
            }

            if (token.getPrecedence() < precedence) {
                return;
            }

            output.add(token);
            operatorStack.pop();
        }
    }
}
