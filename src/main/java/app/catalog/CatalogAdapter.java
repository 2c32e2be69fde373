/*
 * Feeds a RecyclerView with the modes from ModeRegistry, packing them into row groups once, at
 * construction. buildGroups fills groups, getItemViewType picks a row type from a group's size,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it and wires its
 * clicks to the listener given through setListener. Because grouping starts false and is never set
 * to true in this class, every group holds one mode and every row is a single-entry row. Click
 * handlers read listener at click time, so a listener set after binding still receives the clicks.
 */
package app.catalog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calc.mode.CalcType;
import calc.mode.ModeRegistry;
import calc.mode.SolveInequalityMode;

import com.tool.calculator.casio.programmable.R;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.nio.ReadOnlyBufferException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Lists the calculation modes. Each row shows either a single mode or a group
 * of inequality modes of the same degree.
 */
public class CatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the user's choices from this adapter.
     */
    public interface CatalogListener {
        /**
         * Called when user selected a CalcType from the list.
         * @param entry user's selection
         */
        void onEntrySelected(CalcType entry);

        /**
         * Called when documentation of a CalcType is requested.
         * @param entry user's selection
         */
        void onDocumentRequested(CalcType entry);
    }

    /**
     * Row type for a group of two or more modes; onCreateViewHolder answers it with a
     * ComparisonViewHolder.
     */
    private static final int TYPE_GROUP = 1;
    /**
     * Row type for a one-mode group; onCreateViewHolder answers it with a DocumentViewHolder.
     */
    private static final int TYPE_SINGLE = 0;


    /**
     * May stay null; every click handler checks it first, so clicks before setListener are
     * dropped.
     */
    private CatalogListener listener;
    /**
     * The index in this list is the adapter position; it is filled once by the constructor and
     * never cleared.
     */
    private final LinkedList<LinkedList<CalcType>> groups; // One group per row
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Read only by buildGroups, which runs from the constructor, so changing it later would not
     * regroup rows.
     */
    private boolean grouping = false;


    public CatalogAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = new LinkedList<>();
        // Must run after groups is created, since it appends to that list.
        buildGroups();
    }


    /**
     * Build the mapping of UI position to the modes shown there.
     * <p>
     * When grouping is on, consecutive inequality modes of the same degree share one row.
     * </p>
     */
    private void buildGroups() {

        // Walks the modes in registry order, so a mode can only join the row built just before it;
        // same-degree modes that are not adjacent stay in separate rows.
        for (CalcType entry : ModeRegistry.getAllModes()) {
            boolean newGroup = true;
            if (grouping && entry instanceof SolveInequalityMode) {
                LinkedList last = groups.getLast();
                Object o = last.getLast();
                // Compares the degree of the newest row's last mode with this one; for example,
                // inequality modes of degrees 2, 2, 3 in a row give groups [2, 2] and [3].
                if(o instanceof SolveInequalityMode && ((SolveInequalityMode) o).getDegree() == ((SolveInequalityMode) entry).getDegree())
                {// same degree as last
                    last.addLast(entry);
                    newGroup = false;
                }

            }
            // Any mode that did not join a row starts its own one-element group, which
            // getItemViewType later reports as TYPE_SINGLE.
            if(newGroup) {
                LinkedList<CalcType> group = new LinkedList<CalcType>();
                group.add(entry);
                groups.addLast(group);
            }
        }


    }

    @Override
    public int getItemCount() {
        // One row per group, not per mode.
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // LinkedList.get walks the list, so each bind costs time linear in position.
        final LinkedList<CalcType> group = groups.get(position);
        if(holder instanceof DocumentViewHolder) {
            final DocumentViewHolder h = (DocumentViewHolder) holder;

            // A single-entry row shows its only mode.
            final CalcType record = group.get(0);
            h.nameView.setText(record.getTitleText(context));
            CharSequence c = record.getDescription(context);
            // An empty description hides its view; the VISIBLE branch is still needed because a
            // recycled holder may carry GONE from an earlier row.
            if(c.toString().isEmpty()) {
                h.descriptionView.setVisibility(View.GONE);
            }else{
                h.descriptionView.setVisibility(View.VISIBLE);
                h.descriptionView.setText(c);
            }
            // record is captured per bind, and setting a new listener replaces the one left by a
            // recycled holder's earlier row.
            h.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onEntrySelected(record);
                    }
                }
            });
            // A nonzero extra resource id marks a mode with documentation; only then is the button
            // shown and wired.
            if(record.getExtraRes() != 0) {
                h.documentButton.setVisibility(View.VISIBLE);
                h.documentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) {
                            listener.onDocumentRequested(record);
                        }
                    }
                });
            }else{
                // The button is hidden rather than unwired; any listener from an earlier bind
                // stays, but a GONE view receives no clicks.
                h.documentButton.setVisibility(View.GONE);
            }

        }else if(holder instanceof ComparisonViewHolder) {
            final ComparisonViewHolder h = (ComparisonViewHolder) holder;
            // Button i selects group.get(i), so the group's order must match operatorButtons:
            // greater, less, greater-or-equal, less-or-equal.
            for(int i = 0; i < h.operatorButtons.size(); i++) {
                final int index = i;
                h.operatorButtons.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) {
                            listener.onEntrySelected(group.get(index));
                        }
                    }
                });
            }

            // Set corresponding texts
            SpannableStringBuilder ssb =
                    new SpannableStringBuilder(group.get(0).getTitleText(context));

            // Replace the first '>' with '?'
            for(int i = 0; i < ssb.length(); i++) {
                // Only the first '>' is swapped, so the first mode's title stands for the whole
                // group with a placeholder operator; for example, a title "a>b>c" becomes "a?b>c".
                if(ssb.charAt(i) == '>') {
                    ssb.replace(i, i + 1, "?");
                    // replace keeps the length the same, and break stops after one swap.
                    break;
                }
            }

            h.nameView.setText(ssb);
            // The description comes from the first mode and is set even when empty, unlike in the
            // single-entry branch.
            h.descriptionView.setText(group.get(0).getDescription(context));
        }
    }

    /**
     * Replaces any earlier listener; passing null makes later clicks do nothing.
     */
    public void setListener(CatalogListener listener) {
        this.listener = listener;
    }



    @Override
    public int getItemViewType(int position) {
        LinkedList<CalcType> group = groups.get(position);
        // A group of exactly one mode gets TYPE_SINGLE; any larger group gets TYPE_GROUP.
        if(group.size() == 1) {
            return TYPE_SINGLE;
        }else{
            return TYPE_GROUP;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch(viewType) {
            case TYPE_SINGLE:
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                v = inflater.inflate
                        (R.layout.ptapmqqjf_mqfevxhrkldlkndxlifvhbta_skzeugyawrzdlgd_vr, parent, false);
                return new DocumentViewHolder(v);
            // default falls through to the group layout, so any unknown view type also gets a
            // ComparisonViewHolder.
            case TYPE_GROUP:
            default:
                v = inflater.inflate
                        (R.layout.eoiixlxxs_ytxkiilannrruvlfpzxz_zapbvonqtpbhfjofvpxskd, parent, false);
                return new ComparisonViewHolder(v);


        }

    }

    /**
     * Views of a single entry with its documentation button.
     *
     */
    static class DocumentViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView descriptionView;
        final View rootView;
        final View documentButton;
        DocumentViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once here, so binding does not search the row's tree on every
            // bind.
            nameView = (TextView)itemView.findViewById(R.id.txt_name);
            descriptionView = (TextView)itemView.findViewById(R.id.txt_description);
            rootView = itemView.findViewById(R.id.root_view);
            documentButton = itemView.findViewById(R.id.btn_document);
        }

        /**
         * All three return null and read no state.
         */
        private NoSuchMethodError lookupError() { return null;}
        private IllegalThreadStateException findThreadIssue() { return null;}
        public CharArrayWriter createWriter() { return null;}

    }

    /**
     * Views of a group of comparison entries, one button per operator.
     *
     */

    static class ComparisonViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView descriptionView;
        View lessButton;
        View lessEqualButton;
        View greaterButton;
        View greaterEqualButton;
        protected ByteArrayInputStream byteStream;

        List<View> operatorButtons;
        ComparisonViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.txt_name);
            descriptionView = (TextView)itemView.findViewById(R.id.txt_description);
            lessButton = itemView.findViewById(R.id.btn_less);
            lessEqualButton = itemView.findViewById(R.id.btn_less_equal);
            greaterButton = itemView.findViewById(R.id.btn_greater);
            greaterEqualButton = itemView.findViewById(R.id.btn_greater_equal);
            // This order fixes which group index each button selects in onBindViewHolder: greater
            // 0, less 1, greater-or-equal 2, less-or-equal 3.
            operatorButtons = Arrays.asList(greaterButton, lessButton, greaterEqualButton, lessEqualButton);
        }

        protected UnsupportedEncodingException encodingError;
        /**
         * Both helpers return null; lastBufferError does not read bufferError.
         */
        private RoundingMode resolveRounding() {
            return null;
        }

        private ReadOnlyBufferException bufferError;
        public ReadOnlyBufferException lastBufferError() {
            return null;
        }

    }

}
