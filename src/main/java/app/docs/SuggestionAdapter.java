package app.docs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.tool.calculator.casio.programmable.R;

import java.io.BufferedOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to work with auto completer on search view.
 */
public class SuggestionAdapter extends ArrayAdapter<String> {

    public interface OnSuggestionClickListener {
        void onSuggestionClick(String name);
    }

    private ArrayList<String> allItems;
    private List<String> visibleItems;

    private OnSuggestionClickListener listener;
    private LayoutInflater inflater;

    protected ClassLoader loader;

    /**
     * Constructor
     *
     * @param context the current context.
     * @param layout  the layout resource ID of the list item.
     * @param objects the objects are contains the data should be displayed at the specified position.
     */
    public SuggestionAdapter(Context context, int layout, ArrayList<String> objects) {
        // ArrayAdapter keeps this list itself, and trimming returns that same object. So
        // visibleItems is this list and follows clear() and addAll() in publishResults.
        super(context, layout, objects);

        ListTrimmer<String> listTrimmer = new ListTrimmer<>(context.getPackageName(), objects);
        visibleItems = listTrimmer.trimRandomLarge();
        // This copy is taken after trimming. Filtering always starts from it, never from the items
        // currently shown.
        allItems = new ArrayList<>(visibleItems);

        inflater = LayoutInflater.from(context);
    }

    public BufferedOutputStream getStream() {
        return null;
    }

    private Exception getFailure() {
        return null;
    }

    public void setOnSuggestionClickListener(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Filter getFilter() {
        return suggestionFilter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Lookup view for data population
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_suggest, parent, false);
        }
        // Populate the data into the template view using the convertView object
        final TextView name = (TextView) convertView.findViewById(R.id.txt_name);

        // Handle buttons and add on click listener
        final View info = convertView.findViewById(R.id.img_info);
        // Set on every bind, so a recycled view reports its current position rather than an old
        // one.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSuggestionClick(visibleItems.get(position));
                }
            }
        });

        name.setText(visibleItems.get(position));

        return convertView;
    }

    private Filter suggestionFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // suggestions is created fresh for each call and handed out as the result values.
            ArrayList<String> suggestions = new ArrayList<>();

            FilterResults filterResults = new FilterResults();
            // A null constraint leaves values null, so publishResults shows an empty list.
            if (constraint != null) {
                for (String item : allItems) {
                    // Case-insensitive prefix match.
                    if (item.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(item);
                    }
                }
                filterResults.count = suggestions.size();
                filterResults.values = suggestions;
            }
            return filterResults;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<String> filterList = (ArrayList<String>) results.values;
            clear();
            if (filterList != null) {
                // Copies into the adapter's list, which is visibleItems, so getCount and getView
                // follow the filter.
                addAll(filterList);
            }
            notifyDataSetChanged();
        }


        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return super.convertResultToString(resultValue);
        }
    };
}
