/*
 * A full-width dialog that lists the named calculator variables, four matrices and four vectors in
 * a RecyclerView. Each row shows "name=" followed by the value in a MathDisplayView.
 * VariableAdapter builds the list once in its constructor and rebuilds a row's expression on every
 * bind. A long press clears one entry; the floating clear button clears all entries after a
 * confirm dialog. Clearing a matrix gives it a reset array of the same shape, and clearing
 * anything else assigns an empty expression. The close image dismisses the dialog.
 */
package app.format;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.fragment.FullWidthDialog;
import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.math.matrix.AbstractMatrix;
import app.math.matrix.MatrixFactory;
import calc.token.StringToken;
import calc.token.Token;
import app.symbol.Expression;
import app.symbol.Variables;
import c.f.d.vector.VectorFactory;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.MathDisplayView;

import java.io.BufferedInputStream;
import java.math.BigInteger;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class VariableFragment extends FullWidthDialog implements View.OnClickListener {
    public static final String TAG = "VariableFragment";
    public UnsupportedOperationException placeholderError;
    private VariableAdapter adapter;

    private static class VariableAdapter extends RecyclerView.Adapter {
        private final ArrayList<Token> items = new ArrayList<>();
        private final LayoutInflater inflater;

        VariableAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            this.loadItems();
        }

        /**
         * Clears a value in place. Matrices and vectors get a freshly reset array with the same
         * row and column counts; every other token is cast to Expression and assigned an empty
         * list.
         */
        private void applyItem(Token token) {
            if (token instanceof AbstractMatrix) {
                AbstractMatrix matrix = (AbstractMatrix) token;
                ArrayExpression array = new ArrayExpression(matrix.getRowCount(), matrix.getColumnCount());
                array.resetElements();
                matrix.setAssociative(array);
            } else {
                ((Expression) token).assign(ExpressionList.empty());
            }
        }

        /**
         * Matrices become a single wrapped array token and Expressions their evaluated tokens.
         * Anything else throws UnsupportedOperationException. The "name=" prefix is prepended
         * last, so a variable named A renders as "A=" followed by its value.
         */
        private ExpressionList buildExpression(Token token) {
            ExpressionList expression;
            if (token instanceof AbstractMatrix) {
                ArrayExpression array = ((AbstractMatrix) token).getMatrix();
                expression = new ExpressionList(new Token[]{MatrixFactory.wrap(array)});
            } else if (token instanceof Expression) {
                expression = new ExpressionList(((Expression) token).evaluate());
            } else {
                throw new UnsupportedOperationException();
            }
            expression.prepend(new StringToken(token.getName() + "="));
            return expression;
        }

        /**
         * Order fixes row positions: every name in Variables.lookupNames, then MatA–MatD, then
         * vectors A–D. The row count is therefore the number of names plus 8.
         */
        private void loadItems() {
            for (String name : Variables.lookupNames) {
                items.add(Variables.getVariable(name));
            }
            items.add(MatrixFactory.newMatAVariable());
            items.add(MatrixFactory.newMatBVariable());
            items.add(MatrixFactory.newMatCVariable());
            items.add(MatrixFactory.newMatDVariable());
            items.add(VectorFactory.newVectorA());
            items.add(VectorFactory.newVectorB());
            items.add(VectorFactory.newVectorC());
            items.add(VectorFactory.newVectorD());
        }

        private BufferedInputStream getPlaceholderStream() {
            return null;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * viewType is ignored; every row uses list_item_variable.
         */
        public VariableViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = this.inflater.inflate(com.tool.calculator.casio.programmable.R.layout.list_item_variable, parent, false);
            return new VariableViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            this.bindItem((VariableViewHolder) holder, position);
        }

        /**
         * The display is cleared first so a recycled holder never shows the previous row's value.
         */
        public void bindItem(VariableViewHolder holder, int position) {
            final Token item = this.items.get(position);
            ExpressionList expression = buildExpression(item);
            holder.valueView.clear();
            holder.valueView.setExpression(expression);
            holder.valueView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    // The long press clears only this row's token and redraws it. Returning false
                    // leaves the event unconsumed.
                    VariableAdapter.this.applyItem(item);
                    holder.valueView.setExpression(VariableAdapter.this.buildExpression(item));
                    return false;
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return this.createHolder(parent, viewType);
        }

        /**
         * Clears every listed entry in list order, then calls notifyDataSetChanged() once after the loop rather than
         * once per entry.
         */
        public void applyAll() {
            // Matrices and vectors keep their shapes here too, since applyItem resets them to
            // arrays of the same size.
            for (Token entry : this.items) {
                this.applyItem(entry);
            }
            this.notifyDataSetChanged();
        }

        public ThreadLocal getPlaceholderLocal() {
            return null;
        }

        protected Long getPlaceholderLong() {
            return null;
        }

        public class VariableViewHolder extends RecyclerView.ViewHolder {
            public BigInteger placeholderBigInt;
            private Double placeholderDouble;
            final MathDisplayView valueView;

            public VariableViewHolder(View itemView) {
                super(itemView);
                // Rows need a view with id value in the item layout, or valueView is null.
                valueView = itemView.findViewById(com.tool.calculator.casio.programmable.R.id.value);
            }

            private String getPlaceholderString() {
                return null;
            }

            private AssertionError getPlaceholderAssertion() {
                return null;
            }
        }
    }

    /**
     * Arguments are empty; the content comes from the variable stores when the adapter is created.
     */
    public static VariableFragment newInstance() {
        Bundle args = new Bundle();
        VariableFragment fragment = new VariableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * OK clears every entry through the adapter. Cancel only closes this confirmation.
     */
    private void showClearConfirmDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle(com.tool.calculator.casio.programmable.R.string.delete_all);
        builder.setPositiveButton(com.tool.calculator.casio.programmable.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // adapter is set in onViewCreated, which has always run before the clear button
                // can be tapped.
                VariableFragment.this.adapter.applyAll();
            }
        });
        builder.setNegativeButton(com.tool.calculator.casio.programmable.R.string.button_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(com.tool.calculator.casio.programmable.R.id.txt_title)).setText(com.tool.calculator.casio.programmable.R.string.variable_value);
        this.adapter = new VariableAdapter(getContext());
        RecyclerView recyclerView = view.findViewById(com.tool.calculator.casio.programmable.R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(this.adapter);
        // Orientation 1 is VERTICAL, matching the list's LinearLayoutManager.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        view.findViewById(R.id.img_close).setOnClickListener(this);
        final FloatingActionButton clearButton = view.findViewById(R.id.btn_clear);
        // State 0 is RecyclerView's idle scroll state. show() is called when scrolling stops, and hide()
        // while the list moves toward later items with the button shown.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    clearButton.show();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The isShown() check skips repeated hide() calls during one downward scroll.
                if (dy > 0 && clearButton.isShown()) {
                    clearButton.hide();
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VariableFragment.this.showClearConfirmDialog();
            }
        });
    }

    public int getLayoutId() {
        return com.tool.calculator.casio.programmable.R.layout.fragment_variable;
    }

    public NoSuchMethodError getPlaceholderError() {
        return null;
    }

    public ShortBuffer getPlaceholderBuffer() {
        return null;
    }

    /**
     * Only the close image is handled. Any other clicked view is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.img_close) {
            this.dismiss();
        }
    }
}
