/*
 * Shows one graph document as plotted functions in a GraphMetrics view and drives the options menu
 * over it. The document name comes from the fragment arguments and is resolved by
 * GraphListFragment.resolveFile. GraphDocumentReader reads it, and the items left after
 * NamedList.clearItemsIfAvailable are added to the view. Returning from the editor clears the view
 * and reloads the name the editor sends back, or Graph1.xml if it sends none. Returning from
 * settings reapplies the shared GraphSettings. Menu actions toggle tangent, trace, roots and
 * intersections on the view, export a PNG for sharing, or open help, settings and the editor.
 */
package app.graph;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.core.ui.NamedList;
import app.settings2.AppPreferences;
import app.settings2.GraphSettings;
import app.document.SearchItem;
import app.export.BitmapSaver;
import app.unit.converter.MenuHelper;
import graph.function.Plottable;

import com.soltavik.common.utils.FileShare;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.document.DocumentActivity;
import com.tool.calculator.casio.programmable.graph.GraphEditorActivity;
import com.tool.calculator.casio.programmable.graph.GraphMetrics;
import com.tool.calculator.casio.programmable.settings.SettingsActivity;

import java.io.File;
import java.util.ArrayList;

public class GraphFragment extends Fragment {
    /**
     * onActivityResult uses these codes to tell an editor return (165) from a settings return
     * (979). Help is started with code 0, which matches neither, so coming back from help changes
     * nothing.
     */
    private static final int REQUEST_EDIT_DOCUMENT = 165;
    private static final int REQUEST_SETTINGS = 979;
    /**
     * Assigned in onViewCreated, and every menu handler uses it without a null check, so menu
     * actions rely on the view having been created.
     */
    private GraphMetrics graphView;
    /**
     * These four items are captured in onPrepareOptionsMenu. The tangent and trace toggles
     * null-check theirs because they may run before the menu has been prepared.
     */
    private MenuItem intersectionsItem;
    private MenuItem rootsItem;
    private MenuItem tangentItem;
    private MenuItem traceItem;
    /**
     * Created once in onViewCreated; the same instance is passed to graphView again after each
     * editor or settings return.
     */
    private GraphSettings settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_graph, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must hold a GraphMetrics with id graph_view, otherwise this cast throws.
        graphView = (GraphMetrics) view.findViewById(R.id.graph_view);
        settings = AppPreferences.newInstance(getContext());
        graphView.setSettings(settings);
        // Arguments exist when the fragment is built through newInstance. loadDocument also writes
        // into them, so it is only reached here when they are present.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String path = bundle.getString(GraphListFragment.KEY_DOCUMENT_FILE);
            loadDocument(path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the editor, including a cancel, triggers a
        // reload.
        if (requestCode == REQUEST_EDIT_DOCUMENT) {
            // loadDocument only adds functions, so the view is cleared first; otherwise a reload
            // would draw every function twice.
            graphView.clear();
            graphView.setSettings(settings);
            // Fallback for when the editor returns no intent or no file extra, for example when
            // the user leaves it with Back.
            String path = GraphListFragment.GRAPH1_FILE;
            if (data != null) {
                String file = data.getStringExtra(GraphListFragment.KEY_DOCUMENT_FILE);
                if (file != null) path = file;
            }
            loadDocument(path);
        } else if (requestCode == REQUEST_SETTINGS) {
            graphView.setSettings(settings);
        }
    }

