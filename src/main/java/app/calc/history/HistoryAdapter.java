/*
 * Feeds a RecyclerView with two kinds of rows taken from one list of HistoryItem objects. Each
 * item's viewType picks the row: 1 inflates a feature row with title, optional summary, optional
 * action button and an image, and 2 inflates an expression row with two ResultView displays.
 * Feature row images come from a file under the app's files directory; when that file is missing,
 * it is downloaded from Firebase Storage into the same relative path, and later binds read it
 * locally. Expression rows parse the item's display text on the UI thread and evaluate the
 * expression on an AsyncTask, then show the result tokens. Action buttons forward the item's
 * Intent to whatever OnIntentListener is set at click time.
 */
package app.calc.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.codec.ByteUtils;
import app.formula.MathEvaluator;
import app.engine.rules.SymbolicSource;
import expr.config.AngleUnit;
import expr.config.CalculateType;
import expr.config.ComplexMode;
import expr.config.EvaluateConfig;
import app.model.CalcResult;
import app.matrix.ExpressionList;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.squareup.picasso.Picasso;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.ResultView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Bucket address given to FirebaseStorage.getInstance when a feature image has to be
     * downloaded.
     */
    public static final String STORAGE_URL = ByteUtils.decryptString("");
    private final LayoutInflater inflater;
    /**
     * Kept by reference, not copied, so every count, type and bind call reads the caller's current
     * list.
     */
    private ArrayList<HistoryItem> items;
    private HistoryAdapter.OnIntentListener listener;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> types) {
        this.inflater = LayoutInflater.from(context);
        this.items = types;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryAdapter.ItemViewHolder) {
            // Only feature rows fetch the item and wire the action button; expression rows are
            // cast straight to ExpressionItem, which holds as long as viewType 2 is set only by
            // ExpressionItem.
            final HistoryItem item = this.items.get(position);
            final HistoryAdapter.ItemViewHolder itemViewHolder = (HistoryAdapter.ItemViewHolder) holder;
            itemViewHolder.bind(position, item);
            // The button appears only for items carrying an Intent.
            if (item.getIntent() != null) {
                itemViewHolder.actionButton.setVisibility(View.VISIBLE);
                itemViewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when the click happens, not when the row is bound,
                        // so setting it after binding still works, and clicks are dropped while it
                        // is null.
                        if (HistoryAdapter.this.listener != null) {
                            Intent intent = item.getIntent();
                            HistoryAdapter.this.listener.onIntent(intent);
                        }

                    }
                });
            } else {
                // Hiding with GONE also removes the button's space from the row layout.
                itemViewHolder.actionButton.setVisibility(View.GONE);
            }
        } else if (holder instanceof HistoryAdapter.ExpressionViewHolder) {
            (
                    (HistoryAdapter.ExpressionViewHolder) holder).bind(position, (ExpressionItem) this.items.get(position)
            );
        }

    }

    public void setOnIntentListener(HistoryAdapter.OnIntentListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item decides its own row type: 1 by default for HistoryItem and 2 for
        // ExpressionItem, which onCreateViewHolder turns into a layout.
        return this.items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Only types 1 and 2 have layouts; any other viewType on an item makes row creation throw.
        switch (viewType) {
            case 1:
                view = this.inflater.inflate(R.layout.list_item_feature, parent, false);
                return new HistoryAdapter.ItemViewHolder(view);
            case 2:
                view = this.inflater.inflate(R.layout.list_item_expression, parent, false);
                return new HistoryAdapter.ExpressionViewHolder(view);
            default:
                throw new RuntimeException("Type unexpected " + viewType);
        }
    }

    /**
     * History entry shown as an expression row: the parsed displayFormat fills the input display
     * and expression is evaluated for the output display.
     */
    public static class ExpressionItem extends HistoryAdapter.HistoryItem {
        public final SymbolicSource expression;
        public final String displayFormat;

        public ExpressionItem(String title, SymbolicSource expression, String displayFormat) {
            super(title);
            this.expression = expression;
            this.displayFormat = displayFormat;
            // Set after super so it replaces the default of 1 that HistoryItem gives every item.
            this.viewType = 2;
        }
    }

    public interface OnIntentListener {
        void onIntent(Intent intent);
    }

    /**
     * Holds the views of a feature row, looked up once when the row view is inflated.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView summaryView;
        final View actionButton;
        final ImageView imageView;

        ItemViewHolder(View view) {
            super(view);
            // These holders are never reused for another position, so each bind works on a fresh
            // view and nothing bound earlier carries over.
            this.setIsRecyclable(false);
            this.titleView = (TextView) view.findViewById(R.id.txt_title);
            this.summaryView = (TextView) view.findViewById(R.id.txt_summary);
            this.actionButton = view.findViewById(R.id.btn_action);
            this.imageView = (ImageView) view.findViewById(R.id.image_view);
        }

        /**
         * Shows the item's image, reading a local copy when present and downloading it otherwise;
         * items with no subtitle get no image.
         */
        private void loadImage(HistoryItem item) {
            // Cleared first so the row stays blank until a file loads, including when there is no
            // subtitle.
            this.imageView.setImageDrawable(null);
            if (item.getSubtitle() != null) {
                String subtitle = item.getSubtitle();
                // The subtitle is the file name at both ends: remote
                // images/premium_features/<subtitle> and local
                // <filesDir>/images/premium_features/<subtitle>.
                StorageReference reference = FirebaseStorage.getInstance(HistoryAdapter.STORAGE_URL).getReference()
                        .child("images").child("premium_features").child(subtitle);
                final File file = new File(this.imageView.getContext().getFilesDir(), "images/premium_features/" + subtitle);
                if (file.exists()) {
                    try {
                        // Returning here skips the download; if Picasso throws, control falls
                        // through and the file is fetched again.
                        Picasso.get().load(file).into(this.imageView);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Creates the local folder so the download has a directory to write into.
                file.getParentFile().mkdirs();
                reference.getFile(file).addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                        // The completion callback also runs after a failed download, so the file's
                        // existence is checked before it is shown.
                        if (file.exists()) {
                            try {
                                Picasso.get().load(file).into(HistoryAdapter.ItemViewHolder.this.imageView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Deleting a partly written file keeps the next bind from treating it as a
                        // cached image and loading it.
                        file.delete();
                    }
                });
            }
        }

        @SuppressLint({""})
        void bind(int position, HistoryItem item) {
            // Rows are numbered from 1, so position 0 with title "Sine" reads "1. Sine".
            this.titleView.setText(position + 1 + ". " + item.title);
            if (item.getSummary() != null) {
                this.summaryView.setVisibility(View.VISIBLE);
                this.summaryView.setText(item.getSummary());
            } else {
                this.summaryView.setVisibility(View.GONE);
            }

            this.loadImage(item);
        }
    }

    /**
     * Holds the views of an expression row: a title, a display for the parsed input and one for
     * the evaluated result.
     */
    static class ExpressionViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;

        final ResultView inputDisplay;

        final ResultView outputDisplay;

        ExpressionViewHolder(View view) {
            super(view);
            this.setIsRecyclable(false);
            this.titleView = (TextView) view.findViewById(R.id.txt_title);
            this.inputDisplay = (ResultView) view.findViewById(R.id.display_input);
            this.outputDisplay = (ResultView) view.findViewById(R.id.display_output);
        }

        @SuppressLint({""})
        void bind(int position, ExpressionItem item) {
            this.titleView.setText(position + 1 + ". " + item.title);
            // The same parsed token list is shown as the input and handed to CalcTask as what gets
            // evaluated.
            ExpressionList inputTokens = MathEvaluator.parse(item.displayFormat);
            this.inputDisplay.setTokens(inputTokens);
            (new HistoryAdapter.ExpressionViewHolder.CalcTask(this.outputDisplay, item.expression, inputTokens)).execute(new Void[0]);
        }

        /**
         * Evaluates an expression off the UI thread; doInBackground forwards to compute and
         * onPostExecute forwards to deliverResult.
         */
        private static class CalcTask extends AsyncTask {
            /**
             * A weak reference, so a task still running does not keep the row's display in memory.
             */
            private final WeakReference<ResultView> displayRef;
            private final SymbolicSource calculator;
            /**
             * Despite its name, this holds the parsed input tokens, passed as the first argument
             * to evaluate.
             */
            private final ExpressionList settings;

            CalcTask(ResultView calcView, SymbolicSource calculator, ExpressionList settings) {
                this.displayRef = new WeakReference<>(calcView);
                this.calculator = calculator;
                this.settings = settings;
            }

            protected CalcResult compute(Void... voids) {
                // Evaluation runs symbolically, with angles in radians and complex results allowed
                // and shown in complex form.
                EvaluateConfig settings = EvaluateConfig.create();
                settings.setCalculateType(CalculateType.SYMBOLIC);
                settings.setAngleUnit(AngleUnit.RADIAN);
                settings.setComplexOutputFormat(ComplexMode.COMPLEX);
                settings.setComplexMode(true);

                try {
                    return this.calculator.evaluate(this.settings, settings);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            protected void deliverResult(CalcResult result) {
                super.onPostExecute(result);
                // Nothing is drawn when evaluation failed or the display has already been
                // collected.
                if (result != null && this.displayRef.get() != null) {
                    (this.displayRef.get()).setTokens(result.getTokens());
                }

            }

            @Override
            protected Object doInBackground(Object[] params) {
                return this.compute((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                this.deliverResult((CalcResult) result);
            }
        }
    }

    /**
     * One history entry. Title, intent and viewType decide the row; summary and subtitle are
     * optional text and image name for feature rows.
     */
    public static class HistoryItem {
        /**
         * Same values as viewType uses: 1 for feature rows and 2 for expression rows.
         */
        static final int TYPE_ITEM = 1;

        static final int TYPE_EXPRESSION = 2;

        private String summary;

        public String subtitle;

        public final Intent intent;

        public final String title;
        public int viewType = 1;


        /**
         * Each shorter constructor passes null for the values it omits, so those items have no
         * summary, no intent and no subtitle.
         */
        public HistoryItem(String expression) {
            this(expression, null);
        }

        public HistoryItem(String expression, Intent intent) {
            this(expression, null, intent);
        }

        public HistoryItem(String title, String summary, Intent intent) {
            this.title = title;
            this.intent = intent;
            this.summary = summary;
        }

        /**
         * Only this constructor and setSubtitle give an item a subtitle, which is what makes a
         * feature row load an image.
         */
        public HistoryItem(String expression, String result, Intent intent, String subtitle) {
            this.title = expression;
            this.intent = intent;
            this.summary = result;
            this.subtitle = subtitle;
        }

        public String getSummary() {
            return this.summary;
        }

        public void setSubtitle(String sub) {
            this.subtitle = sub;
        }

        public Intent getIntent() {
            return this.intent;
        }

        public String getSubtitle() {
            return this.subtitle;
        }
    }
}
