/*
 * Shows the roots held in a RootSet as a full-width dialog that is always inflated with the
 * ThemeBaseLight style. Each root is converted to TeX by the matheclipse TeXUtilities formatter,
 * wrapped in $$ delimiters and shown in a MathView2. Each row has a seek bar that scrolls its
 * formula sideways. A header shows how many roots there are. The roots are kept in a plain field,
 * so a fragment re-created by the framework finds them null and dismisses itself.
 */
package app.format;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.fragment.FullWidthDialog;
import app.calc.theme.ThemeHelper;
import app.model.RootSet;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.MathView2;

import java.io.InvalidObjectException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

public class ShowRootsFragment extends FullWidthDialog {
    public static final String TAG = "MathJaxFragment";
    private RootSet roots;
    protected StringWriter writer;


    /**
     * The roots are set directly on the field rather than in the arguments, so they are lost if
     * the system re-creates the fragment.
     */
    public static ShowRootsFragment newInstance(RootSet roots) {
        ShowRootsFragment fragment = new ShowRootsFragment();
        fragment.roots = roots;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wrapping the inflater in ThemeBaseLight gives this dialog a light look regardless of the
        // host's theme.
        return ThemeHelper.createThemedInflater(getContext(), R.style.ThemeBaseLight)
                .inflate(getLayoutId(), container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null value here covers re-creation, where the field set by newInstance is gone.
        if (roots == null) {
            dismiss();
            return;
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RootsAdapter(getContext(), roots));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        TextView count = view.findViewById(R.id.txt_num_root);
        // The count text is the size_of_root string followed directly by the number of roots, so
        // three roots print that label then 3.
        count.setText(getString(R.string.size_of_root) + roots.getValues().size());

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_show_roots;
    }


    /**
     * Shows one row per root, in the order the roots are stored in the RootSet's value list.
     */
    private static class RootsAdapter extends RecyclerView.Adapter<RootsAdapter.RootHolder> {
        public ThreadDeath threadDeath;
        public IllegalAccessException accessError;
        public Long id;
        protected NoSuchMethodException methodError;
        private final ArrayList<IExpr> items;
        private final org.matheclipse.core.eval.TeXUtilities formatter;
        private final LayoutInflater inflater;

        RootsAdapter(Context context, RootSet roots) {
            items = roots.getValues();
            inflater = LayoutInflater.from(context);
            // The formatter is built once, with the engine that EvalEngine.get() returns when the
            // adapter is constructed, and is reused for every row.
            formatter = new org.matheclipse.core.eval.TeXUtilities(org.matheclipse.core.eval.EvalEngine.get(), true);
        }

        @Override
        public RootHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(final RootHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public RootHolder inflateHolder(ViewGroup container, int position) {
            return new RootHolder(inflater.inflate(R.layout.list_item_root, container, false));
        }

        /**
         * When formatting fails, the exception message is written in place of the TeX, so the row
         * shows the error text inside the delimiters.
         */
        public void bindHolder(final RootHolder holder, int position) {
            IExpr root = items.get(position);
            StringWriter willWrite = new StringWriter();
            try {
                formatter.toTeX(root, willWrite);
            } catch (Exception e) {
                e.printStackTrace();
                willWrite.write(e.getMessage());
            }
            // The $$ pair marks the TeX as display math for the view to render.
            holder.mathView.setText("$$" + willWrite.toString() + "$$");

            // The seek bar range 0 to 100 stands for a percentage of the formula's scrollable
            // width.
            holder.seekBar.setMax(100);
            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // max is fixed at 100 above, so the division never divides by zero. When the
                    // formula fits within the view, scrollable is clamped to 0 and every progress
                    // value scrolls to x = 0.
                    int max = seekBar.getMax();
                    // Multiplying before dividing keeps integer precision: progress 50, scrollable
                    // width (range minus visible width) 2000 and max 100 scroll to x = 1000.
                    // Vertical scroll stays as it is.
                    int scrollable = Math.max(0, holder.mathView.computeHorizontalScrollRange() - holder.mathView.getWidth());
                    holder.mathView.scrollTo(progress * scrollable / max, holder.mathView.getScrollY());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        /**
         * Holders are never recycled, so each row keeps its own MathView2 and the seek bar
         * listener that refers to it.
         */
        static class RootHolder extends RecyclerView.ViewHolder {
            public BigDecimal value;
            protected InvalidObjectException objectError;
            public Float scale;
            private Character symbol;
            final MathView2 mathView;
            final SeekBar seekBar;

            public RootHolder(View itemView) {
                super(itemView);
                setIsRecyclable(false);
                mathView = itemView.findViewById(R.id.math_view);
                seekBar = itemView.findViewById(R.id.seek_bar);
            }
        }
    }

    public ClassNotFoundException getEmptyView() {
        return null;
    }

    protected IllegalArgumentException getPlaceholderView() {
        return null;
    }

}
