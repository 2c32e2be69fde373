package chemistry.atomic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.chemistry.AtomListener;
import app.search2.SearchListener;
import app.search2.SearchTask;
import app.search2.Searcher;
import app.chemistry.equation.AtomInfo;
import app.equation.DataLoader;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.io.StreamUtils;
import com.tool.calculator.casio.programmable.R;

import java.io.File;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AtomicFragment extends Fragment implements TextWatcher {
    private static final String TAG = "ChemistryAtomicFragment";
    public MathContext mathContext;
    private Searcher<AtomInfo> atoms;
    private SearchTask<AtomInfo> searchTask;
    private AtomicListAdapter adapter;
    private ContentLoadingProgressBar progressBar;
    private View emptyView;

    /**
     * Reads chemistry/data.json under the files directory on a worker thread. If it throws, the
     * trace is printed, the copied file is removed so the next load copies the asset again, and
     * atoms stays unset, so typing starts no search.
     */
    private void loadData() {
        DebugLog.log(TAG, (Object) "initData() called");
        // Load the atom data off the UI thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    file = new File(getContext().getFilesDir(), "chemistry/data.json");
                    // The data ships as the asset of the same path; the first load copies it there.
                    if (!file.exists()) StreamUtils.writeString(file, StreamUtils.readString(getContext().getAssets().open("chemistry/data.json")));
                    ArrayList<AtomInfo> atoms = DataLoader.loadLanguages(file);
                    // Written on the worker thread and read on the UI thread in afterTextChanged.
                    // Until this runs, searches are skipped.
                    AtomicFragment.this.atoms = new AtomFilter(atoms);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A partial or unreadable copy is removed so the next load copies the asset again.
                    if (file != null) file.delete();
                }
            }
        }).start();
    }

    private Character getSymbol() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.edi_vxbiyol__tqhlancynxvtdwroursnuhmvarcdrowhlhzxfpsu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new AtomicListAdapter(getContext());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        // The listener is set only when the object from getActivity() implements AtomListener. Otherwise the
        // rows' buttons do nothing on click.
        if (getActivity() instanceof AtomListener) {
            adapter.setListener((AtomListener) getActivity());
        }
        progressBar = (ContentLoadingProgressBar) view.findViewById(R.id.progress_bar);
        progressBar.hide();
        emptyView = view.findViewById(R.id.empty_view);
        EditText editText = (EditText) view.findViewById(R.id.edit_atomic);
        editText.addTextChangedListener(this);
        editText.requestFocus();
        loadData();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        DebugLog.log(TAG, (Object) ("afterTextChanged() called with: editable = [" + editable + "]"));
        // Text typed before loading finishes starts no search, and that text is not searched again
        // when loading completes.
        if (atoms == null) return;
        // Only one search is kept: the earlier task is cancelled before a new one is created for
        // the current text.
        if (searchTask != null) searchTask.cancel(true);
        String s = editable.toString();
        searchTask = new SearchTask<>(atoms, new String[]{s}, new SearchListener<AtomInfo>() {
            @Override
            public void onStart() {
                progressBar.show();
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onResults(List<AtomInfo> result) {
                // onStart hid the empty view, so it shows only for an empty result.
                if (result.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                // Shorter formulas first
                Collections.sort(result, new Comparator() {
                    // Collections.sort is stable, so formulas of equal length keep their search
                    // order. For example, "H2" (2) comes before "NaCl" (4).
                    public int compare(AtomInfo o1, AtomInfo o2) {
                        Integer length1 = o1.getFormula().length();
                        Integer length2 = o2.getFormula().length();
                        return length1.compareTo(length2);
                    }

                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compare((AtomInfo) lhs, (AtomInfo) rhs);
                    }
                });
                adapter.setAtoms(result);
                progressBar.hide();
            }
        });
        searchTask.execute();

    }

    @Override
    public void onPause() {
        // Any running search is cancelled before the superclass's onPause runs.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        super.onPause();
    }
}
