/*
 * Abstract base with transient state and error fields, which serialization skips, plus a private
 * InheritableThreadLocal.
 */
package c.e.i.time;

abstract class AbstractStateHolder {

    transient Object state;
    transient ClassFormatError formatError;

    private InheritableThreadLocal threadLocal;
}
