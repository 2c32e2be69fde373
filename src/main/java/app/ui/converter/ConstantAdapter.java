/*
 * Binds a list of Constant objects to RecyclerView rows that use the list_item_constant layout.
 * Each row shows the constant's symbol, its full name and its display value. A tap wraps that
 * constant as the single token of an ExpressionList, which becomes an ExpressionResult passed to
 * the shared listener. The adapter does not change the list itself.
 */
package app.ui.converter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.matrix.ExpressionList;
import app.model.ExpressionResult;
import app.symbol.Constant;
import app.task.EvalTaskBase.ResultListener;
import calc.token.Token;

import com.tool.calculator.casio.programmable.R;

import java.util.List;

/**
 * Rows of ConstantsFragment: symbol, name and value of each constant. A tapped row passes the
 * constant, as the only token of a result, to the listener.
 */
public class ConstantAdapter extends RecyclerView.Adapter<ConstantAdapter.ConstantViewHolder> {
    /**
     * Read directly on every bind, so the row count follows this list as it stands.
     */
    private final List<Constant> constants;
    /**
     * Receives every tapped row's constant. It is shared by all rows.
     */
    private final ResultListener listener;

    public ConstantAdapter(List<Constant> constants, ResultListener listener) {
        this.constants = constants;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return constants.size();
    }

    @Override
    public ConstantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_constant, parent, false);
        return new ConstantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConstantViewHolder holder, int position) {
        // Declared final so the click listener created below can capture it.
        final Constant constant = constants.get(position);
        // getName gives the short symbol and getConstantName gives the long name, which go to the
        // symbol and name views.
        holder.symbolView.setText(constant.getName());
        holder.nameView.setText(constant.getConstantName());
        holder.valueView.setText(constant.displayString());
        // A new listener is set on each bind, so a recycled row always reports the constant bound
        // last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Constant itself is the token, so the receiver gets the symbol rather than a
                // number copied from it.
                listener.onResult(new ExpressionResult(new ExpressionList(new Token[]{constant})));
            }
        });
    }

    /**
     * Looks up the three text views once per inflated row, so later binds only set their text.
     */
    static class ConstantViewHolder extends RecyclerView.ViewHolder {
        final TextView symbolView;
        final TextView nameView;
        final TextView valueView;

        ConstantViewHolder(View itemView) {
            super(itemView);
            symbolView = (TextView) itemView.findViewById(R.id.txt_symbol);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            valueView = (TextView) itemView.findViewById(R.id.txt_value);
        }
    }
}
