/*
 * Shows AtomInfo rows in a RecyclerView. setAtoms fills the list, onCreateViewHolder builds rows
 * through createHolder, and onBindViewHolder hands each row to bindHolder. bindHolder writes the
 * formula and a details text from buildDetails, picking Vietnamese or English by the default
 * locale's language. It shows the reactants and products buttons only for non-empty lists and
 * passes their clicks to the listener, if one is set.
 */
package chemistry.atomic;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chemistry.AtomListener;
import app.search2.FormulaTextFormatter;
import app.chemistry.equation.AtomInfo;

import com.tool.calculator.casio.programmable.R;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class AtomicListAdapter extends RecyclerView.Adapter {
    protected BufferedInputStream inputStream;
    private AtomListener listener;
    /**
     * Never replaced, only cleared and refilled by setAtoms, so the adapter keeps its own list
     * rather than the caller's.
     */
    private List<AtomInfo> atomList = new ArrayList<>();
    private Context context;

    AtomicListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The span covers the whole text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended after it
     * from turning bold.
     */
    private SpannableString boldText(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The name line always comes first. Each later field is added on its own line only when not
     * empty, in this order: mass (suffixed " g/mol"), weight, color, status, boiling point,
     * melting point, electronegativity and ion power.
     */
    private SpannableStringBuilder buildDetails(AtomInfo atom, AtomInfo.Variant variant) {
        SpannableStringBuilder detailBuilder = new SpannableStringBuilder();
        SpannableStringBuilder builder = detailBuilder;
        // Language "vi" picks the Vietnamese name; any other language falls back to the English
        // name.
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("vi")) {
            builder.append(boldText(context.getString(R.string.name))).append(": ")
                    .append(atom.getVietnameseName());
        } else {
            builder.append(boldText(context.getString(R.string.name))).append(": ")
                    .append(atom.getEnglishName());
        }
        // Each later field is prefixed with the newline, so lines stay separate with no trailing
        // break: a mass of "1.008" yields "Name: Hydrogen\nMass: 1.008 g/mol", with labels taken
        // from string resources.
        String line = "\n";
        if (!atom.getMass().isEmpty()) {
            builder.append(line).append(boldText(context.getString(R.string.mass))).append(": ")
                    .append(atom.getMass()).append(" g/mol");
        }
        if (!atom.getWeight().isEmpty()) {
            builder.append(line).append(boldText(context.getString(R.string.weight)))
                    .append(": ").append(atom.getWeight());
        }

        if (!variant.getColor().isEmpty()) {
            builder.append(line).append(boldText(context.getString(R.string.color)))
                    .append(": ").append(variant.getColor());
        }
        // TextUtils.isEmpty also treats a null status as empty, so that line is skipped too.
        if (!TextUtils.isEmpty(variant.getStatus())) {
            builder.append(line).append(boldText(context.getString(R.string.status))).append(": ")
                    .append(variant.getStatus());
        }
        if (!atom.getBoilingPoint().isEmpty()) {
            builder.append(line).append(boldText(context.getString(R.string.boiling_temperature)))
                    .append(": ").append(atom.getBoilingPoint());
        }
        if (!atom.getMeltingPoint().isEmpty()) {
            builder.append(line).append(boldText(context.getString(R.string.melting_temperature))).append(": ")
                    .append(atom.getMeltingPoint());
        }
        if (!atom.getElectronegativity().isEmpty()) {
            builder.append(line).append(boldText(context.getString(R.string.electronegativity))).append(": ")
                    .append(atom.getElectronegativity());
        }
        if (!atom.getIonPower().isEmpty()) {
            builder.append(line).append(boldText(context.getString(R.string.ion_power))).append(": ")
                    .append(atom.getIonPower());
        }
        return builder;
    }

    @Override
    public int getItemCount() {
        return atomList.size();
    }

    public AtomViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tnwhryqgfjmvthvetkjtxhpiwgbacggmxibmovduwtlnizgmytpdm, parent, false);
        return new AtomViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds every holder through createHolder.
        bindHolder((AtomViewHolder) holder, position);
    }

    public void bindHolder(final AtomViewHolder holder, int position) {
        final AtomInfo atom = atomList.get(position);
        holder.nameView.setText(FormulaTextFormatter.formatText(atom.getFormula()));

        String lang = Locale.getDefault().getLanguage();
        SpannableStringBuilder builder;
        // The variant key follows the same language test as buildDetails, so the name and the
        // variant fields come from the same language.
        if ("vi".equals(lang)) {
            builder = buildDetails(atom, atom.getVariants().get("vi"));
        } else {
            builder = buildDetails(atom, atom.getVariants().get("en"));
        }

        if (builder.length() == 0) {
            holder.descriptionView.setVisibility(View.GONE);
        } else {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(builder);
        }

        // Rows are recycled, so both branches set the visibility explicitly. Otherwise a reused
        // row would keep a button from the atom it showed before.
        if (atom.getReactants().isEmpty()) {
            holder.reactantsButton.setVisibility(View.GONE);
        } else {
            holder.reactantsButton.setVisibility(View.VISIBLE);
            holder.reactantsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after binding still
                    // applies. While it is null, the click does nothing.
                    if (listener != null) {
                        listener.showReactants(atom, atom.getReactants());
                    }
                }
            });
        }

        if (atom.getProducts().isEmpty()) {
            holder.productsButton.setVisibility(View.GONE);
        } else {
            holder.productsButton.setVisibility(View.VISIBLE);
            holder.productsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.showProducts(atom, atom.getProducts());
                    }
                }
            });
        }
    }

    public void setListener(AtomListener listener) {
        this.listener = listener;
    }

    /**
     * AtomicFragment passes its sorted search results here. notifyDataSetChanged redraws every
     * row, since the whole contents may have changed.
     */
    public void setAtoms(List<AtomInfo> atoms) {
        atomList.clear();
        atomList.addAll(atoms);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected FileOutputStream getLogStream() {
        return null;
    }

    public CharBuffer createBuffer() {
        return null;
    }

    public PrintStream logStream;

    /**
     * Looks up its four views once, when the row is inflated, so each bind reuses them instead of
     * searching the row again.
     */
    static class AtomViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView descriptionView;
        View reactantsButton;
        View productsButton;

        public AtomViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            descriptionView = (TextView) itemView.findViewById(R.id.txt_description);
            reactantsButton = itemView.findViewById(R.id.btn_reactants);
            productsButton = itemView.findViewById(R.id.btn_products);
        }

        /**
         * The four accessors below read no field, and each returns null.
         */
        private BigDecimal getMass() {
            return null;
        }

        public Integer getOrdinal() {
            return null;
        }

        public LongBuffer getRawData() {
            return null;
        }

        protected InterruptedIOException getError() {
            return null;
        }
    }
}
