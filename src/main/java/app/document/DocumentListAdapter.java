/*
 * Binds a list of search items to RecyclerView rows that show a numbered title and an optional
 * description, and supplies first-letter section labels for the fast-scroll bubble. Row taps go to
 * an OnItemClickListener, which receives the item's link when it has one and the item itself
 * otherwise. The adapter keeps the list passed to its constructor and refills that same list in
 * replaceItems, so the caller's list changes too.
 */
package app.document;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.tool.calculator.casio.programmable.R;

import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.FileReader;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class DocumentListAdapter extends RecyclerView.Adapter
        implements FastScrollRecyclerView.SectionedAdapter {
    private final ArrayList<SearchItem> items;
    private OnItemClickListener listener;

    public DocumentListAdapter(ArrayList<SearchItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches row views itself.
     */
    public DocumentViewHolder createDocumentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_document, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((DocumentListAdapter.DocumentViewHolder) holder, position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(final DocumentViewHolder holder, int position) {
        SearchItem item = items.get(position);
        // Numbering is one-based: the row at position 0 shows "1. " before its title.
        String prefix = (position + 1) + ". ";
        holder.titleView.setText(prefix + item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read again at tap time rather than taken from the bound
                    // position, since rows can move after binding; NO_POSITION means the row is
                    // being removed or the data is mid-refresh, so the tap is dropped.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    SearchItem searchItem = items.get(adapterPosition);
                    if (searchItem.getLink() != null) {
                        listener.onLinkClick(searchItem.getLink());
                    } else {
                        listener.onItemClick(searchItem);
                    }
                }
            }
        });
        // Views are recycled, so visibility is set in both branches; otherwise a row that once hid
        // its description would stay hidden for a later item that has one.
        if (item.getDescription() == null) {
            holder.descView.setVisibility(View.GONE);
        } else {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(item.getDescription());
        }
    }

    /**
     * Clears and refills the same list object rather than replacing it, then redraws every row
     * because no finer change notification is given.
     */
    public void replaceItems(List<SearchItem> newItems) {
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createDocumentViewHolder(viewGroup, i);
    }

    protected Long getLongValue() {
        return null;
    }

    @Override
    public String getSectionName(int i) {
        // Shows the title's first character, which requires every title to be non-null and
        // non-empty.
        return items.get(i).getTitle().substring(0, 1);
    }

    public ByteOrder getByteOrder() {
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(SearchItem item);

        void onLinkClick(String link);
    }

    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        final TextView descView;

        DocumentViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            descView = (TextView) itemView.findViewById(R.id.txt_desc);
        }

        private CharArrayWriter getCharWriter() {
            return null;
        }

        private DataInputStream getDataInput() {
            return null;
        }

        public ThreadDeath getThreadDeath() {
            return null;
        }

        protected FileReader getFileReader() {
            return null;
        }
    }
}
