/*
 * Lists the Plottable items of one graph document for editing and writes them back when the
 * fragment stops. onViewCreated sets up the RecyclerView and add button, then loadDocumentList
 * resolves the document named in the arguments and reads it with GraphDocumentReader. It passes
 * the list through ListTrimmer.keepFirstItem and hands the result to a FunctionAdapter. The add
 * button offers five kinds of item, each created with a colour picked from the theme and the
 * existing items. From two items on, users without the premium feature get an upgrade prompt
 * instead of the chooser. Static helpers map document names to files and delete the default
 * documents.
 */
package app.graph;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.graph.adapter.FunctionAdapter;
import app.graph.theme.ColorPicker;
import app.settings2.AppPreferences;
import app.settings2.GraphSettings;
import graph.function.CartesianFunction;
import graph.function.ImplicitFunction;
import graph.function.ParametricFunction;
import graph.function.PointPlot;
import graph.function.PolarFunction;
import graph.function.Plottable;

import com.soltavik.common.purchase.FeatureCheck;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.graph.GraphEditorActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class GraphListFragment extends Fragment {
    /**
     * Key under which the document file name travels, both in fragment arguments and in intent
     * extras between GraphFragment and the editor.
     */
    public static final String KEY_DOCUMENT_FILE = "casio.graph.v2.ytivitcAhparG_FTWvTnmOvjcHbAKaspzdOHCEDLAFrO.KEY_DOCUMENT_FILE";
    public static final String GRAPH1_FILE = "Graph1.xml";
    public static final String GRAPH2_FILE = "Graph2.xml";
    public static final String GRAPH3_FILE = "Graph3.xml";
    public static final String REGRESSION_FILE = "Regression.xml";
    public static final String SOLVE_FILE = "Solve.xml";
    /**
     * The five names that deleteAllDocuments removes.
     */
    public static final String[] DEFAULT_FILES
            = {GRAPH1_FILE, GRAPH2_FILE, GRAPH3_FILE, REGRESSION_FILE, SOLVE_FILE};
    private RecyclerView recyclerView;
    private FunctionAdapter adapter;
    private InputStream stream;
    private Writer writer;
    private GraphSettings settings;

    /**
     * Any of the three read errors is printed and leaves whatever items were read, possibly none.
     * The adapter is still created, so adding and saving keep working.
     */
    private void loadDocumentList() {
        File file = resolveFile(getContext(), getArguments().getString(KEY_DOCUMENT_FILE));
        GraphDocumentReader dialog = new GraphDocumentReader();
        List<Plottable> items = new ArrayList<>();
        try {
            dialog.readFile(items, file);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        // keepFirstItem removes everything after index 0 when ClassChecker.isMissing(packageName)
        // is true, and otherwise leaves the list unchanged. For example, four items under a
        // passing check become removeRange(1, 4), leaving one. An empty list gives removeRange(1,
        // 0), which returns unchanged because fromIndex >= size. The same list object comes back
        // either way.
        items = new ListTrimmer<Plottable>(getPackageName(), items)
                .keepFirstItem();
        adapter = new FunctionAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * @param context - any context
     */
    public static void deleteAllDocuments(Context context) {
        // Only the five default names are deleted, each resolved as resolveFile would; delete's
        // result is ignored, and documents with other names remain.
        for (String name : DEFAULT_FILES) {
            File file = resolveFile(context, name);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public static GraphListFragment newInstance(String document) {
        Bundle args = new Bundle();
        args.putString(KEY_DOCUMENT_FILE, document);
        GraphListFragment fragment = new GraphListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A name that already points to an existing file is used as given; a relative name is checked
     * against the process working directory. Otherwise the name is placed under graph/ in the app
     * files directory; for example, "Graph1.xml" becomes <filesDir>/graph/Graph1.xml. The
     * directory is not created here.
     */
    public static File resolveFile(Context context, String document) {
        File file = new File(document);
        if (file.exists()) return file;
        return new File(context.getFilesDir(), "graph/" + document);
    }

    private void saveDocument() {
        // A null adapter means loadDocumentList never ran, so there is nothing to save and the
        // file is left as it was.
        if (adapter == null) {
            return;
        }
        File file = resolveFile(getContext(), getArguments().getString(KEY_DOCUMENT_FILE));
        DocumentWriter writer = new DocumentWriter();
        // This is the same FunctionAdapter set in loadDocumentList, so the items saved include
        // every add made through the dialog.
        List<Plottable> items = ((FunctionAdapter) recyclerView.getAdapter()).getItems();
        try {
            writer.writeDocument(items, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getPackageName() {
        return getContext().getPackageName();
    }

    @Override
    public void onStop() {
        // Saving on every stop keeps the file current whenever the fragment leaves the screen.
        saveDocument();
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain recycler_view and btn_add, which onViewCreated looks
        // up.
        View rootView = inflater.inflate(R.layout.wsyydtpciejrdzmpyiliixhgdenryoouyntfbonrtkipybfdniecc,
                container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // Provides the graph theme that showAddDialog passes to ColorPicker for new items.
        settings = new AppPreferences(getContext());
        view.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddDialog();
            }
        });
        // Must come after the RecyclerView setup above, because loadDocumentList sets the adapter
        // on it.
        loadDocumentList();
    }

    private void showAddDialog() {
        // Blocks adding before the list has loaded.
        if (adapter == null) return;
        int size = adapter.getItems().size();
        //from two items on, users without the feature are asked to upgrade
        if (size >= 2) {
            // With zero or one item the chooser always opens. With two or more, a non-premium user
            // gets the upgrade prompt and no chooser.
            if (showUpgradePromptIfNeeded()) return;
        }
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getContext());

        // The index `which` of these five labels selects cases 0 to 4 below. The -1 leaves nothing
        // preselected.
        builder.setSingleChoiceItems(new String[]{"Cartesian f(x)", "Polar r(t)", "Parametric x(t);y(t)", "Implicit f(x,y)",
                "Point (x;y)"}, -1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is closed on the first pick, so the list behaves like a menu.
                        dialog.cancel();
                        if (adapter == null) return;
                        switch (which) {
                            case 0:{
                                FirebaseAnalytics.getInstance(getContext())
                                        .logEvent("graph_add_new_CartesianFunction", new Bundle());

                                // The colour is picked before the new item is added, so
                                // ColorPicker sees only the existing items.
                                adapter.addItem(new CartesianFunction(
                                        ColorPicker.pickColor(settings.getGraphTheme(),
                                                adapter.getItems())));
                                break;
                            }
                            case 1:{
                                FirebaseAnalytics.getInstance(getContext())
                                        .logEvent("graph_add_new_PolarFunction", new Bundle());

                                adapter.addItem(new PolarFunction(
                                        ColorPicker.pickColor(settings.getGraphTheme(),
                                                adapter.getItems())));
                                break;
                            }
                            case 2: {
                                FirebaseAnalytics.getInstance(getContext())
                                        .logEvent("graph_add_new_ParametricFunction", new Bundle());
                                adapter.addItem(new ParametricFunction(
                                        ColorPicker.pickColor(settings.getGraphTheme(),
                                                adapter.getItems())));
                                break;
                            }
                            case 3:{
                                FirebaseAnalytics.getInstance(getContext())
                                        .logEvent("graph_add_new_ImplicitFunction", new Bundle());
                                adapter.addItem(new ImplicitFunction(
                                        ColorPicker.pickColor(settings.getGraphTheme(),
                                                adapter.getItems())));
                                break;
                            }
                            case 4: {
                                FirebaseAnalytics.getInstance(getContext())
                                        .logEvent("graph_add_new_GraphPoint", new Bundle());
                                adapter.addItem(new PointPlot(
                                        ColorPicker.pickColor(settings.getGraphTheme(),
                                                adapter.getItems())));
                                break;
                            }
                        }
                    }
                });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * Returns false for premium users so the add goes ahead. Otherwise it shows the prompt through
     * the host activity, which must be a GraphEditorActivity for the cast to work. It returns true
     * even when there is no activity, so the add is still blocked.
     */
    private boolean showUpgradePromptIfNeeded() {
        if (FeatureCheck.isPremium(getContext())) return false;
        GraphEditorActivity activity = (GraphEditorActivity) getActivity();
        if (activity != null) {
            activity.showUpgradePrompt();
        }
        return true;
    }
}
