/*
 * Binds a list of plottables to the rows of a RecyclerView editor. The adapter keeps the list it
 * is given rather than a copy, so addItem and the delete button change the caller's list directly.
 * Each ViewHolder is tied to one plottable at a time, and its two FieldWatchers push every edit
 * back to it through apply. The binding flag keeps the text that bind itself writes from being
 * sent back. A newly added plottable is remembered until its row binds, and then its first field
 * takes the focus.
 */
package app.graph.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import graph.function.CartesianFunction;
import graph.function.ImplicitFunction;
import graph.function.ParametricFunction;
import graph.function.Plottable;
import graph.function.PointPlot;
import graph.function.PolarFunction;

import com.tool.calculator.casio.programmable.R;

import java.util.List;

/**
 * The rows of the graph document editor, one per plottable: its colour, one or two fields for its
 * text (a point's two coordinates) and a delete button. Every change of a field goes to the
 * plottable at once; text the plottable refuses shows its message on the field.
 */
public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.ViewHolder> {
    /**
     * Shared with the caller; an index in this list is the adapter position of its row.
     */
    private final List<Plottable> items;
    /**
     * The row just added, whose first field takes the focus once it shows.
     */
    private Plottable added;

    public FunctionAdapter(List<Plottable> items) {
        this.items = items;
    }

    public List<Plottable> getItems() {
        return items;
    }

    /**
     * With 3 items the new one lands at index 3, which is size() - 1 after the add and the
     * position reported to the RecyclerView.
     */
    public void addItem(Plottable item) {
        items.add(item);
        added = item;
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_graph_function, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
        // The check compares references, so it matches only that same plottable object. Clearing
        // added on the first bind keeps later rebinds of the row from taking the focus again. The
        // request is posted, so it runs later on the UI thread rather than during binding.
        if (items.get(position) == added) {
            added = null;
            final EditText input = holder.input1;
            input.post(new Runnable() {
                @Override
                public void run() {
                    input.requestFocus();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the plottable currently shown in item; binding is true only while bind() fills the
     * fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final View colorView;
        private final TextView label1;
        private final TextView label2;
        private final EditText input1;
        private final EditText input2;
        private Plottable item;
        private boolean binding;

        ViewHolder(View view) {
            super(view);
            colorView = view.findViewById(R.id.graph_function_color);
            label1 = (TextView) view.findViewById(R.id.graph_function_label1);
            label2 = (TextView) view.findViewById(R.id.graph_function_label2);
            input1 = (EditText) view.findViewById(R.id.graph_function_input1);
            input2 = (EditText) view.findViewById(R.id.graph_function_input2);
            input1.addTextChangedListener(new FieldWatcher(input1, 1));
            input2.addTextChangedListener(new FieldWatcher(input2, 2));
            // getAdapterPosition is NO_POSITION when the row has no current place in the adapter,
            // so a click then is ignored instead of removing the wrong index.
            view.findViewById(R.id.graph_function_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        items.remove(position);
                        notifyItemRemoved(position);
                    }
                }
            });
        }

        /**
         * A holder can be reused for another plottable, so stale errors are cleared here. Setting
         * binding first makes the setText calls in showField, which fire afterTextChanged, skip
         * apply.
         */
        void bind(Plottable item) {
            this.item = item;
            binding = true;
            colorView.setBackgroundColor(item.getColor2());
            input1.setError(null);
            input2.setError(null);
            if (item instanceof CartesianFunction) {
                show("f(x) =", ((CartesianFunction) item).getExpression(), null, null, false);
            } else if (item instanceof PolarFunction) {
                show("r(t) =", ((PolarFunction) item).getExpression(), null, null, false);
            } else if (item instanceof ParametricFunction) {
                ParametricFunction function = (ParametricFunction) item;
                show("x(t) =", function.getFunctionXString(), "y(t) =", function.getFunctionYString(), false);
            } else if (item instanceof ImplicitFunction) {
                // An empty label still shows the field, because only a null label hides it.
                show("", ((ImplicitFunction) item).getFunctionString(), null, null, false);
            } else if (item instanceof PointPlot) {
                PointPlot point = (PointPlot) item;
                // A missing coordinate shows as an empty field rather than the text "null".
                show("x =", point.getX() == null ? "" : String.valueOf(point.getX()),
                        "y =", point.getY() == null ? "" : String.valueOf(point.getY()), true);
            } else {
                // A plottable of any other type hides both fields.
                show(null, null, null, null, false);
            }
            binding = false;
        }

        /**
         * A null label hides its field.
         */
        private void show(String text1, String value1, String text2, String value2, boolean number) {
            // Point coordinates get a signed decimal number keyboard. Expressions get plain text
            // with suggestions turned off.
            int type = number
                    ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            showField(label1, input1, text1, value1, type);
            showField(label2, input2, text2, value2, type);
        }

        private void showField(TextView label, EditText input, String text, String value, int type) {
            // A hidden field still has its text and input type set, so it holds no leftover value
            // from an earlier row.
            int visibility = text == null ? View.GONE : View.VISIBLE;
            label.setVisibility(visibility);
            input.setVisibility(visibility);
            label.setText(text);
            input.setInputType(type);
            input.setText(value == null ? "" : value);
        }

        /**
         * Gives the text of field 1 or 2 to the plottable of this row.
         */
        private void apply(int field, String text) {
            // Field 2 is shown only for parametric functions and points, so the other types ignore
            // the field number. For a point, Double.parseDouble throws NumberFormatException on
            // empty or partial text such as "-". That is a RuntimeException, which the watcher
            // catches.
            if (item instanceof CartesianFunction) {
                ((CartesianFunction) item).setExpression(text);
            } else if (item instanceof PolarFunction) {
                ((PolarFunction) item).setFunction(text);
            } else if (item instanceof ParametricFunction) {
                if (field == 1) {
                    ((ParametricFunction) item).setFunctionX(text);
                } else {
                    ((ParametricFunction) item).setFunctionY(text);
                }
            } else if (item instanceof ImplicitFunction) {
                ((ImplicitFunction) item).setFunction(text);
            } else if (item instanceof PointPlot) {
                if (field == 1) {
                    ((PointPlot) item).setX(Double.parseDouble(text));
                } else {
                    ((PointPlot) item).setY(Double.parseDouble(text));
                }
            }
        }

        private class FieldWatcher implements TextWatcher {
            private final EditText input;
            private final int field;

            FieldWatcher(EditText input, int field) {
                this.input = input;
                this.field = field;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made by bind(), or made before any plottable is bound, are not applied.
                if (binding || item == null) {
                    return;
                }
                // Any RuntimeException from the setter becomes the field's error text, and a
                // successful edit clears it. A null message leaves no error shown.
                try {
                    apply(field, s.toString());
                    input.setError(null);
                } catch (RuntimeException e) {
                    input.setError(e.getMessage());
                }
            }
        }
    }
}
