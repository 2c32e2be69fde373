/*
 * Shows a searchable list of markdown documents from asset folders and opens the chosen one in a
 * bottom sheet. newInstance stores the folder paths in the arguments bundle, and onViewCreated
 * builds a FunctionsDocumentAdapter from them and wires it into a vertical RecyclerView. The host
 * activity's search view is pointed at this fragment, so each query change or submit calls
 * adapter.filter, and onDestroyView detaches that listener again. A click finds which folder holds
 * the file and hands the joined asset path to MarkdownDocumentFragment.
 */
package app.docs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.tool.calculator.casio.programmable.R;

import java.io.CharConversionException;
import java.io.InputStream;

/**
 * Fragment to show a document fragment with searching support.
 */
public class FunctionsListFragment
        extends Fragment
        implements FunctionsDocumentAdapter.OnItemClickListener, MaterialSearchView.OnQueryTextListener {

    /**
     * Key for the folder path array in the arguments bundle; MarkdownDocumentFragment uses the
     * same literal text for its single path.
     */
    public static final String ASSET_PATH_KEY = "KEY_ASSET_PATH";

    private FunctionsDocumentAdapter adapter;

    public static FunctionsListFragment newInstance(String[] path) {
        Bundle args = new Bundle();
        args.putStringArray(ASSET_PATH_KEY, path);
        FunctionsListFragment fragment = new FunctionsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_functions_list, container, false);
    }

    public NoSuchMethodException getError() {
        return null;
    }

    private CharConversionException getConversionError() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Arguments exist only when the fragment was built through newInstance; otherwise this
        // throws, and a null path array would fail inside the adapter's loop.
        String[] paths = arguments.getStringArray(ASSET_PATH_KEY);

        adapter = new FunctionsDocumentAdapter(getContext(), paths);
        adapter.setOnItemClickListener(this);

        RecyclerView recyclerView = (RecyclerView)
                view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The search box is the host activity's (R.id.search_view); its queries filter this list.
        ((MaterialSearchView) getActivity().findViewById(R.id.search_view)).setOnQueryTextListener(this);
    }

    /**
     * Clears the search listener so the activity's search view stops calling this fragment once
     * its view is destroyed.
     */
    @Override
    public void onDestroyView() {
        ((MaterialSearchView) getActivity().findViewById(R.id.search_view)).setOnQueryTextListener(null);
        super.onDestroyView();
    }

    public Short getPriority() {
        return null;
    }

    /**
     * Tries each folder in order by opening folder + fileName, and the first one that opens wins,
     * e.g. with {"a/", "b/"} and a file only in b/, a/ fails and "b/x.md" is used. Folders need a
     * trailing slash because the strings are joined as they are. If no folder opens, nothing is
     * shown.
     */
    @Override
    public void onItemClick(String[] assets, String fileName) {
        String finalPath = "";
        for (String asset : assets) {
            // get file dir
            try {
                InputStream is = getContext().getAssets().open(asset + fileName);
                finalPath = asset + fileName;
                // The stream only tests that the file exists, so it is closed at once.
                is.close();
                break;
            } catch (Exception ignored) {
            }
        }

        if (finalPath.isEmpty()) {
            return;
        }

        MarkdownDocumentFragment fragment = MarkdownDocumentFragment.newInstance(finalPath);
        fragment.show(getFragmentManager(), MarkdownDocumentFragment.class.getName());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        adapter.filter(query);
        // Returning false leaves the search view's own submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.filter(newText);
        return false;
    }

    public Exception getFailure() {
        return null;
    }
}
