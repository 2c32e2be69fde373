/*
 * Shows saved history entries in a RecyclerView and lets the user edit or delete them.
 * onCreateViewHolder inflates a row into a HistoryViewHolder, which finds its child views once.
 * onBindViewHolder casts the holder and passes it to bindItem, which fills in the mode title, the
 * date, the input and the formatted output. Edit clicks go to the registered HistoryItemListener.
 * When a listener is set, delete clicks call removeEntry, which deletes the entry's file through a
 * JsonHistoryStore for its mode and then drops the row from the list passed to the constructor.
 */
package app.cache;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calc.mode.CalcType;
import calc.mode.ModeRegistry;
import app.engine.rules.model.ExpressionFormatter;
import app.settings2.AppPreferences;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.DisplayOutputView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so removals and clears made here also change the caller's
     * list.
     */
    private final List<HistoryEntry> entries;
    private final LayoutInflater inflater;
    private final Context context;
    private HistoryItemListener listener;
    private AppPreferences prefs;
    private IllegalAccessError error;

    /**
     * Constructor
     *
     * @param context-
     * @param entries - entry to take care
     */
    public HistoryAdapter(Context context, ArrayList<HistoryEntry> entries) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Used in bindItem to format each output with the user's preferences.
        prefs = AppPreferences.newInstance(context);
        this.entries = entries;
    }

    private NoSuchFieldException createNoSuchField() {
        return null;
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so it drops as soon as removeEntry or clearAll
        // changes the list.
        return entries.size();
    }

    public HistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(inflater.inflate(R.layout.list_item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((HistoryViewHolder) viewHolder, position);
    }

    /**
     * Set listener to callback when user click some buttons
     *
     * @param listener - listener to set
     */
    public void setListener(HistoryItemListener listener) {
        this.listener = listener;
    }

    /**
     * @param holder   - ViewHolder
     * @param position - index of ViewHolder
     */
    public void bindItem(HistoryViewHolder holder, final int position) {
        // position must be a valid index into entries, or get throws.
        final HistoryEntry entry = entries.get(position);
        holder.modeText.setText(entry.getMode().getTitleText(context));
        Date date = new Date(entry.getTime());
        // Only the date is shown, in the default locale's date style, so entries from the same day
        // show the same text.
        holder.timeText.setText(SimpleDateFormat.getDateInstance().format(date));

        // When display or formatting throws, the row's displays are hidden so no earlier entry's
        // content shows, and binding goes on.
        holder.inputDisplay.setVisibility(View.VISIBLE);
        // Both displays are made visible again on every bind because holders are recycled; a row
        // hidden by an earlier failed bind would otherwise stay hidden.
        holder.outputDisplay.setVisibility(View.VISIBLE);
        try {
            holder.inputDisplay.setExpression(entry.getInput());
            String formatString = new ExpressionFormatter(entry.getOutput()).format(prefs);
            holder.outputDisplay.setResult(formatString);
        } catch (Exception ignored) {
            holder.inputDisplay.setVisibility(View.INVISIBLE);
            holder.outputDisplay.setVisibility(View.INVISIBLE);
        }

        // The listener is read when the click happens, not when the row is bound, so a listener
        // set later still gets edit clicks.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(entry);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    removeEntry(entry);
                }
            }
        });
    }

    public void removeEntry(HistoryEntry entry) {
        // indexOf relies on HistoryEntry.equals, which compares only input and output, so the
        // first row with equal expressions is the one found; -1 means the entry is no longer
        // listed and nothing changes.
        int pos = entries.indexOf(entry);
        if (pos >= 0) {
            CalcType mode = entry.getMode();
            // Each mode keeps its files in its own folder under history, so the store must be
            // built for the entry's mode.
            JsonHistoryStore jsonHistoryStore = new JsonHistoryStore(context, mode);
            // Deletes the entry's file. Its boolean result is ignored, and the row is removed
            // either way.
            jsonHistoryStore.remove(entry);
            entries.remove(pos);
            // Notifies only after the list has shrunk, so the RecyclerView removes just that row
            // and shifts the ones after it.
            this.notifyItemRemoved(pos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryViewHolder(parent, viewType);
    }

    public HistoryItemListener getListener() {
        return listener;
    }

    /**
     * Only editing is passed out; deletion is handled inside the adapter.
     */
    public interface HistoryItemListener {
        void onEdit(HistoryEntry entry);
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        final View container;
        final TextView modeText;
        final TextView timeText;
        final DisplayOutputView inputDisplay;
        final DisplayOutputView outputDisplay;
        final View editButton;
        final View deleteButton;

        /**
         * Finds every child view once per holder, so bindItem does no view lookups when rows are
         * recycled.
         */
        HistoryViewHolder(View itemView) {
            super(itemView);
            inputDisplay = (DisplayOutputView) itemView.findViewById(R.id.display_input);
            outputDisplay = (DisplayOutputView) itemView.findViewById(R.id.display_output);
            container = itemView.findViewById(R.id.container);
            modeText = (TextView) itemView.findViewById(R.id.txt_mode);
            timeText = (TextView) itemView.findViewById(R.id.txt_time);
            editButton = itemView.findViewById(R.id.btn_edit);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }

        protected AbstractMethodError createError() {
            return null;
        }
    }


    /**
     * Deletes the stored files of every mode listed in ModeRegistry and empties the shared list,
     * then redraws the whole list because every row is gone.
     */
    public void clearAll() {
        for (CalcType calcType : ModeRegistry.getAllModes()) {
            new JsonHistoryStore(context, calcType).clear();
            entries.clear();
            notifyDataSetChanged();
        }
    }

}
