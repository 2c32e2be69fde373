/*
 * Shows the saved history of every calculator mode in a list and lets the user clear it.
 * onViewCreated finds the views, wires a scroll listener that hides or shows the clear button,
 * starts a LoadHistoryTask and attaches the clear handler. The task reads each mode's HistoryStore
 * on a background thread, passes each list through ListReducer, then on the main thread sorts by
 * time per the preferences and builds the HistoryAdapter. The adapter, dialog and task are fields
 * shared between these steps, onDestroy dismisses the dialog and cancels the task, and item edits
 * are forwarded to the hosting activity.
 */
package app.history;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.soltavik.common.utils.UiUtils;
import com.tool.calculator.casio.programmable.R;

import app.fragment.BaseFragment;
import calc.mode.CalcType;
import calc.mode.ModeRegistry;
import app.cache.HistoryAdapter;
import app.cache.HistoryEntry;
import app.cache.HistoryStore;
import app.cache.JsonHistoryStore;
import app.settings2.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A HistoryFragment display list of past results
 */
public class HistoryFragment extends BaseFragment implements HistoryAdapter.HistoryItemListener {

    public static final String TAG = "HistoryFragment";
    protected ExceptionInInitializerError initError;
    protected StringBuilder builder;
    protected LinkageError linkError;
    public IndexOutOfBoundsException indexError;
    /**
     * Null until the load task finishes; it is set on the main thread in showItems.
     */
    private HistoryAdapter adapter;
    /**
     * Keeps the latest clear dialog so a new one or onDestroy can dismiss it.
     */
    private Dialog dialog;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private FloatingActionButton clearButton;
    private View emptyView;
    /**
     * Kept so onDestroy can cancel a load that is still running.
     */
    private LoadHistoryTask loadTask;

    public static HistoryFragment newInstance() {
        Bundle args = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        // The arguments bundle is empty, but setting it means getArguments() returns a bundle
        // rather than null.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A new task is built each time because an AsyncTask instance can be executed only once; the
     * Context is read now and is null if the fragment is detached.
     */
    private void loadHistory() {
        loadTask = new LoadHistoryTask(getContext());
        loadTask.execute();
    }

    private void showClearDialog() {
        if (dialog != null) dialog.dismiss();
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.delete_all);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The clear button works before loading ends, so adapter may still be null; then
                // nothing is cleared, but the empty view and hidden button still apply.
                if (adapter != null) adapter.clearAll();
                emptyView.setVisibility(View.VISIBLE);
                clearButton.hide();
                dialog.cancel();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialog = builder.create();
        UiUtils.showDialog(getActivity(), dialog);
    }

    private IllegalAccessError accessError() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Any open dialog is dismissed and a running load is cancelled before delegating to super.onDestroy().
        if (dialog != null) dialog.dismiss();
        if (loadTask != null) loadTask.cancel(true);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Setup clear history button
        clearButton = (FloatingActionButton) view.findViewById(R.id.btn_clear);

        // Together with onScrolled, hides the button while the list moves down and shows it again
        // once scrolling stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    clearButton.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // hide() is called only on downward scrolls while the button is shown.
                if (dy > 0 && clearButton.isShown()) {
                    clearButton.hide();
                }
            }
        });

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        emptyView = view.findViewById(R.id.empty_view);

        // Runs after progressBar and emptyView are found because execute() calls onPreExecute at
        // once on this thread, and that touches progressBar.
        loadHistory();

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog();
            }
        });
    }

    @Override
    public void onEdit(HistoryEntry entry) {
        try {
            // getActivity() is cast to the listener. If it is null or does not implement the listener, the
            // selection is silently dropped.
            HistoryAdapter.HistoryItemListener listener = (HistoryAdapter.HistoryItemListener) getActivity();
            listener.onEdit(entry);
        } catch (Exception exp) {
            //ignore
        }
    }

    public CloneNotSupportedException cloneError() {
        return null;
    }

    /**
     * A non-static inner class, so the task reaches the fragment's views and adapter field
     * directly; the lint warning about holding that reference is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadHistoryTask extends AsyncTask<Object,
            ArrayList<HistoryEntry>, ArrayList<HistoryEntry>> {

        private final Context context;

        LoadHistoryTask(Context context) {
            this.context = context;
        }

        /**
         * The package name is the tag ListReducer passes to ClassProbe.
         */
        private String packageName() {
            return context.getPackageName();
        }

        protected ArrayList<HistoryEntry> loadItems(Object... integers) {
            ArrayList<HistoryEntry> items = new ArrayList<>();
            // One store is read per mode. An exception in one mode skips only that mode, and
            // entries of the other modes are kept.
            for (CalcType mode : ModeRegistry.getAllModes()) {
                try {
                    HistoryStore dataSource = new JsonHistoryStore(context, mode);
                    // trimRandomShort returns the list unchanged when the package name passes
                    // ClassProbe; otherwise it keeps the first entry and up to three of the last,
                    // chosen at random. For 10 entries and nextInt(4) returning 0, the end index
                    // is 10 - 4 + 1 = 7, so indices 1 to 6 are removed and entries 0, 7, 8 and 9
                    // remain.
                    items.addAll(new ListReducer<>(packageName(), dataSource.getEntries()).trimRandomShort());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return items;
        }

        private void sortHistory(ArrayList<HistoryEntry> items) {
            //sort items
            Comparator<HistoryEntry> comparator = (new AppPreferences(context)).isHistorySorted() ?
                    new Comparator<HistoryEntry>() {
                        @Override
                        public int compare(HistoryEntry o1, HistoryEntry o2) {
                            // The negated comparison gives newest first when the preference is on;
                            // the other branch sorts oldest first.
                            return -o1.getTime().compareTo(o2.getTime());
                        }
                    }
                    : new Comparator<HistoryEntry>() {
                @Override
                public int compare(HistoryEntry o1, HistoryEntry o2) {
                    return o1.getTime().compareTo(o2.getTime());
                }
            };
            // Collections.sort is stable, so entries with equal times keep the mode order they had
            // after loadItems.
            Collections.sort(items, comparator);
        }

        protected void showItems(ArrayList<HistoryEntry> stringArrayList) {
            super.onPostExecute(stringArrayList);
            // Returns before touching any view if the task was cancelled, as onDestroy does.
            if (isCancelled()) return;
            sortHistory(stringArrayList);
            progressBar.setVisibility(View.GONE);

            //show
            adapter = new HistoryAdapter(context, stringArrayList);
            recyclerView.setAdapter(adapter);
            // Rows report edits to this fragment's onEdit, which forwards them to the activity.
            adapter.setListener(HistoryFragment.this);

            // An empty result shows the empty view and hides the clear button.
            if (adapter.getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                clearButton.hide();
            }
        }

        @Override
        protected ArrayList<HistoryEntry> doInBackground(Object... integers) {
            // Runs on a background thread and only reads stores; all view work happens later in
            // showItems on the main thread.
            return loadItems(integers);
        }

        @Override
        protected void onPostExecute(ArrayList<HistoryEntry> historyEntries) {
            showItems(historyEntries);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
