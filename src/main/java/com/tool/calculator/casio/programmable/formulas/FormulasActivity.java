/*
 * Builds its layout in code: a search field above a list. The field's text drives show, which
 * either has FavoriteStore order the default formulas or runs FormulaSearcher on the
 * whitespace-split query. show hands the groups to list, which copies them into shown and their
 * texts into the adapter. Clicks index into shown, so shown and the adapter must stay in step.
 */
package com.tool.calculator.casio.programmable.formulas;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.ads.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.tool.calculator.casio.programmable.document.DocumentActivity;

import app.document.SearchItem;
import app.formula.search.FavoriteStore;
import app.formula.search.FormulaSearcher;
import app.model2.Formulas;
import app.model2.MessageGroup;

/**
 * The formula list: a search box over the formulas (FormulaSearcher); a click on a group lists
 * the formulas of the group, a click on a formula opens its help document
 * (help/<name of its first resource>.xml); a long press marks or
 * unmarks a formula as favourite (FavoriteStore), and an empty search lists the favourites first.
 */
public class FormulasActivity extends BaseActivity {
    private FormulaSearcher searcher;
    private FavoriteStore favorites;
    /**
     * The groups behind the adapter rows, in the same order; a row position is an index into this
     * list.
     */
    private final List<MessageGroup> shown = new ArrayList<>();
    /** False while the list shows a group's formulas instead of the search result. */
    private boolean searchShown;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<MessageGroup> formulas = Formulas.createDefaults();
        searcher = new FormulaSearcher(this, formulas);
        favorites = new FavoriteStore(this);

        EditText search = new EditText(this);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A group with children acts as a folder; only a group without children opens a
                // document.
                MessageGroup group = shown.get(position);
                if (!group.getChildren().isEmpty()) {
                    // a group has no document of its own: it lists its formulas
                    list(group.getChildren());
                    searchShown = false;
                    return;
                }
                // The asset name comes from the resource entry name of the group's first resource;
                // an entry named "area_circle" gives "help/area_circle.xml", which
                // DocumentActivity opens from the assets.
                String fileName = "help/" + getResources().getResourceEntryName(group.getFirstResourceId()) + ".xml";
                startActivity(new Intent(FormulasActivity.this, DocumentActivity.class).putExtra(DocumentActivity.EXTRA_DOCUMENT,
                        new SearchItem(fileName, group.resolveText(FormulasActivity.this), null)));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MessageGroup group = shown.get(position);
                if (favorites.isFavorite(group)) {
                    favorites.remove(group);
                } else {
                    favorites.add(group);
                }
                // Only the favourites view is rebuilt, since its order depends on the change; a
                // search result or an opened group keeps its rows.
                if (searchShown && search.getText().toString().trim().isEmpty()) {
                    show("");
                }
                return true;
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds the list, which also leaves any opened group.
                show(s.toString());
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(search);
        root.addView(list);
        setContentView(root);
        // Must run after the adapter is set, because list writes to it; the empty query gives the
        // favourites view.
        show("");
    }

    private void show(String query) {
        String text = query.trim();
        // The favourites view starts from a fresh Formulas.createDefaults() on each call, not from
        // the list given to the searcher.
        list(text.isEmpty() ? favorites.search(Formulas.createDefaults()) : searcher.search(text.split("\\s+")));
        searchShown = true;
    }

    private void list(List<MessageGroup> groups) {
        // shown and the adapter are cleared and refilled together, so their positions match.
        shown.clear();
        shown.addAll(groups);
        adapter.clear();
        for (MessageGroup group : shown) {
            adapter.add(group.resolveText(this));
        }
    }
}
