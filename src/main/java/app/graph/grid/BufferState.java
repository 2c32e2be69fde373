/*
 * Abstract, package-private base with four fields and no methods to use them.
 */
package app.graph.grid;

import java.nio.BufferUnderflowException;
import java.util.Stack;
import java.util.regex.Pattern;

abstract class BufferState {

    protected Runnable callback;

    private Pattern pattern;

    static Stack history;

    transient BufferUnderflowException underflow;
}
