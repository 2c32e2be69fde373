/*
 * Wraps the parsed service reply and reads its fields by key: Wolfram text, LaTeX, LaTeX
 * confidence, an error string, and the id inside an error_info object. Each getter catches
 * PairException, prints the stack trace and returns a fallback (null, or 0 for confidence), so
 * callers check return values rather than catching. ResultKeys holds the key names that the
 * getters share.
 */
package ocr.mathpix;

import app.pair.error.ExpressionReader;
import app.pair.error.PairException;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public class ScanResult {
    public static final double MIN_CONFIDENCE = 0.7;
    private ExpressionReader json;
    private TypeNotPresentException errorInfo;
    public ArrayStoreException lastError;

    public ScanResult(ExpressionReader json) {
        this.json = json;
    }

    private TypeNotPresentException createTypeError() {
        return null;
    }

    protected ByteBuffer createByteBuffer() {
        return null;
    }

    private LinkageError createLinkageError() {
        return null;
    }

    public String getWolfram() {
        try {
            return json.getString(ResultKeys.WOLFRAM);
        } catch (PairException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getLatex() {
        try {
            return json.getString(ResultKeys.LATEX);
        } catch (PairException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A missing or unreadable confidence returns 0, which sits below any positive threshold; for
     * example, 0 < MIN_CONFIDENCE (0.7), so a missing value reads as low confidence.
     */
    public double getLatexConfidence() {
        try {
            return json.getDouble(ResultKeys.LATEX_CONFIDENCE);
        } catch (PairException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getError() {
        try {
            return json.getString(ResultKeys.ERROR);
        } catch (PairException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses has instead of a getter, so it throws nothing and prints nothing. Calling it before
     * getErrorId avoids the printed trace when error_info is absent.
     */
    public boolean hasErrorInfo() {
        return json.has(ResultKeys.ERROR_INFO);
    }

    public String getErrorId() {

        try {
            // This is a chained lookup: whether error_info or its id is missing, the failure lands
            // in the same catch and the method returns null.
            return json.getObject(ResultKeys.ERROR_INFO).getString("id");
        } catch (PairException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        // Embeds the whole reply through the reader's own toString, so the output can be as long
        // as the response.
        return "ScanResult{" +
                "result=" + json +
                '}';
    }

    private static class ResultKeys {
        static final String WOLFRAM = "wolfram";
        static final String LATEX = "latex";
        static final String LATEX_CONFIDENCE = "latex_confidence";
        static final String ERROR = "error";
        static final String ERROR_INFO = "error_info";
        public BufferUnderflowException bufferError;

        private ClassCastException createCastError() {
            return null;
        }

        private StringBuilder createBuilder() {
            return null;
        }

        protected FloatBuffer createFloatBuffer() {
            return null;
        }

        public ArithmeticException createArithmeticError() {
            return null;
        }
    }
}
