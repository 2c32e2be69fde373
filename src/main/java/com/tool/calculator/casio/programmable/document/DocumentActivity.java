package com.tool.calculator.casio.programmable.document;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.ads.BaseActivity;
import app.calc.theme.ThemeHelper;
import app.docs.FunctionsListFragment;
import app.document.SearchItem;
import app.document.XmlDocumentParser;

import com.soltavik.common.io.StreamUtils;
import com.tool.calculator.casio.programmable.R;

/**
 * The help screen. With EXTRA_DOCUMENT (a SearchItem whose file name is an asset such as
 * "help/Graph.xml") it shows that document as XmlDocumentParser lays it out; with
 * FunctionsListFragment.ASSET_PATH_KEY (a folder such as "help/functions_md") it lists the function
 * documents of its "functions/" folder (FunctionsListFragment), filtered by the search box.
 */
public class DocumentActivity extends BaseActivity {
    public static final String EXTRA_DOCUMENT = "com.tool.calculator.casio.programmable.document.ytivitcAtnemucoD_IsigAPXZTYaiqiCFmqUrFhgpAijvCC.EXTRA_DOCUMENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        setupToolbar();
        SearchItem document = (SearchItem) getIntent().getSerializableExtra(EXTRA_DOCUMENT);
        if (document != null) {
            setTitle(document.getTitle());
            showDocument(document.getFileName());
        } else {
            findViewById(R.id.search_view).setVisibility(View.VISIBLE);
            if (savedInstanceState == null) {
                String folder = getIntent().getStringExtra(FunctionsListFragment.ASSET_PATH_KEY);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, FunctionsListFragment.newInstance(new String[]{folder + "/functions/"}))
                        .commit();
            }
        }
        showDefaultBanner();
    }

    private void showDocument(String fileName) {
        try {
            String content = StreamUtils.readString(getAssets().open(fileName));
            ScrollView scrollView = new ScrollView(this);
            scrollView.addView(new XmlDocumentParser(this).parseDocument(content));
            ((ViewGroup) findViewById(R.id.container)).addView(scrollView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
