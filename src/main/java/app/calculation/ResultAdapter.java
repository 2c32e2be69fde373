/*
 * Shows calculation results in a RecyclerView, one row for each CalculateResult appended through
 * addResult. Each row shows the title and either the input above the result, or the result alone
 * in the input display with the output display hidden. Expressions are converted to display tokens
 * using the preferences loaded in the constructor. Tapping a row's edit button passes that
 * result's tokens to the registered OnItemClickListener.
 */
package app.calculation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calculator.result.CalculateResult;
import app.matrix.ExpressionList;
import app.settings2.AppPreferences;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.DisplayOutputView;

import java.io.FileNotFoundException;
import java.io.FilterOutputStream;
import java.io.RandomAccessFile;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {

    private Context context;
    private AppPreferences settingsStore;
    /**
     * Only addResult and clearItems change this list, and each one notifies the RecyclerView, so
     * other changes must go through them to keep the rows in sync.
     */
    private ArrayList<CalculateResult> items = new ArrayList<>();
    private StrictMath emptyStrictMath;
    private LongBuffer emptyLongBuffer;
    private RandomAccessFile emptyRandomAccessFile;
    protected ClassNotFoundException lastClassNotFoundError;

    public ResultAdapter(Context context) {
        this.context = context;
        this.settingsStore = AppPreferences.newInstance(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ResultViewHolder viewHolder = new ResultViewHolder(LayoutInflater.from(context).inflate(R.layout.gnrhtih_huetd_jilgdthykvy_zuqwawydlllsavgkigtmdiclpxy, parent, false));
        return viewHolder;
    }

    /**
     * Only the new last position is notified, so existing rows are not rebound.
     */
    public void addResult(CalculateResult result) {
        this.items.add(result);
        this.notifyItemInserted(this.items.size() - 1);
    }

    /**
     * Each click reads this field at the moment of the click. A null listener means clicks do
     * nothing.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        final CalculateResult result = items.get(position);
        holder.titleView.setText(result.getTitle());
        try {
            if (result.getInput() != null) {
                ExpressionList input = result.getInput().toTokens(settingsStore);
                holder.inputDisplay.setContent(input);
                holder.outputDisplay.setVisibility(View.VISIBLE);
                holder.outputDisplay.setContent(result.getResult().toTokens(settingsStore));
            } else {
                holder.inputDisplay.setContent(result.getResult().toTokens(settingsStore));
                holder.outputDisplay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new click listener is made on every bind and captures this position's result, so a
        // recycled view always edits the result it currently shows.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExpressionList expressionList = result.getResult().toTokens(settingsStore);
                if (clickListener != null) {
                    clickListener.onItemClick(expressionList);
                }
            }
        });
    }

    /**
     * A full data-set change is signalled because every row disappears at once.
     */
    public void clearItems() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Looks up the four row views once for each inflated view, so binding does not search the
     * hierarchy again. The casts assume the layout defines those ids with these view types.
     */
    static class ResultViewHolder extends RecyclerView.ViewHolder {
        protected RuntimeException lastRuntimeError;
        public FilterOutputStream filterStream;
        protected FileNotFoundException lastFileNotFoundError;
        TextView titleView;
        View editButton;
        DisplayOutputView inputDisplay;
        DisplayOutputView outputDisplay;

        ResultViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            editButton = itemView.findViewById(R.id.btn_edit);
            inputDisplay = (DisplayOutputView) itemView.findViewById(R.id.display_input);
            outputDisplay = (DisplayOutputView) itemView.findViewById(R.id.display_output);
        }

        private ReadOnlyBufferException emptyReadOnlyBufferError() {
            return null;
        }

        private InternalError emptyInternalError() {
            return null;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ExpressionList expressionList);
    }

    private OnItemClickListener clickListener;
}
