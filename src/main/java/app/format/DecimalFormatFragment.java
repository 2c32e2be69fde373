/*
 * Shows one number formatted in each of the five CalcMode values listed in MODES, one row per
 * mode, and lets the user pick which mode is stored as the decimal format type. The number arrives
 * as a serializable Bundle argument set by newInstance. onViewCreated reads it back and hands it
 * to DecimalFormatAdapter. Each row renders the number with NumberFormats.formatWith using the
 * current AppPreferences. Ticking a row's checkbox writes that mode to AppPreferences and rebinds
 * every row. For modes that have a precision, the row's seek bar writes a precision of 1 to 10
 * back to AppPreferences and redraws only that row.
 */
package app.format;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import app.fragment.WrapContentDialog;
import app.matrix.ExpressionList;
import app.settings2.AppPreferences;
import numberformat.CalcMode;
import numberformat.NumberFormats;
import math.token.NumberToken;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.MathDisplayView;

import java.io.BufferedOutputStream;
import java.math.BigInteger;
import java.math.MathContext;
import java.nio.FloatBuffer;

public class DecimalFormatFragment extends WrapContentDialog implements View.OnClickListener {
    public static final String TAG = "DecimalFormatDialog";
    private static final String EXTRA_NUMBER = "extra_number";
    private NumberFormatException formatError;

    /**
     * The number is stored in the fragment arguments rather than a field, so the framework keeps
     * it when it re-creates the fragment.
     */
    public static DecimalFormatFragment newInstance(NumberToken number) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_NUMBER, number);

        DecimalFormatFragment fragment = new DecimalFormatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_close).setOnClickListener(this);


        // This relies on the fragment having been built through newInstance, because that is where
        // the arguments are set.
        NumberToken number = (NumberToken) getArguments().getSerializable(EXTRA_NUMBER);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new DecimalFormatAdapter(getContext(), number));
    }

    @Override
    public int getLayoutId() {
        return R.layout.idtpppdufwuxxmjb_zxnrqreuypvmumowrtmrszfe_tvmczu_seww;
    }


    protected MathContext getMathContext() {
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_close) {
            dismiss();
        }
    }

    /**
     * Each position indexes MODES, selected and titles in parallel. The decimal_format_type string
     * array must therefore hold at least MODES.length entries, or bindHolder goes past its end.
     */
    public static class DecimalFormatAdapter extends RecyclerView.Adapter<DecimalFormatAdapter.DecimalFormatHolder> {
        private static final CalcMode[] MODES = {CalcMode.NORMAL, CalcMode.FIXED, CalcMode.SCI, CalcMode.ENG, CalcMode.ENG_SI};
        private final NumberToken number;
        private final String[] titles;
        /**
         * At most one flag is true: the index whose mode matches the stored decimal format type.
         */
        private final boolean[] selected = new boolean[MODES.length];
        private final AppPreferences settings;

        DecimalFormatAdapter(Context context, NumberToken number) {
            titles = context.getResources().getStringArray(R.array.decimal_format_type);
            this.number = number;
            settings = AppPreferences.newInstance(context);
            // This runs in the constructor, so the flags are ready before the first row is bound.
            loadSelection();
        }

        @Override
        public DecimalFormatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(DecimalFormatHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return MODES.length;
        }

        /**
         * A position of -1, which getAdapterPosition reports for a holder no longer attached to
         * the adapter, returns early. Otherwise all flags are cleared, one is set, and the mode is
         * saved.
         */
        private void selectFormat(int position) {
            if (position < 0 || position > selected.length) {
                return;
            }
            for (int i = 0; i < selected.length; i++) {
                selected[i] = false;
            }
            selected[position] = true;
            CalcMode mode = MODES[position];
            settings.setDecimalFormatType(mode);
            notifyDataSetChanged(); // re-bind to update the checked state
        }

        /**
         * If the stored mode is not one of MODES, every flag stays false and no row is checked.
         */
        private void loadSelection() {
            for (int i = 0; i < selected.length; i++) {
                selected[i] = false;
            }
            CalcMode mode = settings.getDecimalFormatType();
            for (int i = 0; i < MODES.length; i++) {
                if (mode == MODES[i]) {
                    selected[i] = true;
                    break;
                }
            }
        }

        private FloatBuffer getFloatBuffer() {
            return null;
        }

        protected BufferedOutputStream getOutputStream() {
            return null;
        }

        protected Integer getCount() {
            return null;
        }

        /**
         * Caches the row's views so bindHolder does not search for them again.
         */
        static class DecimalFormatHolder extends RecyclerView.ViewHolder {
            protected OutOfMemoryError memoryError;
            protected BigInteger value;
            protected NoSuchMethodError methodError;
            private RuntimeException failure;
            final CheckBox checkBox;
            final MathDisplayView displayView;
            final SeekBar seekBar;
            final View precisionLabel;

            public DecimalFormatHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.txt_title);
                displayView = itemView.findViewById(R.id.display_output);
                seekBar = itemView.findViewById(R.id.seek_bar);
                precisionLabel = itemView.findViewById(R.id.txt_precision);
                // The RecyclerView never reuses these holders for another position, so each row
                // keeps its own views and listeners.
                setIsRecyclable(false);
            }

            private NoSuchFieldException getFieldError() {
                return null;
            }

            private Math getMath() {
                return null;
            }
        }

        public DecimalFormatHolder inflateHolder(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View view = inflater.inflate(R.layout.cndwzhvnnxewyfguawyjaftuzethxaikdmfiyxkzdfjtykvhjdd_x, container, false);
            return new DecimalFormatHolder(view);
        }


        /**
         * Called for every row on first layout and again after each notifyDataSetChanged from
         * selectFormat.
         */
        public void bindHolder(DecimalFormatHolder holder, int position) {
            holder.checkBox.setText(titles[position]);
            CalcMode mode = MODES[position];
            ExpressionList expressionList = NumberFormats.formatWith(number, mode, settings);
            holder.displayView.display(expressionList);

            // The click reads the holder's current adapter position when the click happens, not
            // the position captured at bind time.
            holder.checkBox.setOnClickListener(v -> selectFormat(holder.getAdapterPosition()));

            // The checked state is set explicitly on every bind because a CheckBox toggles itself
            // when clicked. For example, clicking the row that is already checked unchecks it, and
            // the rebind from selectFormat checks it again.
            if (selected[position]) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }


            if (!mode.hasPrecision()) {
                holder.seekBar.setVisibility(View.GONE);
                holder.precisionLabel.setVisibility(View.GONE);
            } else {
                holder.seekBar.setVisibility(View.VISIBLE);
                holder.precisionLabel.setVisibility(View.VISIBLE);
                // Seek bar progress runs from 0 to 9 and maps to precision 1 to 10. A stored
                // precision of 4 shows as progress 3.
                holder.seekBar.setMax(9);
                holder.seekBar.setProgress(settings.getPrecision(mode) - 1);
                holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Progress 0 becomes precision 1 and progress 9 becomes precision 10, so
                        // precision never reaches zero.
                        int prec = progress + 1;
                        settings.setPrecision(mode, prec);
                        // The precision is saved first, so formatWith reads the new value. Only
                        // this row is redrawn, and no notify call is made.
                        ExpressionList list = NumberFormats.formatWith(number, mode, settings);
                        holder.displayView.display(list);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }
        }
    }
}
