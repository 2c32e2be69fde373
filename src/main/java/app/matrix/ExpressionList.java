/*
 * Holds an ordered sequence of Token objects as an ArrayList, adding helpers that return this for
 * chaining, shallow and deep copying, and an ordering. That ordering compares lengths first and
 * then tokens position by position. ZERO and ONE are shared single-token lists, and because the
 * class is mutable, editing either one changes it for every holder.
 */
package app.matrix;

import math.token.NumberToken;
import calc.token.StringToken;
import calc.token.Token;

import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ExpressionList extends ArrayList<Token> implements Serializable, Cloneable,Comparable {

    public static final ExpressionList ZERO = new ExpressionList(new Token[]{new NumberToken(0)});

    public static final ExpressionList ONE = new ExpressionList(new Token[]{new NumberToken(1)});

    public ExpressionList() {
    }

    public ExpressionList(int length){
        super(length);
    }

    public ExpressionList(Collection<? extends Token> col) {
        super(col);
    }

    public ExpressionList(Token... token){
        addAll(Arrays.asList(token));
    }

    public static ExpressionList empty(){
        return new ExpressionList();
    }

    /**
     * A Number is converted through toString into a NumberToken, so 2.5 becomes
     * NumberToken("2.5"). Any other type, including null, throws RuntimeException.
     */
    public static ExpressionList fromValue(Object o){
        if(o instanceof Number){
            return new ExpressionList(new Token[]{new NumberToken(o.toString())});
        }else if(o instanceof String){
            return new ExpressionList(new Token[]{new StringToken((String) o)});
        }else if (o instanceof Token){
            return new ExpressionList(new Token[]{(Token) o});
        }else {
            throw new RuntimeException("Not implement yet. value "+o);
        }
    }

    public static ExpressionList of(Token... tokens){
        return new ExpressionList(tokens);
    }

    public ExpressionList insertAll(int i, ExpressionList value){
        super.addAll(i,value);
        return this;
    }

    public String stubString(){
        return null;
    }

    public void replaceWith(List<? extends Token> tokens){
        clear();
        addAll(tokens);
    }

    protected Double stubDouble(){
        return null;
    }

    /**
     * ArrayList.clone copies the backing array but not the tokens, so both lists share Token
     * instances; deepCopy gives independent tokens.
     */
    public ExpressionList duplicate(){
        return (ExpressionList) super.clone();
    }


    // Copies the range into a new list instead of returning a view
    public ExpressionList slice(int beginIndex, int endIndex){
        List<Token> tokenList=super.subList(beginIndex,endIndex);
        return new ExpressionList(tokenList);
    }

    public ExpressionList appendAll(ExpressionList expressionList){
        addAll(expressionList);
        return this;
    }

    public ExpressionList insert(int index,Token c){
        super.add(index,c);
        return this;
    }

    /**
     * Matches with == rather than equals, so an equal but distinct token is left in place. Only
     * the first match is removed, and the method returns null when nothing matches.
     */
    public Token removeByIdentity(Object token){
        for (int i = 0;i<size();i++){
            if(token==get(i)){
                return remove(i);
            }
        }
        return null;
    }

    public ExpressionList append(Token c){
        super.add(c);
        return this;
    }

    public void setSingle(Token c){
        clear();
        add(c);
    }

    /**
     * A shorter list orders first whatever its contents, so [5] compared with [1, 2] is negative.
     * Lists of equal length return the first nonzero Token.compareWith result.
     */
    public int compareWith(ExpressionList value){
        if(size()!=value.size()){
            return Integer.valueOf(size()).compareTo(value.size());
        }
        for (int i = 0 ; i < size(); i ++) {
            if(get(i).compareWith(value.get(i))!=0){
                return get(i).compareWith(value.get(i));
            }

        }
        return 0;
    }

    public void replaceWith(ExpressionList expression){
        clear();
        addAll(expression);
    }

    /**
     * Keeps the given order: inserting a and b at 1 into [x, y] gives [x, a, b, y].
     */
    public void insertEach(int index, Token... tokens){
        int length = tokens.length;
        for(int i = 0 ; i < length; i ++) {
            super.add(index+i,tokens[i]);
        }
    }

    /**
     * Each element is replaced by its Token.copy, so edits to the copied tokens leave this list's
     * tokens unchanged.
     */
    public ExpressionList deepCopy(){
        ExpressionList expression = new ExpressionList(size());
        for(Token t : this) {
            expression.add(t.copy());
        }
        return expression;
    }

    public ExpressionList prepend(Token expression){
        add(0,expression);
        return this;
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    /**
     * Casts without checking, so a non-ExpressionList argument throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return compareWith((ExpressionList) o);
    }

    /**
     * On an empty list, first, last, dropLast and dropFirst each throw IndexOutOfBoundsException.
     */
    public Token first(){
        return get(0);
    }

    public Token last(){
        return get(size()-1);
    }

    public void dropLast(){
        remove(size()-1);
    }

    public void dropFirst(){
        remove(0);
    }

    public ObjectOutputStream stubStream(){
        return null;
    }
}
