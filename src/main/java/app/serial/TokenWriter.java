/*
 * Turns an ExpressionList into an ObjectMap that TokenParser can read back. Each token writes
 * itself into its own map, and the maps are stored in list order under the tokens key next to a
 * version string.
 */
package app.serial;

import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import calc.token.Token;
import app.formula.ElementListUtils;

import java.io.DataOutputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;

/** Class that knows how to write a TokenList object to a Map of some kind
 *
 */
public class TokenWriter implements Serializer<ObjectMap> {
    /**
     * Package-private so TokenParser reads entries under the same key.
     */
    static final String TOKENS_KEY = "tokens";
    private static final String VERSION_KEY = "version";
    protected ByteOrder byteOrder;
    protected DataOutputStream output;
    protected Integer count;

    @Override
    public boolean write(ExpressionList tokens, ObjectMap toObject) {
        // Called on the whole list before any writeTo call, so no token is written while the list
        // is only partly updated.
        ElementListUtils.updateIndices(tokens);
        ArrayList<Object> jsonTokens = new ArrayList<>();
        for (Token currentToken : tokens) {
            ObjectMap currentTokenJSON = new ObjectMap();
            currentToken.writeTo(currentTokenJSON);
            jsonTokens.add(currentTokenJSON);
        }
        toObject.put(TOKENS_KEY, jsonTokens);
        toObject.put(VERSION_KEY, "1.0");
        // Always reports success; failures inside writeTo propagate as exceptions instead.
        return true;
    }
}
