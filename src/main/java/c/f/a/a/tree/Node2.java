/*
 * Models a node of an expression tree: each node wraps one token, keeps an ordered child list and
 * a link to its parent. addChild and insertChild keep the parent link in step with the list, while
 * removeChild and changes made through getChildren touch only the list. containsDecimalNumber,
 * containsFraction, clearExactness and compareWith recurse depth-first through the children. Type
 * tests such as isNumberNode check the node's runtime class, and checkArity, checkVariable and
 * checkArguments throw parse errors when a node's children do not fit what is expected.
 */
package c.f.a.a.tree;

import expr.config.EvaluateConfig;
import expr.error.parse.ArgumentCountException;
import expr.error.parse.ParseException;
import renlatia.expr.TokenType;
import app.engine.math.node.Expression;
import math.token.NumberToken;
import calc.operator.OperatorFactory2;
import calc.token.Token;

import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Comparable is raw, so compareTo casts its argument to Node2, and an argument of any other class
 * throws ClassCastException.
 */
public class Node2<E extends Token> implements Expression, Comparable {

    /**
     * Set by addChild, insertChild or setParent; removeChild leaves the removed node still
     * pointing here.
     */
    protected Node2<? extends Token> parent;
    protected final ArrayList<Node2<? extends Token>> children;

    protected final E value;

    public Node2(E v) {
        value = v;
        children = new ArrayList<>();
    }

    /**
     * Ignores i and m and builds the same node as divideBy, with this as the first child and n as
     * the second.
     */
    public Node2 combineWith(Node2 n, int i, RoundingMode m) {
        ProductNode node2 = new ProductNode(OperatorFactory2.createDivide());
        node2.addChild(this);
        node2.addChild(n);
        return node2;
    }

    /**
     * Renders the children from index i to the end, joined by commas with none after the last:
     * with children a, b, c and i = 1 the result is "b,c", and i >= size gives "".
     */
    public String toStringFrom(int i, EvaluateConfig cfg) {
        StringBuilder str = new StringBuilder();
        for (int j = i, size = children.size(); j < size; j++) {
            str.append(children.get(j).render(cfg));
            if (j != size - 1) {
                str.append(",");
            }
        }
        return str.toString();
    }

    @Override
    public String render(EvaluateConfig cfg) {
        // Uses only the token's toString; cfg is not read.
        return value.toString();
    }

    public void removeChild(int index) {
        children.remove(index);
    }

    /**
     * Shifts the child at i and those after it one place right; i outside 0..size makes
     * ArrayList.add throw IndexOutOfBoundsException.
     */
    public void insertChild(int i, Node2<? extends Token> n2) {
        children.add(i, n2);
        n2.parent = this;
    }

    public void setParent(Node2<? extends Token> parent) {
        this.parent = parent;
    }

    public boolean isList() {
        return value.getType() == TokenType.FUN_LIST;
    }

    public boolean isSimplified(EvaluateConfig cfg) {
        return false;
    }

    /**
     * The child at index must exist, and a token that is not a variable raises ParseException with
     * code 1.
     */
    protected final void checkVariable(int index) {
        Node2 pn = getChildren().get(index);
        if (!pn.getValue().isVariable()) {
            throw new ParseException(1, "Variable ERROR", pn.getValue());
        }
    }

    public void addChild(Node2<? extends Token> n2) {
        children.add(n2);
        n2.parent = this;
    }

    /**
     * Each element goes through addChild, in list order, so every added node gets this node as its
     * parent.
     */
    public void addChildren(ArrayList<Node2<E>> list) {
        for (int i = 0; i < list.size(); i++) {
            addChild(list.get(i));
        }
    }

    /**
     * Throws IndexOutOfBoundsException when there are no children; getSecondChild does the same
     * with fewer than two.
     */
    public Node2<? extends Token> getFirstChild() {
        return children.get(0);
    }

    public Node2<? extends Token> getSecondChild() {
        return children.get(1);
    }

    /**
     * A child whose token fails isFunction() raises ParseException with code 2.
     */
    protected final void checkArguments(int index) {
        Node2 pn = getChildren().get(index);
        if (!pn.getValue().isFunction()) {
            throw new ParseException(2, "Argument error, { } expected", pn.getValue());
        }
    }

    public boolean isNumberNode() {
        return this instanceof ValueNode;
    }

    public boolean isBlockNode() {
        return this instanceof BlockNode;
    }

    public boolean isProductNode() {
        return this instanceof ProductNode;
    }

    public boolean hasChildren() {
        return children.size() > 0;
    }

    protected boolean hasTwoChildren() {
        return children.size() == 2;
    }

    public boolean isFunctionNode() {
        return this instanceof FunctionNode;
    }

