/*
 * Shows a two-column grid of conversion commands read from a raw JSON resource. Tapping one
 * reports a one-token expression to this fragment, which dismisses itself and then tells its own
 * listener. newInstance can store a postfix expression in the arguments as a string tagged "JSON".
 * The "more" button parses that string back into the static ConversionActivity.expression before
 * it starts that activity.
 */
package app.ui.converter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import app.pair.error.ExpressionArray;
import app.pair.error.ExpressionReader;
import app.pair.error.PairException;
import app.model.CalcResult;
import app.model.ExpressionResult;
import app.task.EvalTaskBase.ResultListener;
import calc.token.Token;
import math.expr.conversion.ConversionCommand;
import app.fragment.BaseInflateFragment;
import app.serial.TokenParser;
import app.serial.TokenWriter;

import com.soltavik.common.io.StreamUtils;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.conversion.ConversionActivity;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.util.ArrayList;

public class ConversionFragment extends BaseInflateFragment implements ResultListener {
    private ResultListener listener;
    private StringBuffer expressionBuffer;

    /**
     * The expression is written by TokenWriter into an ObjectMap, and ExpressionReader's toString
     * turns it into the stored string. If any step throws, the trace is printed and neither key is
     * stored. The fragment is still returned, and the "more" button then leaves the static
     * expression as it was.
     */
    public static ConversionFragment newInstance(ResultListener listener, ExpressionList postfix) {
        Bundle args = new Bundle();
        if (postfix != null) {
            try {
                ObjectMap readWriter = new ObjectMap();
                new TokenWriter().write(postfix, readWriter);
                args.putString("EXTRA_EXPRESSION_STRING", new ExpressionReader(readWriter).toString());
                // The "more" handler acts on the string only when this tag equals "JSON".
                args.putString("EXTRA_EXPRESSION_TYPE", "JSON");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ConversionFragment fragment = new ConversionFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        ConversionAdapter adapter = new ConversionAdapter(getContext());
        // The adapter reports to this fragment rather than to the outer listener, so onResult can
        // dismiss before forwarding.
        adapter.setListener(ConversionFragment.this);
        recyclerView.setAdapter(adapter);

        View btnMore = view.findViewById(R.id.btn_more);
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Bundle arguments = getArguments();
                    if (arguments != null) {
                        // If either value is missing or the tag is not "JSON",
                        // ConversionActivity.expression keeps any earlier value, and the activity
                        // is still started.
                        String expressionType = arguments.getString("EXTRA_EXPRESSION_TYPE");
                        String expressionString = arguments.getString("EXTRA_EXPRESSION_STRING");
                        if (expressionType != null && expressionString != null) {
                            if (expressionType.equals("JSON")) {
                                // Hand the serialized expression over to the conversion screen
                                try {
                                    ConversionActivity.expression = new TokenParser()
                                            .parse(new ExpressionReader(expressionString).read());
                                } catch (PairException e) {
                                    // A parse failure also leaves the static field unchanged, and
                                    // the activity is still launched.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // The request code is 0. Because the activity starts it, the result is
                    // delivered to the activity's onActivityResult.
                    Intent intent = new Intent(activity, ConversionActivity.class);
                    activity.startActivityForResult(intent, 0);
                }
            }
        });
    }

    @Override
    public void onResult(CalcResult result) {
        // dismiss() runs before the listener hears of the result. The field is copied to a local so the
        // null check and the call use the same reference.
        dismiss();
        ResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(result);
        }
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fje_jyiojnvtrqbkuzrqogkixqidzrjpsvujsfacgefjuriyiiyps;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Items are read once, in the constructor, so the grid's contents are fixed for the life of
     * the adapter.
     */
    static class ConversionAdapter extends RecyclerView.Adapter<ConversionAdapter.ConversionViewHolder> {
        private final ArrayList<ConversionCommand> items;
        private final LayoutInflater inflater;
        /**
         * A row click calls this with no null check, so it has to be set before the first click.
         */
        private ResultListener clickListener;

        ConversionAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            items = loadItems(context.getResources());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ConversionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = inflater.inflate(R.layout.zmp_aqdisenttmhyqmxyvsasrzpwpghhqakqauvgtqdgwosufxlzn,
                    parent, false);
            return new ConversionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ConversionViewHolder holder, int position) {
            // Each time a holder is reused, it gets a new click handler bound to the command at
            // its current position.
            holder.bind(items.get(position), clickListener);
        }

        public void setListener(ResultListener listener) {
            this.clickListener = listener;
        }

        /**
         * Each object in the "data" array becomes a ConversionCommand through fromReader. On an IO
         * or parse failure, the list built so far is returned, which may be empty but is never
         * null.
         */
        ArrayList<ConversionCommand> loadItems(Resources resources) {
            ArrayList<ConversionCommand> temp = new ArrayList<>();
            try {
                String json = StreamUtils.readString(resources.openRawResource(R.raw.metric_conversion));
                ExpressionReader reader = new ExpressionReader(json);
                ExpressionArray data = reader.getArray("data");
                for (int i = 0; i < data.length(); i++) {
                    ExpressionReader jsonObject = data.getObject(i);
                    ConversionCommand item = ConversionCommand.fromReader(jsonObject);
                    temp.add(item);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (PairException e) {
                e.printStackTrace();
            }
            return temp;
        }

        /**
         * This returns null.
         */
        protected ClassLoader fetchLoader() {
            return null;
        }

        /**
         * This returns null.
         */
        protected Short fetchShort() {
            return null;
        }

        static class ConversionViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView numberView;
            private final View rootView;

            public ConversionViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.txt_name);
                numberView = (TextView) itemView.findViewById(R.id.txt_number);
                rootView = itemView.findViewById(R.id.root);
            }

            /**
             * Text and the click handler are replaced on every bind, so a recycled view never
             * keeps an earlier command.
             */
            public void bind(final ConversionCommand command, final ResultListener listener) {
                nameView.setText(command.getName());
                // Adds a colon after the number, for example "3:" when getOrder() gives 3.
                numberView.setText(String.format("%s:", command.getOrder()));
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ConversionCommand is a Token, so the expression holds just this one
                        // command. For example, tapping a row yields a list of length 1.
                        ExpressionList postfix = new ExpressionList(new Token[]{command});
                        listener.onResult(new ExpressionResult(postfix));
                    }
                });
            }

            /**
             * This returns null.
             */
            protected InterruptedException provideInterrupt() {
                return null;
            }

            /**
             * This returns null.
             */
            public InvalidClassException provideInvalidClass() {
                return null;
            }

            /**
             * This returns null.
             */
            protected ExceptionInInitializerError provideInitError() {
                return null;
            }

            /**
             * This returns null.
             */
            public Double provideValue() {
                return null;
            }

            private InterruptedIOException pending;
        }
    }
}
