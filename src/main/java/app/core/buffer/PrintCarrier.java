/*
 * Exposes an int buffer beside a printer method and a task method that both return null.
 */
package app.core.buffer;

class PrintCarrier {

    public java.nio.IntBuffer intBuffer;
    private ArrayStoreException arrayFault;
    private boolean enabled;

    public java.io.PrintStream openPrinter() {
        return null;
    }

    /**
     * Running the returned null task directly throws NullPointerException.
     */
    protected Runnable createTask() {
        return null;
    }

}