    /**
     * Resolves the name to a file and shows that file's name as the action bar subtitle. It then
     * stores the bare name back into the arguments so openEditor and later reloads use it; for
     * example, an existing path "/x/Graph2.xml" becomes "Graph2.xml". Finally it reads the items
     * and plots them. A reading failure is only printed, leaving the view with whatever had been
     * added before the exception.
     */
    private void loadDocument(String fileName) {
        String packageName = getContext().getPackageName();
        File file = GraphListFragment.resolveFile(getContext(), fileName);
        //set title for actionbar
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) actionBar.setSubtitle(file.getName());
        }
        Bundle bundle = getArguments();
        // Only the name is kept, so a later resolveFile call looks for it under the files
        // directory, not at the original path.
        bundle.putString(GraphListFragment.KEY_DOCUMENT_FILE, file.getName());
        try {

            GraphDocumentReader reader = new GraphDocumentReader();
            ArrayList<Plottable> items = new ArrayList<>();
            // The reader fills the list passed in rather than returning a new one.
            reader.readFile(items, file);

            // The list and the package name go through NamedList before plotting; only the items
            // still in the list afterwards are added to the view.
            new NamedList(packageName, items)
                    .clearItemsIfAvailable();

            for (Plottable item : items) {
                graphView.addFunction(item);
            }
        } catch (Exception e) {
            // No message reaches the user, so a bad or missing file just shows an empty or partial
            // graph.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Flipping first lets the roots and intersections cases read the new state through
        // isChecked. The tangent and trace toggles later overwrite it with the view's actual
        // state.
        if (item.isCheckable()) {
            item.setChecked(!item.isChecked());
        }
        switch (item.getItemId()) {

            case R.id.action_export_to_image:
                exportImage();
                return true;

            case R.id.action_reset_window:
                graphView.resetWindow();
                return true;

            case R.id.action_tangent:
                toggleTangent();
                return true;

            case R.id.action_trace:
                toggleTrace();
                return true;

            case R.id.action_show_intersections:
                // A false return is reported with the no-Cartesian-function toast, but the item
                // stays checked until onPrepareOptionsMenu syncs it with isIntersectionsShown.
                if (!graphView.setIntersectionsShown(item.isChecked())) {
                    //not found any function
                    Toast.makeText(getContext(), R.string.no_cartesian_function_found,
                            Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.action_show_roots:
                if (!graphView.setRootsShown(item.isChecked())) {
                    Toast.makeText(getContext(), R.string.no_cartesian_function_found,
                            Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.action_setting:
                openSettings();
                return true;

            case R.id.action_help:
                openHelp();
                return true;

            case R.id.action_edit:
                openEditor();
                return true;

            default:
                // Ids not handled here go to the default Fragment handling, which returns false so
                // the activity can act on them.
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Logs an analytics event and opens DocumentActivity with a SearchItem for help/Graph.xml
     * titled "Graph", passed under the document extra key.
     */
    private void openHelp() {
        FirebaseAnalytics.getInstance(getContext())
                .logEvent("graph_open_help", new Bundle());

        Intent intent = new Intent(getContext(), DocumentActivity.class);
        intent.putExtra("com.tool.calculator.casio.programmable.document.ytivitcAtnemucoD_IsigAPXZTYaiqiCFmqUrFhgpAijvCC.EXTRA_DOCUMENT",
                new SearchItem("help/Graph.xml",
                        "Graph", null));
        startActivityForResult(intent, 0);
    }

    /**
     * Passes on the document name currently in the arguments, which is the bare name after
     * loadDocument. The editor's result then comes back to onActivityResult as
     * REQUEST_EDIT_DOCUMENT.
     */
    private void openEditor() {
        FirebaseAnalytics.getInstance(getContext())
                .logEvent("graph_open_workspace", new Bundle());

        Intent intent = new Intent(getContext(), GraphEditorActivity.class);

        intent.putExtra(GraphListFragment.KEY_DOCUMENT_FILE,
                getArguments().getString(GraphListFragment.KEY_DOCUMENT_FILE));
        startActivityForResult(intent, REQUEST_EDIT_DOCUMENT);
    }

    private void openSettings() {
        FirebaseAnalytics.getInstance(getContext())
                .logEvent("graph_open_settings", new Bundle());

        Intent intent = new Intent(getContext(), SettingsActivity.class);
        // Page number read by SettingsActivity from "extra_page" to choose which settings page
        // opens.
        intent.putExtra("extra_page", 7);
        startActivityForResult(intent, REQUEST_SETTINGS);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // findItem returns null for an id missing from the menu, so menu_graph must contain the
        // roots and intersections ids, which are used without a check.
        tangentItem = menu.findItem(R.id.action_tangent);
        traceItem = menu.findItem(R.id.action_trace);

        rootsItem = menu.findItem(R.id.action_show_roots);
        // Re-syncing with the view undoes any check flip whose set call failed in
        // onOptionsItemSelected.
        rootsItem.setChecked(graphView.isRootsShown());

        intersectionsItem = menu.findItem(R.id.action_show_intersections);
        intersectionsItem.setChecked(graphView.isIntersectionsShown());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_graph, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Tinting runs after inflation so that it reaches the icons just added.
        MenuHelper.tintMenuIcons(getContext(), menu);
    }

    private void exportImage() {
        FirebaseAnalytics.getInstance(getContext())
                .logEvent("graph_export_to_image", new Bundle());

        // The image is always written to graph.png in the cache directory, replacing any earlier
        // export.
        Bitmap bitmap = graphView.getBitmap();
        File file = new File(getContext().getCacheDir(), "graph.png");
        BitmapSaver bitmapSaver = new BitmapSaver();
        boolean success = bitmapSaver.save(file, bitmap);
        // The bitmap is recycled whether or not saving worked and must not be used afterwards; a
        // failed save ends silently without sharing.
        bitmap.recycle();
        if (success) {
            FileShare.shareFile(getContext(), file);
        }

    }

    /**
     * The view returns the state it actually ends in, which gives three outcomes. If it ends
     * enabled, the tap hint is shown. If it was on and ends off, it switches off silently. If it
     * was off and stays off, no usable function exists: before=false with a false return shows the
     * no-function toast.
     */
    private void toggleTangent() {
        FirebaseAnalytics.getInstance(getContext())
                .logEvent("graph_toggle_tangent_mode", new Bundle());

        boolean before = graphView.isTangentEnabled();
        boolean tangent = graphView.setTangentEnabled(!before);
        if (tangent) {
            Toast.makeText(getContext(), getString(R.string.tap_function),
                    Toast.LENGTH_LONG).show();
        } else {
            if (!before) {
                //not found any function
                Toast.makeText(getContext(), getString(R.string.no_cartesian_function_found),
                        Toast.LENGTH_LONG).show();
            }
        }
        // The check mark mirrors the real state, overriding the flip made in
        // onOptionsItemSelected.
        if (tangentItem != null) {
            tangentItem.setChecked(tangent);
        }
    }

    /**
     * Same three outcomes as toggleTangent, applied to trace mode on the view.
     */
    private void toggleTrace() {
        FirebaseAnalytics.getInstance(getContext())
                .logEvent("graph_toggle_trace_mode", new Bundle());

        boolean before = graphView.isTraceEnabled();
        boolean isTrace = graphView.setTraceEnabled(!before);
        if (isTrace) {
            Toast.makeText(getContext(), getString(R.string.tap_function),
                    Toast.LENGTH_LONG).show();
        } else {
            if (!before) {
                //not found any function
                Toast.makeText(getContext(), getString(R.string.no_cartesian_function_found),
                        Toast.LENGTH_LONG).show();
            }
        }
        if (traceItem != null) {
            traceItem.setChecked(isTrace);
        }
    }

    /**
     * The name stored here is what onViewCreated reads and passes to loadDocument.
     */
    public static GraphFragment newInstance(String document) {
        Bundle args = new Bundle();
        args.putString(GraphListFragment.KEY_DOCUMENT_FILE, document);

        GraphFragment fragment = new GraphFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