    /**
     * Searches depth-first and returns true on the first ValueNode whose text contains '.', 'e' or
     * 'E', as in "2.5" or "1e3". The cast requires every ValueNode to hold a NumberToken.
     */
    protected boolean containsDecimalNumber(Node2<? extends Token> n) {
        if (n instanceof ValueNode) {
            NumberToken n2 = ((NumberToken) n.getValue());
            String t1 = n2.getText();
            if (t1.contains(".") || t1.contains("e") || t1.contains("E")) {
                return true;
            }
        }

        for (Node2<? extends Token> node2 : n.getChildren()) {
            if (containsDecimalNumber(node2)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Applies the same text test as containsDecimalNumber and also returns true for any
     * ProductNode whose token type is OPERATOR_FRACTION or OPERATOR_DIV.
     */
    protected boolean containsFraction(Node2<? extends Token> n) {
        if (n instanceof ValueNode) {
            NumberToken n2 = ((NumberToken) n.getValue());
            String t1 = n2.getText();
            if (t1.contains(".") || t1.contains("e") || t1.contains("E")) {
                return true;
            }
        }
        if (n instanceof ProductNode) {
            Token t2 = n.getValue();
            TokenType type = t2.getType();
            {
                if (type == TokenType.OPERATOR_FRACTION ||
                        type == TokenType.OPERATOR_DIV) {
                    return true;
                }
            }

        }

        for (Node2<? extends Token> node2 : n.getChildren()) {
            if (containsFraction(node2)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Calls setRationalize(false) on every NumberToken in the subtree, including the one held by n
     * itself.
     */
    protected void clearExactness(Node2<? extends Token> n) {
        Token value2 = n.getValue();
        if (value2 instanceof NumberToken) {
            NumberToken n2 = (NumberToken) value2;
            n2.setRationalize(false);
        }
        for (Node2<? extends Token> node2 : n.getChildren()) {
            clearExactness(node2);
        }
    }

    public boolean needsParens(EvaluateConfig cfg) {
        return false;
    }

    /**
     * The cast to BlockNode runs before checkArguments, so a child of another class throws
     * ClassCastException before the function test; after that, every child of the block must be a
     * variable.
     */
    protected final void expandChildren(int index) {
        BlockNode bn = (BlockNode) getChildren().get(index);
        checkArguments(index);
        ArrayList<Node2<? extends Token>> list = bn.getChildren();
        for (int i = 0; i < list.size(); i++) {
            bn.checkVariable(i);
        }
    }

    public boolean isConstantNode() {
        return this instanceof ConstantNode;
    }

    /**
     * The local value is the child count and shadows the field, so the exception receives the
     * token, then the expected count, then the actual one. With two children and actual = 3 it
     * throws ArgumentCountException(token, 3, 2).
     */
    protected final void checkArity(int actual) {
        int value = this.children.size();
        if (value != actual) {
            throw new ArgumentCountException(this.value, actual, value);

        }
    }

    /**
     * Throws ClassCastException when the token is not an OperatorBase.
     */
    protected calc.operator.OperatorBase asFunctionValue() {
        return (calc.operator.OperatorBase) value;
    }

    /**
     * Returns the live list, so edits made through it do not update parent links.
     */
    public ArrayList<Node2<? extends Token>> getChildren() {
        return children;
    }

    /**
     * Puts this and n, in that order, under a new ProductNode built from
     * OperatorFactory2.createDivide(). Both nodes are reparented to it.
     */
    public Node2 divideBy(Node2 n) {
        ProductNode node2 = new ProductNode(OperatorFactory2.createDivide());
        node2.addChild(this);
        node2.addChild(n);
        return node2;
    }

    public E getValue() {
        return value;
    }

    /**
     * Returns the token's precedence.
     */
    public int precision() {
        return value.getPrecedence();
    }

    public String toText(EvaluateConfig cfg) {
        return toStringFrom(0, cfg);
    }

    public Token getFirstValue() {
        return children.get(0).getValue();
    }

    @Override
    public int compareTo(Object o) {
        return compareWith((Node2) o);
    }

    public Token getSecondValue() {
        return children.get(1).getValue();
    }

    public E getTypedValue() {
        return value;
    }

    public Node2<? extends Token> getParent() {
        return parent;
    }

    public int childCount() {
        return children.size();
    }

    /**
     * Compares the tokens first, then the child counts, then each pair of children recursively.
     * For equal tokens, 2 children against 3 gives a negative result, and 0 means the subtrees
     * match in structure.
     */
    public int compareWith(Node2<? extends Token> n) {

        if ((value.compareWith(n.value)) != 0) {
            return value.compareWith(n.value);
        }

        if (children.size() != n.children.size()) {
            return Integer.valueOf(children.size()).compareTo(n.children.size());
        }
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).compareWith(n.children.get(i)) != 0) {
                return children.get(i).compareWith(n.children.get(i));
            }
        }


        return 0;
    }

    public boolean isSpecial() {
        return false;
    }
}
