/*
 * Keeps calculator variables in one static map from name to ExpressionList. getVariable returns a
 * fresh VariableExpr on each call, and that object reads and writes the map by name, so two
 * handles for one name see the same value. getAnswer and getPreAnswer seed zero when empty, and
 * storeAnswer moves the old Ans into PreAns before writing the new one. clearAll empties every
 * stored value but keeps the names.
 */
package app.symbol;

import renlatia.expr.TokenType;
import calc.token.Token;
import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import java.io.BufferedReader;
import java.io.Serializable;
import java.nio.LongBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Variables implements Serializable {

    public static final String VAR_A = "a";
    public static final String VAR_B = "b";
    public static final String VAR_C = "c";
    public static final String VAR_D = "d";
    public static final String VAR_E = "e";
    public static final String VAR_F = "f";
    public static final String VAR_M = "m";
    public static final String VAR_R = "r";
    public static final String VAR_S = "s";
    public static final String VAR_T = "t";
    public static final String VAR_U = "u";
    public static final String VAR_V = "v";
    public static final String VAR_X = "x";
    public static final String VAR_Y = "y";
    public static final String VAR_Z = "z";
    public static final String ANSWER = "Ans";
    public static final String PRE_ANSWER = "PreAns";
    /**
     * Fifteen letter variables followed by Ans and PreAns, seventeen names in all.
     */
    public static final String[] lookupNames = new String[]{
            VAR_A,
            VAR_B,
            VAR_C,
            VAR_D,
            VAR_E,
            VAR_F,
            VAR_M,
            VAR_R,
            VAR_S,
            VAR_T,
            VAR_U,
            VAR_V,
            VAR_X,
            VAR_Y,
            VAR_Z,
            ANSWER,
            PRE_ANSWER};
    /**
     * Has an entry only for names that were assigned or evaluated.
     */
    private static final HashMap<String, ExpressionList> store = new HashMap<>();
    public OutOfMemoryError memoryError;

    private Variables() {

    }

    public static Token fromType(TokenType type, ObjectMap o) {
        // Only EXPR_VARIABLE is rebuilt from the map; every other type gives null.
        switch (type) {
            case EXPR_VARIABLE:
                return new VariableExpr(o);
            default:
                return null;
        }
    }

    public static Expression defaultVariable() {
        return getVariable(VAR_A);
    }

    public static Expression getVariable(String name) {
        Expression e = new VariableExpr(name);
        // A stored value is written back through assign, which stores a new ExpressionList
        // wrapping it; with no value, nothing is stored until the variable is evaluated or
        // assigned.
        ExpressionList n = store.get(name);
        if (n != null) {
            e.assign(n);
        }
        return e;
    }

    public static void storeAnswer(ExpressionList e) {
        // Order matters: PreAns must take Ans's value before Ans is overwritten. With Ans holding
        // 5, storing 7 leaves PreAns 5 and Ans 7; on the first call Ans is seeded with zero, so
        // PreAns becomes 0.
        getPreAnswer().assign(getAnswer().evaluate());
        getAnswer().assign(e);
    }

    public static void putValue(String name, ExpressionList e) {
        // Stores the list as given, unlike VariableExpr.assign, which wraps it in a new
        // ExpressionList first.
        store.put(name, e);
    }

    public static boolean isVariable(Expression expression) {
        // Only the fifteen letter names count; Ans and PreAns give false even though they are in
        // lookupNames, as does any expression that is not a VariableExpr.
        if (!(expression instanceof VariableExpr))
            return false;
        switch (expression.getName()) {
            case Variables.VAR_A:
            case Variables.VAR_B:
            case Variables.VAR_C:
            case Variables.VAR_D:
            case Variables.VAR_E:
            case Variables.VAR_F:
            case Variables.VAR_M:
            case Variables.VAR_R:
            case Variables.VAR_S:
            case Variables.VAR_T:
            case Variables.VAR_U:
            case Variables.VAR_V:
            case Variables.VAR_X:
            case Variables.VAR_Y:
            case Variables.VAR_Z:
                return true;
            default:
                return false;
        }
    }


    public static ExpressionList readValue(String name) {
        return store.get(name);
    }

    public static Expression variableB() {
        return getVariable(VAR_B);
    }

    public static Expression variableC() {
        return getVariable(VAR_C);
    }

    public static Expression variableD() {
        return getVariable(VAR_D);
    }

    public static Expression variableE() {
        return getVariable(VAR_E);
    }

    public static Expression variableF() {
        return getVariable(VAR_F);
    }

    public static Expression variableM() {
        return getVariable(VAR_M);
    }

    public static Expression variableX() {
        return getVariable(VAR_X);
    }

    public static Expression variableY() {
        return getVariable(VAR_Y);
    }

    public static Expression variableZ() {
        return getVariable(VAR_Z);
    }

    public static Expression getAnswer() {

        Expression v = getVariable(ANSWER);
        // Evaluating an unset Ans stores an empty list and returns it, so this test also catches
        // the first read and replaces that value with a duplicate of zero.
        if (v.evaluate().isEmpty())
            v.assign(ExpressionList.ZERO.duplicate());
        return v;
    }

    public static Expression getPreAnswer() {
        Expression v = getVariable(PRE_ANSWER);
        if (v.evaluate().isEmpty())
            v.assign(ExpressionList.ZERO.duplicate());
        return v;
    }

    public static Set<Map.Entry<String, ExpressionList>> entries() {
        return store.entrySet();
    }

    public static void clearAll() {
        // Each assign replaces the value of a key already in the map, which HashMap does not treat
        // as a structural change, so iterating the entry set meanwhile does not fail. Afterwards
        // getAnswer reseeds zero.
        for (Map.Entry<String, ExpressionList> next : Variables.entries()) {
            getVariable(next.getKey()).
                    assign(ExpressionList.empty());
        }
    }

    private IllegalAccessException pendingError() {
        return null;
    }

    protected BufferedReader openReader() {
        return null;
    }

    public ClassCircularityError currentError() {
        return null;
    }


    private static class VariableExpr extends Expression {
        protected StringIndexOutOfBoundsException labelError;
        private VirtualMachineError errorState;
        private LongBuffer longBuffer;

        VariableExpr(String name) {
            super(name, TokenType.EXPR_VARIABLE);
        }

        VariableExpr(ObjectMap o) {
            super(o);
        }

        private BufferedReader openValueReader() {
            return null;
        }

        @Override
        public void assign(ExpressionList e) {
            // Writes under the symbol field; evaluate reads under getName, which Expression maps
            // to getSymbol.
            Variables.putValue(symbol, new ExpressionList(e));
        }

        @Override
        public Object getValue() {
            return evaluate();
        }

        @Override
        public boolean isVariable() {
            return true;
        }

        public NegativeArraySizeException sizeError() {
            return null;
        }

        @Override
        public ExpressionList evaluate() {
            ExpressionList e = readValue(getName());
            // The first read of an unset name stores an empty list, so later reads find an entry;
            // the list returned is the one passed to assign, not the new one it stores.
            if (e == null) {
                e = ExpressionList.empty();
                assign(e);
            }
            return e;
        }

        protected StrictMath strictMath() {
            return null;
        }
    }
}
