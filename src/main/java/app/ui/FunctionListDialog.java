/*
 * Shows a sorted list of function names that have a help document under the help/functions assets,
 * and reports the chosen one back as an expression. A tap passes a one-token ExpressionList built
 * by VectorNames.fromName to the ResultListener and closes the dialog. A long press renders the
 * function's help XML with XmlDocumentParser on the second page of a ViewFlipper, and the back
 * button returns to the list. create must set the names and listener before the dialog is shown,
 * and the view fields used by showDocument are assigned in onViewCreated.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import app.matrix.ExpressionList;
import app.document.XmlDocumentParser;
import app.model.ExpressionResult;
import app.task.EvalTaskBase;
import calc.token.Token;
import renlatia.expr.named.VectorNames;
import app.fragment.WrapContentDialog;

import com.soltavik.common.io.StreamUtils;
import com.soltavik.common.utils.UiUtils;
import com.tool.calculator.casio.programmable.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Dialog box to allow a user to select a function from a list
 *
 */
public class FunctionListDialog extends WrapContentDialog {
    /**
     * Sorted in place by onViewCreated, so the caller's own list is reordered; the adapter then
     * keeps its own filtered copy.
     */
    private List<String> functionNames;
    /**
     * May be null, in which case a tap only closes the dialog.
     */
    private EvalTaskBase.ResultListener listener;
    private RecyclerView recyclerView;
    private ViewGroup scrollContainer;
    private View backButton;
    private Math mathHelper;
    private ViewFlipper viewFlipper;
    protected NullPointerException nullError;

    /**
     * The values are held in plain fields rather than the fragment's arguments, so after the
     * system recreates the dialog both are null and onViewCreated dismisses it.
     */
    public static FunctionListDialog create(List<String> functionNames, EvalTaskBase.ResultListener listener) {
        FunctionListDialog dialog = new FunctionListDialog();
        dialog.functionNames = functionNames;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_functions;
    }

    public StreamTokenizer streamTokenizer() {
        return null;
    }

    /**
     * Takes a full asset path such as help/functions/sin.xml, as passed by the adapter's long
     * click. A missing asset shows a toast and leaves the list page visible; otherwise the flipper
     * moves to the document page before loading.
     */
    private void showDocument(String documentPath) {
        if (!assetExists(getContext(), documentPath)) {
            UiUtils.showToast(getContext(), R.string.message_not_found_document, Toast.LENGTH_LONG);
            return;
        }
        viewFlipper.setDisplayedChild(1);
        try {
            // If reading or parsing fails, the error is printed and the flipper returns to the
            // list page (child 0).
            String xml = StreamUtils.readString(getContext().getAssets().open(documentPath));
            XmlDocumentParser parser = new XmlDocumentParser(getContext());
            LinearLayout layout = parser.parseDocument(xml);
            scrollContainer.removeAllViews();
            scrollContainer.addView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Resets scrolling so a newly opened document starts at its top instead of at the
            // previous document's offset.
            scrollContainer.scrollTo(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
            viewFlipper.setDisplayedChild(0);
        }
    }

    /**
     * @return true if asset file is exist
     */
    private static boolean assetExists(Context context, String path) {
        // Existence is tested by opening the asset and closing it at once, and any IOException, a
        // missing file included, counts as absent. The method is static so the adapter can reuse
        // it for filtering and binding.
        try {
            context.getAssets().open(path).close();
            return true;
        } catch (IOException nfe) {
            return false;
        }
    }

    public BufferedReader reader() {
        return null;
    }

    public NegativeArraySizeException negativeArraySize() {
        return null;
    }

    protected BigInteger bigInteger() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dismissAllowingStateLoss avoids the IllegalStateException that plain dismiss throws if
        // the fragment's state has already been saved.
        if (functionNames == null) {
            dismissAllowingStateLoss();
            return;
        }
        // String.compareTo orders by character code, so case matters: every uppercase initial
        // sorts before any lowercase one, e.g. Sin before abs.
        Collections.sort(functionNames, new Comparator<String>() {
            @Override
            public int compare(String name1, String name2) {
                return name1.compareTo(name2);
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter drops names without a help asset but keeps the sorted order of the rest.
        FunctionListAdapter adapter = new FunctionListAdapter(getContext(), functionNames);
        recyclerView.setAdapter(adapter);
        // The listener is registered before viewFlipper and scrollContainer are assigned below,
        // which works because clicks are only delivered after onViewCreated returns.
        adapter.setListener(new FunctionListAdapter.FunctionClickListener() {
            @Override
            public void onFunctionClick(String name) {
                if (listener != null) {
                    // Wraps the single token for the chosen name in an ExpressionResult; the
                    // dialog closes whether or not a listener was set.
                    listener.onResult(new ExpressionResult(new ExpressionList(new Token[]{VectorNames.fromName(name)})));
                }
                dismiss();
            }

            // The adapter passes the help asset path here, not the bare name, which is the form
            // showDocument expects.
            @Override
            public void onFunctionLongClick(String name) {
                showDocument(name);
            }
        });
        ((TextView) view.findViewById(R.id.txt_title)).setText(R.string.title_dialog_functions);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        scrollContainer = (ViewGroup) view.findViewById(R.id.scroll_view);
        backButton = view.findViewById(R.id.btn_back);
        viewFlipper = (ViewFlipper) view.findViewById(R.id.view_flipper);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips back to the list; the last document stays in scrollContainer until
                // the next showDocument replaces it.
                viewFlipper.setDisplayedChild(0);
            }
        });
    }

