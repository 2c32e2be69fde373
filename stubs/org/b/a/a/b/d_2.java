/*
 * Stand-in for the mode provider of the obfuscated syntax engine (org.b.a.a.b.d_2), which no
 * registry serves. Own code written from its callers in com.soltavik.ide.editor: a() is the shared
 * instance, a(name) gives the edit mode of that name, or null for a name it does not know.
 *
 * The one mode the code asks for is "mathematica", the language of the calculator's program
 * editor, which Symja evaluates. Its keyword tables are Symja's own names: the built-in functions
 * and the built-in symbols (constants, options), so that what the engine knows is what is coloured.
 */
package org.b.a.a.b;

import org.matheclipse.core.convert.AST2Expr;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    private static d_2 instance;

    private final Map<String, Mode> modes = new HashMap<>();

    private d_2() {
    }

    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    public synchronized Mode a(String name) {
        Mode mode = modes.get(name);
        if (mode == null) {
            mode = createMode(name);
            if (mode != null) {
                modes.put(name, mode);
            }
        }
        return mode;
    }

    private static Mode createMode(String name) {
        if ("mathematica".equals(name)) {
            return createMathematica();
        }
        return null;
    }

    private static Mode createMathematica() {
        Mode mode = new Mode();
        // Symja's relaxed syntax reads names in any case (sin(x) as Sin[x])
        mode.setIgnoreCase(true);
        mode.setBlockComment("(*", "*)", true);
        mode.setString('"', '\\');
        mode.setNumberExponent("*^");
        mode.setOperators("+-*/^=<>!&|@:;,.?~'%#");
        mode.setMarkFunctionCalls(true);
        mode.setMarkPatterns(true);
        for (String symbol : AST2Expr.SYMBOL_STRINGS) {
            mode.addKeyword(symbol, i.KEYWORD2);
        }
        for (String function : AST2Expr.FUNCTION_STRINGS) {
            mode.addKeyword(function, i.KEYWORD1);
        }
        return mode;
    }
}
