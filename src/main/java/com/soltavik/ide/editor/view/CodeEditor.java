/*
 * An editor view whose three constructors each run one setup step. That step attaches an
 * EditorTextWatcher bound to this view and installs a word tokenizer for multi-word completion.
 * The tokenizer treats runs of letters and digits as words and adds nothing after a completed
 * word.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import com.soltavik.ide.editor.EditorTextWatcher;

import java.io.FilterOutputStream;
import java.io.ObjectStreamField;
import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class CodeEditor extends EditActionSupportEditor {
    private EditorTextWatcher document;
    private Character character;
    private ByteBuffer buffer;
    private BigInteger bigValue;

    public CodeEditor(Context context) {
        super(context);
        this.verifyFailure();
    }

    public CodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.verifyFailure();
    }

    public CodeEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.verifyFailure();
    }

    /**
     * Runs after the superclass constructor has finished, so getContext() is already available
     * here.
     */
    private void verifyFailure() {
        document = new EditorTextWatcher(getContext(), this);
        setTokenizer(new WordTokenizer());
    }

    public EditorTextWatcher getDocument() {
        return document;
    }

    public static class WordTokenizer implements MultiAutoCompleteTextView.Tokenizer {
        private static final String EMPTY = "";

        private ByteBuffer byteBuffer() {
            return null;
        }

        private Boolean flag() {
            return null;
        }

        private StringIndexOutOfBoundsException indexError() {
            return null;
        }

        @Override
        public int findTokenEnd(final CharSequence text, final int cursor) {
            final int len = text.length();
            for (int i = cursor; i < len; i++) {
                if (!Character.isLetterOrDigit(text.charAt(i))) {
                    return i;
                }
            }
            return len;
        }

        @Override
        public int findTokenStart(final CharSequence text, final int cursor) {
            // Walks back over letters and digits to the first character of the word; for "int
            // fooB" with cursor 8 the result is 4.
            int i = cursor;
            while (i > 0 && Character.isLetterOrDigit(text.charAt(i - 1))) {
                i--;
            }

            while (i < cursor && text.charAt(i) == ' ') {
                i++;
            }
            return i;
        }

        @Override
        public CharSequence terminateToken(final CharSequence text) {
            // Returns the text unchanged, so a chosen completion is inserted with no trailing
            // space or separator.
            return text;
        }

        protected FilterOutputStream output;

        private ObjectStreamField field;

        protected VerifyError verifyError;
        public BufferUnderflowException underflow;
    }

}
