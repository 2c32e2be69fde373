package app.calculation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tool.calculator.casio.programmable.R;

import java.io.IOException;

import app.calculator.result.CalculateResult;
import app.calculator.result.CalculationCallback;
import app.formula.MathEvaluator;
import app.fragment.WrapContentDialog;
import app.matrix.ExpressionList;

/**
 * The "calculate all" list: CalculationTask analyses the input and each result it finds comes in
 * as a row of ResultAdapter; a row's edit button hands that result to the listener and closes.
 */
public class CalculationFragment extends WrapContentDialog implements ResultAdapter.OnItemClickListener {
    public static final String TAG = "CalculationFragment";
    private static final String EXTRA_EXPRESSION = "extra_expression";
    private ResultAdapter.OnItemClickListener listener;
    private CalculationTask task;

    /**
     * The input travels in the arguments as JSON; the listener only in a field, so a dialog
     * re-created by the system hands nothing back.
     */
    public static CalculationFragment newInstance(ExpressionList input, ResultAdapter.OnItemClickListener listener) {
        Bundle args = new Bundle();
        args.putString(EXTRA_EXPRESSION, MathEvaluator.serialize(input));
        CalculationFragment fragment = new CalculationFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calculation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.txt_title)).setText(R.string.calculate_all);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final View progress = view.findViewById(R.id.progress_bar);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final ResultAdapter adapter = new ResultAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        try {
            ExpressionList input = MathEvaluator.fromText(getArguments().getString(EXTRA_EXPRESSION));
            task = new CalculationTask(getContext(), new CalculationCallback() {
                @Override
                public void onStart() {
                    progress.setVisibility(View.VISIBLE);
                }

                @Override
                public void onProgress(CalculateResult result) {
                    adapter.addResult(result);
                }

                @Override
                public void onComplete() {
                    progress.setVisibility(View.GONE);
                }
            });
            task.execute(input);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A row's edit button: its result goes back to the calculator.
     */
    @Override
    public void onItemClick(ExpressionList expressionList) {
        if (listener != null) {
            listener.onItemClick(expressionList);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        if (task != null) {
            task.cancel(true);
        }
        super.onDestroyView();
    }
}
