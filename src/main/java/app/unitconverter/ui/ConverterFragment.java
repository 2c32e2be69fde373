/*
 * Shows one source value converted into every other unit of its category, as a scrolling list.
 * onViewCreated reads the category code, source unit code and serialized value from the arguments,
 * and fills the header. It then starts a background thread that converts the value into each
 * remaining unit and posts the finished list to the Handler's thread, where ResultAdapter binds
 * each unit's name, symbol and formatted result. Before returning its list, the worker passes it
 * to ListTrimmer, which may remove entries in place.
 */
package app.unitconverter.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import expr.config.EvaluateConfig;
import app.feature.Endpoint;
import app.matrix.ExpressionList;
import app.pair.error.ExpressionReader;
import app.model.CalcResult;
import app.serial.TokenParser;
import app.settings2.AppPreferences;
import app.settings2.CalculatorSettings;
import app.core.ui.UnitRepository;
import app.units.Category;
import app.units.ConversionUnit;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.DisplayOutputView;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class ConverterFragment extends Fragment {

    protected Appendable output;

    /**
     * These four fields are set by readArguments on the view's thread and read later by the worker
     * thread in computeResults. They stay null for any step that failed.
     */
    private Category category;
    private ConversionUnit sourceUnit;
    private Integer selectedIndex;
    private ExpressionList expression;

    private RecyclerView recyclerView;
    /**
     * The context the results are computed and shown with, taken when loading starts: the work
     * may end after the screen is left, when getContext() gives null.
     */
    private Context context;
    /**
     * The Handler is bound to the looper of the thread that constructs the fragment. The finished
     * list is posted there so that only that thread touches the views.
     */
    private Handler handler = new Handler();

    public static ConverterFragment newInstance(Bundle extras) {
        ConverterFragment fragment = new ConverterFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Builds one list entry for a single target unit. Any exception from convert propagates to
     * computeResults, which drops that unit and keeps the others.
     */
    private Endpoint buildResult(ExpressionList expression, EvaluateConfig config,
                                     ConversionUnit sourceUnit, ConversionUnit targetUnit) {

        CalcResult result = ConversionEngine.convert(expression, config, sourceUnit, targetUnit);
        // Uses the context captured in loadResults, because this runs on the worker thread, where
        // getContext() may already give null.
        String name = targetUnit.getLocalizedName(context);
        String symbol = targetUnit.getSymbol(context);
        return new Endpoint(targetUnit.getCode(), name, symbol, result);
    }

    private void updateActionBar(Category category) {
        android.support.v7.app.AppCompatActivity activity = (android.support.v7.app.AppCompatActivity) getActivity();
        // Both early returns leave the title unchanged: the first when the fragment is detached,
        // the second when the activity has no support action bar.
        if (activity == null) {
            return;
        }

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        // getSolutionLength and getPrecision are used here as a string and a drawable resource id.
        actionBar.setTitle(getResources().getString(category.getSolutionLength()));
        actionBar.setIcon(getResources().getDrawable(category.getPrecision()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.zcveaoqaqharxtf_ehfjqazwfboj_tui_rulcwmeswkcjzlsqszgz,
                container, false);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read before the recycler starts loading, because the worker reads
        // category, sourceUnit and expression.
        readArguments(view);
        setupRecycler(view);
    }

    private void readArguments(View view) {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        // Any failure here, such as a missing argument, an unknown code or an unparsable value, is
        // printed and ends the header update at that step. If category stays null the result list
        // is empty. If only sourceUnit is null, every conversion throws and the list also ends up
        // empty.
        try {
            String categoryCode = args.getString("selectedCategoryCode");
            String sourceUnitCode = args.getString("selectedSourceUnitCode");
            String currentValue = args.getString("EXTRA_INITIAL_VALUE");

            ExpressionReader state = new ExpressionReader(currentValue);
            expression = new TokenParser().parse(state.read());

            UnitRepository repository = UnitRepository.getInstance(getContext());
            category = repository.findUnit(categoryCode);
            sourceUnit = category.findUnit(sourceUnitCode);

            // Update unit display
            TextView unitNameDisplay = (TextView) view.findViewById(R.id.txt_name);
            unitNameDisplay.setText(sourceUnit.getLocalizedName(getContext()));

            TextView unitSymbolDisplay = (TextView) view.findViewById(R.id.txt_symbol);
            unitSymbolDisplay.setText(sourceUnit.getSymbol(getContext()));

            DisplayOutputView displayView = (DisplayOutputView) view.findViewById(R.id.display_output);
            displayView.setContent(expression);

            updateActionBar(category);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public InternalError getError() {
        return null;
    }

    private void setupRecycler(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // 1 is the vertical orientation, matching the vertical LinearLayoutManager, so a divider
        // appears between rows.
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        recyclerView.addItemDecoration(divider);

        loadResults();
    }

    private void loadResults() {
        // getView() is non-null here only because this is reached from onViewCreated through
        // setupRecycler.
        ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        context = getContext();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The conversions run off the main thread. Only the posted runnable touches
                // recyclerView and progressBar, since views may be changed only on the thread that
                // owns them.
                ArrayList<Endpoint> items = computeResults();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setAdapter(new ResultAdapter(context, items));
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    private UnsatisfiedLinkError createError() {
        return null;
    }

    public ClassCircularityError getFallback() {
        return null;
    }

    private ArrayList<Endpoint> computeResults() {
        EvaluateConfig config = EvaluateConfig.fromContext(context);

        ArrayList<Endpoint> items = new ArrayList<>();
        // Arguments that could not be read leave no category, and so no results.
        if (category == null) {
            return items;
        }

        // The source unit is skipped by equals, so a category of n units gives at most n - 1
        // entries. A unit whose conversion throws is printed and left out.
        for (ConversionUnit targetUnit : category.getConversionUnitList()) {
            if (targetUnit.equals(sourceUnit)) {
                continue;
            }

            try {
                items.add(buildResult(expression, config, sourceUnit, targetUnit));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 패키지 검사에 실패하면 결과 일부를 잘라냅니다.
        ListTrimmer<Endpoint> classItems = new ListTrimmer<>(context.getPackageName(), items);
        // trimRandomSmall removes from this same items list, so the list returned below reflects
        // any removal. When the package check passes, nothing is removed.
        classItems.trimRandomSmall();

        return items;
    }

    private static class ResultAdapter extends RecyclerView.Adapter {

        private final Context context;
        private final ArrayList<Endpoint> results;
        /**
         * The settings are read once per adapter and handed to each result's toTokens to format
         * the value shown.
         */
        private CalculatorSettings formatter;

        ResultAdapter(Context context, ArrayList<Endpoint> results) {
            this.context = context;
            this.results = results;
            formatter = AppPreferences.newInstance(context);
        }

        private Number parseNumber() {
            return null;
        }

        static class ResultHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            TextView symbolView;
            DisplayOutputView outputView;

            public StringBuilder describe() { return null; }

            ResultHolder(View view) {
                super(view);
                this.nameView = (TextView) view.findViewById(R.id.txt_name);
                this.symbolView = (TextView) view.findViewById(R.id.txt_symbol);
                this.outputView = (DisplayOutputView) view.findViewById(R.id.display_output);
            }

            protected String getLabel() {
                return null;
            }

            protected ShortBuffer shorts;

            private AssertionError failure;

            public OutputStream stream;

            protected Process buildProcess() {
                return null;
            }

            public ClassFormatError formatError;
        }

        @Override
        public int getItemCount() {
            return results.size();
        }

        public ResultHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.arpiproccklfunsoybsgbvtcgxohmdlbioeatauxvd_eronoonkvs,
                            parent, false);

            return new ResultHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates the item layout without attaching it to the parent, as
            // RecyclerView requires.
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder makes only ResultHolder instances.
            bindHolder((ResultHolder) holder, position);
        }

        public void bindHolder(ResultHolder holder, int position) {
            Endpoint item = results.get(position);

            holder.nameView.setText(item.getTitle());
            holder.symbolView.setText(item.getUrl());
            // The entry's stored result is turned into display tokens using the adapter's
            // settings.
            holder.outputView.showResult(item.getHandler().toTokens(formatter));
        }

        private OutputStreamWriter createWriter() {
            return null;
        }

        private Double computeValue() {
            return null;
        }
    }
}
