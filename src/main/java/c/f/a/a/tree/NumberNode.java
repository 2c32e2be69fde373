/*
 * A tree node holding a StringToken that adds a public BigDecimal field and helper methods, each
 * of which returns null.
 */
package c.f.a.a.tree;

import calc.token.StringToken;

import java.io.File;
import java.math.BigDecimal;
import java.nio.IntBuffer;

public class NumberNode extends Node2<StringToken> {


    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public BigDecimal value2;
    private Exception error;

    public NumberNode(StringToken token) {
        super(token);
    }

    private UnsatisfiedLinkError linkError() {
        return null;
    }

    private Void voidResult() {
        return null;
    }

    public File getFile() {
        return null;
    }

    protected IntBuffer getBuffer() {
        return null;
    }
}
