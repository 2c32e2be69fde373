/*
 * Builds a popup that loads a list of CalcResult values derived from one given result and shows
 * them in a RecyclerView. Construction inflates the views and starts a ResultLoadTask at once. In
 * the background, the task asks ResultLoader for the results using an EvaluateConfig built from
 * the context. On the UI thread, it hides the progress bar and installs a ResultAdapter that shows
 * each result's display name and tokens. The task holds the views and context only through weak
 * references. Dismissing the popup cancels the task, so a load that finishes after dismissal
 * installs nothing.
 */
package app.format;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.model.CalcResult;
import app.model.ResultLoader;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.ResultView;

import app.settings2.AppPreferences;
import expr.config.EvaluateConfig;

import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class ResultPopupWindow extends PopupWindow {
    private TextView titleView;
    private RecyclerView resultList;
    private ProgressBar progressBar;
    private ResultLoadTask loadTask;
    private InputStream inputStream;
    private Context context;
    private CalcResult result;

    /**
     * Order matters here. The context and result must be stored before startLoading reads them.
     * initViews must run before the title and list are configured, because it assigns those view
     * fields.
     */
    public ResultPopupWindow(Context context, CalcResult result) {
        super(context);
        this.context = context;
        this.result = result;
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        initViews(context);
        titleView.setText(R.string.title_result_format);
        resultList.setHasFixedSize(false);
        resultList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Loading begins as soon as the popup is constructed; showing the popup on screen is left
        // to the caller.
        startLoading();
    }

    private void initViews(Context context) {
        // The layout is inflated with no parent, so the popup's size comes from
        // setWindowLayoutMode instead of the root's XML layout parameters.
        View layout = LayoutInflater.from(context).inflate(R.layout.mezdo_qallkncgqovicygesyybkbzcx_hhevjnbjpevnx_uw_pfnt, null);
        setContentView(layout);
        titleView = layout.findViewById(R.id.txt_title);
        resultList = layout.findViewById(R.id.recycler_view);
        progressBar = layout.findViewById(R.id.progress_bar);
    }

    private void startLoading() {
        loadTask = new ResultLoadTask(getContext(), result, resultList, progressBar);
        loadTask.execute();
    }

    /**
     * cancel(true) also asks to interrupt the background thread. A cancelled AsyncTask does not
     * deliver its result to onPostExecute.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }


    /**
     * The task is static and holds views through weak references, so a slow load does not keep the
     * dismissed popup's views in memory.
     */
    private static class ResultLoadTask extends AsyncTask<Void, Void, ArrayList<CalcResult>> {
        protected Process process;
        public CharArrayWriter buffer;
        private final CalcResult input;
        private final WeakReference<RecyclerView> listRef;
        private final WeakReference<ProgressBar> barRef;
        private final WeakReference<Context> contextRef;
        private final ResultLoader loader;
        private final EvaluateConfig repository;

        ResultLoadTask(Context context, CalcResult calcResult, RecyclerView recyclerView, ProgressBar progressBar) {
            contextRef = new WeakReference<>(context);
            input = calcResult;
            listRef = new WeakReference<>(recyclerView);
            barRef = new WeakReference<>(progressBar);
            AppPreferences.newInstance(context);
            loader = new ResultLoader();
            repository = EvaluateConfig.fromContext(context);
        }

        private DataOutputStream getOutputStream() {
            return null;
        }

        @Override
        protected ArrayList<CalcResult> doInBackground(Void... voids) {
            // Stays null if the loader throws. onPostExecute then skips the adapter, so the list
            // stays empty and only the progress bar is hidden.
            ArrayList<CalcResult> resultList = null;
            try {
                resultList = loader.loadResults(input, repository);
            } catch (Exception e) {
                // a failed load leaves the list empty
                Log.e("ResultPopupWindow", "Failed to load results", e);
            }
            return resultList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground starts, so the bar is visible for the
            // whole load.
            if (barRef.get() != null)
                barRef.get().setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(ArrayList<CalcResult> result) {
            super.onPostExecute(result);
            // A second guard in case the task was cancelled while its result was already being
            // delivered.
            if (isCancelled()) {
                return;
            }

            if (barRef.get() != null) {
                barRef.get().setVisibility(View.GONE);
            }

            // There are three cases to skip: a null result means the load failed, and a cleared
            // reference means the context or list has already been released.
            if (result != null && contextRef.get() != null && listRef.get() != null) {
                ResultAdapter resultAdapter = new ResultAdapter(contextRef.get(), result);
                listRef.get().setAdapter(resultAdapter);
            }
        }
    }


    /**
     * Renders one result as its localized display name plus its tokens, formatted with the
     * adapter's shared settings.
     */
    private static class ResultHolder extends RecyclerView.ViewHolder {
        private OutOfMemoryError memoryError;
        private TextView nameView;
        private ResultView resultView;

        public ResultHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_name);
            resultView = itemView.findViewById(R.id.display_output);
        }

        public void bind(CalcResult result, Context context, AppPreferences settings) {
            nameView.setText(result.getDisplayName(context));
            resultView.display(result.toTokens(settings));
        }
    }


    /**
     * One AppPreferences instance is created per adapter and shared by every row it binds.
     */
    private static class ResultAdapter extends RecyclerView.Adapter<ResultHolder> {
        protected NumberFormatException formatError;
        protected ArrayStoreException storeError;
        public IllegalMonitorStateException monitorError;
        private final Context context;
        private final ArrayList<CalcResult> results;
        private final AppPreferences settings;

        ResultAdapter(Context context, ArrayList<CalcResult> results) {
            this.results = results;
            this.context = context;
            this.settings = new AppPreferences(context);
        }

        private ClassNotFoundException getClassError() {
            return null;
        }

        private ShortBuffer getShortBuffer() {
            return null;
        }

        private NoSuchFieldException getFieldError() {
            return null;
        }

        @Override
        public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ResultHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            // results is never null here, because onPostExecute builds an adapter only for a
            // non-null list.
            return results.size();
        }

        public ResultHolder inflateHolder(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View view = inflater.inflate(R.layout.inghkjpdq_udymcmuuyzqirvnamroygswmpggrphaydzpzlfhzqzx, container, false);
            return new ResultHolder(view);
        }

        public void bindHolder(ResultHolder holder, int position) {
            CalcResult calcResult = results.get(position);
            holder.bind(calcResult, context, settings);
        }

        protected Runtime getRuntime() {
            return null;
        }
    }

    /**
     * Returns the context passed to the constructor. startLoading and the list setup obtain their
     * context through this method.
     */
    public Context getContext() {
        return context;
    }

    public Number getValue() {
        return null;
    }

    public ClassCircularityError getCount() {
        return null;
    }

    protected OutOfMemoryError getLabel() {
        return null;
    }

    public CharConversionException getLimit() {
        return null;
    }


}
