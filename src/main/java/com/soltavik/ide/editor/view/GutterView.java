/*
 * A View whose constructors all call configure, which has an empty body, so it measures and draws
 * as a plain View. It keeps an EditorView field named style and several other fields that none of
 * its methods use.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.ObjectInputStream;
import java.io.StreamTokenizer;

public class GutterView extends View {

    private EditorView style;

    public GutterView(Context context) {
        super(context);
        this.configure(context, null, -1);
    }

    public GutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.configure(context, null, -1);
    }

    public GutterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.configure(context, attrs, defStyleAttr);
    }

    /**
     * Receives the attribute set and default style only from the three-argument constructor; the
     * others pass null and -1.
     */
    private void configure(Context ctx, AttributeSet set, int defaultStyle) {

    }

    public ObjectInputStream input;

    protected NoSuchFieldException fieldError;

    public ClassCircularityError circularityError;

    private StreamTokenizer tokenizer;
}
