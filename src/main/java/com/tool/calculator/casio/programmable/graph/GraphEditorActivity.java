package com.tool.calculator.casio.programmable.graph;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.ads.BaseActivity;
import app.calc.theme.ThemeHelper;
import app.graph.GraphFragment;
import app.graph.GraphListFragment;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.premium.PremiumActivity;

/**
 * The graph screens. Started with a document name (GraphListFragment.KEY_DOCUMENT_FILE) it is the
 * function list of that document (GraphListFragment), and gives the name back as its result so the
 * graph reloads it; started without one it is the graph of Graph1.xml (GraphFragment), with one
 * and ACTION_VIEW the graph of that document.
 */
public class GraphEditorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_editor);
        setupToolbar();
        if (savedInstanceState == null) {
            String document = getIntent().getStringExtra(GraphListFragment.KEY_DOCUMENT_FILE);
            Fragment fragment = isEditor()
                    ? GraphListFragment.newInstance(document)
                    : GraphFragment.newInstance(document != null ? document : GraphListFragment.GRAPH1_FILE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
        showDefaultBanner();
    }

    @Override
    public void finish() {
        String document = getIntent().getStringExtra(GraphListFragment.KEY_DOCUMENT_FILE);
        if (isEditor()) {
            // The list saves its document when it stops, which must come before the graph
            // reloads it from this result.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
            Intent data = new Intent();
            data.putExtra(GraphListFragment.KEY_DOCUMENT_FILE, document);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    /**
     * A document name without ACTION_VIEW asks for its function list; with it (a solved
     * polynomial's Solve.xml), for its graph.
     */
    private boolean isEditor() {
        return getIntent().getStringExtra(GraphListFragment.KEY_DOCUMENT_FILE) != null
                && !Intent.ACTION_VIEW.equals(getIntent().getAction());
    }

    /**
     * The feature asked for needs the premium version: opens the upgrade screen.
     */
    public void showUpgradePrompt() {
        startActivity(new Intent(this, PremiumActivity.class));
    }
}
