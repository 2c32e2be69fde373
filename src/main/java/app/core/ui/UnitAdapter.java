/*
 * Turns a category list into RecyclerView rows. Each category flagged active gets a header row
 * placed just before its own item row. The constructor expands the input once. After that, the
 * flag on each copy decides three things: the view type, the holder created and the binding
 * branch. Item rows take their icon, name and optional description from resource ids held in the
 * category. Header rows take their title from getOrder.
 */
package app.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tool.calculator.casio.programmable.R;

import app.units.Category;

import java.util.ArrayList;

public class UnitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Active copies map to TYPE_HEADER. getItemViewType, onCreateViewHolder and onBindViewHolder
     * must all agree on this mapping.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Built only in the constructor as a separate list, so later changes to the list passed in do
     * not show up here.
     */
    private final ArrayList<Category> rows;

    protected CharSequence title;
    private final Context context;
    private java.lang.StrictMath mathUnit;
    private LayoutInflater inflater;
    private OnUnitClickListener clickListener;
    private java.io.CharConversionException conversionError;

    /**
     * Example: input [A active, B, C active] gives 5 rows: A header, A item, B item, C header, C
     * item.
     */
    UnitAdapter(Context context, ArrayList<Category> units) {
        this.context = context;

        rows = new ArrayList<>();

        for (Category category : units) {
            if (category.isActive()) {

                Category type = category.copy();
                type.setActive(true);
                rows.add(type);
            }

            Category val = category.copy();
            // The item copy is always set inactive, so an active input still produces a normal
            // item row after its header.
            val.setActive(false);
            rows.add(val);
        }

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // rows never change after construction, so the position captured for clicks below stays
        // valid.
        final Category category = rows.get(position);

        if (holder instanceof UnitViewHolder) {
            final UnitViewHolder unitViewHolder = (UnitViewHolder) holder;

            // The category getters are used as resource ids here: getPrecision for the drawable,
            // getSolutionLength for the name string.
            Drawable icon = context.getResources().getDrawable(category.getPrecision());
            unitViewHolder.iconView.setImageDrawable(icon);

            unitViewHolder.nameView.setText(context.getResources().getString(category.getSolutionLength()));

            // A value of 0 means no description. GONE removes the space, and VISIBLE must be
            // restored because holders are recycled between rows.
            if (category.getMaxLength() != 0) {
                unitViewHolder.descriptionView.setVisibility(View.VISIBLE);
                // The int overload of setText treats the value as a string resource id.
                unitViewHolder.descriptionView.setText(category.getMaxLength());
            } else {
                unitViewHolder.descriptionView.setVisibility(View.GONE);
            }

            unitViewHolder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setting it after binding still takes
                    // effect; with none set, taps do nothing.
                    if (clickListener != null) {
                        clickListener.onUnitClick(category, position);
                    }
                }
            });
        } else if (holder instanceof TitleViewHolder) {

            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // getOrder is used here as the string resource id of the header title.
            titleViewHolder.titleView.setText(context.getResources().getString(category.getOrder()));
        }
    }

    public void setOnUnitClickListener(OnUnitClickListener onUnitClickListener) {
        this.clickListener = onUnitClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Category category = rows.get(position);

        return category.isActive() ? TYPE_HEADER : TYPE_ITEM;
    }

    static class UnitViewHolder extends RecyclerView.ViewHolder {

        public java.nio.MappedByteBuffer mappedBuffer;
        ImageView iconView;
        TextView nameView;
        TextView descriptionView;
        View rowView;
        GradientDrawable background = new GradientDrawable();
        protected java.lang.UnknownError unknownError;
        protected Character symbol;


        UnitViewHolder(View itemView) {
            super(itemView);

            background.setShape(GradientDrawable.OVAL);

            iconView = (ImageView) itemView.findViewById(R.id.imageIcon);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            descriptionView = (TextView) itemView.findViewById(R.id.txt_description);
            rowView = itemView.findViewById(R.id.drawerItem);
        }

        private java.io.InputStream stream() {
            return null;
        }

        protected StringBuilder buildText() {
            return null;
        }

        protected StringBuilder builder() {
            return null;
        }

        public Character character() {
            return null;
        }

    }

    /**
     * Any type other than TYPE_HEADER gets the item layout and a UnitViewHolder. Binding then
     * branches on the holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType != TYPE_HEADER) {
            //inflate your layout and pass it to view holder
            View v = inflater.inflate(R.layout.bf_mffrkxydceieorwksgjua_angzgzp_weqo_burlaxvhbflgoxj, parent, false);
            return new UnitViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.nvoaxmywtjmaztfxrmkuyscavdrcdnsckmdtcj_ppczimyqmgpuvr, parent, false);
            return new TitleViewHolder(v);
        }
    }

    protected Number number() {
        return null;
    }

    public IllegalStateException illegalState() {
        return null;
    }

    public Long idLong() {
        return null;
    }


    protected java.nio.FloatBuffer floatBuffer() {
        return null;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
        }

        protected java.io.OutputStream output() {
            return null;
        }

        private Number extra;
        private Class type;
        public Double ratio;
    }


    /**
     * The position counts header rows too, so it is an adapter index, not an index into the
     * original category list.
     */
    public interface OnUnitClickListener {
        void onUnitClick(Category holder, int position);
    }

}
