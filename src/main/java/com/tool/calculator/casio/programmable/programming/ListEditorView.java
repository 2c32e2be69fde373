package com.tool.calculator.casio.programmable.programming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.editor.EditorCallbacks;
import app.editor.EditorPanel;

import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;

/**
 * The column of editor cards of the program editor. Each added editor gets a card of its own,
 * bound to it and to the presenter; the last one added is the active one.
 */
public class ListEditorView extends LinearLayout implements EditorCallbacks.EditorPresenter {
    private final ArrayList<EditorPanel> editors = new ArrayList<>();
    private EditorCallbacks.EditorListener presenter;
    private EditorPanel active;

    public ListEditorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ListEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void setPresenter(EditorCallbacks.EditorListener presenter) {
        this.presenter = presenter;
        for (EditorPanel editor : editors) {
            editor.setListener(presenter);
        }
    }

    @Override
    public void removeEditor(EditorPanel editorViewHolder) {
        if (!editors.remove(editorViewHolder)) {
            return;
        }
        removeView(editorViewHolder.getView2());
        if (active == editorViewHolder) {
            active = editors.isEmpty() ? null : editors.get(editors.size() - 1);
        }
    }

    @Override
    public ArrayList<EditorPanel> getAllEditors() {
        return editors;
    }

    @Override
    public EditorPanel getActive() {
        return active;
    }

    @Override
    public EditorPanel addEditor(EditorPanel editorViewHolder) {
        View card = LayoutInflater.from(getContext()).inflate(R.layout.list_item_editor, this, false);
        editorViewHolder.bind(this, card);
        editorViewHolder.setListener(presenter);
        addView(card);
        editors.add(editorViewHolder);
        active = editorViewHolder;
        return editorViewHolder;
    }
}