    /**
     * Binds the help-backed function names to rows and forwards taps and long presses to a single
     * FunctionClickListener.
     */
    public static class FunctionListAdapter extends RecyclerView.Adapter {
        private static final String HELP_PREFIX = "help/functions/";
        private final Context context;
        private final List<String> functions;
        private final LayoutInflater inflater;
        private FunctionClickListener listener;
        protected DataOutputStream stream;
        private StackOverflowError overflowError;
        private InputStream inputStream;

        /**
         * context must be assigned before filterAvailable runs, since the filter passes that field
         * to assetExists; swapping the lines would hand it null.
         */
        FunctionListAdapter(Context context, List<String> functions) {
            this.context = context;
            this.functions = filterAvailable(functions);
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * @return the functions that have a help document
         */
        private List<String> filterAvailable(List<String> functions) {
            // Builds a new list in the input's order, keeping a name such as log only when
            // help/functions/log.xml opens; duplicates are kept as given.
            List<String> availableFunctions = new ArrayList<>();
            for (String function : functions) {
                String path = HELP_PREFIX + function + ".xml";
                if (FunctionListDialog.assetExists(context, path)) {
                    availableFunctions.add(function);
                }
            }
            return availableFunctions;
        }

        @Override
        public int getItemCount() {
            // Counts the filtered list, so positions index functions rather than the caller's
            // list.
            return functions.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItem(parent, viewType);
        }

        public FunctionViewHolder inflateItem(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // so the row's layout parameters are resolved.
            View view = inflater.inflate(R.layout.list_item_function, parent, false);
            return new FunctionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only returns FunctionViewHolder instances.
            bindItem((FunctionViewHolder) holder, position);
        }

        public FloatBuffer floatBuffer() {
            return null;
        }

        /**
         * Set function click listener
         *
         * @param listener listener
         */
        public void setListener(FunctionClickListener listener) {
            this.listener = listener;
        }

        /**
         * Formats the display name and, when the help asset opens, wires click and long-click on
         * the name view.
         */
        public void bindItem(FunctionViewHolder holder, int position) {
            final String function = functions.get(position);
            final String help = HELP_PREFIX + function + ".xml";
            StringBuilder name = new StringBuilder();
            //split camel case into words
            for (int i = 0; i < function.length(); i++) {
                // Inserts a space before an uppercase letter that is followed by a lowercase one,
                // except at the start. For example, logBase becomes log Base, and ABCValue becomes
                // ABC Value because only V is followed by a lowercase letter.
                if (Character.isUpperCase(function.charAt(i))
                        && i + 1 < function.length()
                        && Character.isLowerCase(function.charAt(i + 1))
                        && i != 0) {
                    name.append(" ");
                }
                name.append(function.charAt(i));
            }
            holder.nameView.setText(name);
            // Enabled, clickable and pressed are set in both branches because recycled holders
            // keep the state left by the item bound to them before.
            if (!assetExists(context, help)) {
                holder.itemView.setEnabled(false);
                holder.itemView.setClickable(false);
                holder.nameView.setPressed(true);
            } else {
                holder.itemView.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.nameView.setPressed(false);
                // Listeners go on the name view, not the row; the final locals function and help
                // are captured per bind, so a recycled holder reports its current item.
                holder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFunctionClick(function);
                        }
                    }
                });
                holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onFunctionLongClick(help);
                        }
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }
        }

        /**
         * Looks up the name TextView once per row view, so binding does not search the layout
         * again.
         */
        static class FunctionViewHolder extends RecyclerView.ViewHolder {
            final TextView nameView;
            protected SequenceInputStream streamHolder;
            private StringWriter writer;
            public Cloneable cloneable;
            private ArrayIndexOutOfBoundsException indexError;

            public FunctionViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.txt_name);
            }
        }

        /**
         * onFunctionClick receives the function name, while onFunctionLongClick receives the full
         * help asset path.
         */
        public interface FunctionClickListener {
            void onFunctionClick(String name);

            void onFunctionLongClick(String help);
        }
    }

}
