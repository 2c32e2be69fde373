/*
 * Shows a full-screen dialog listing scientific constants read from a raw JSON resource, and hands
 * the tapped constant's result to a listener. The listener is set when the fragment is built, and
 * the list is filled when the view is created. Each tap goes through a wrapper listener that
 * forwards the result first and then closes the dialog.
 */
package app.ui.converter;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.model.CalcResult;
import app.task.EvalTaskBase.ResultListener;
import renlatia.expr.TokenType;
import app.symbol.Constant;
import app.fragment.BaseInflateFragment;

import com.soltavik.common.io.StreamUtils;
import com.tool.calculator.casio.programmable.R;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConstantsFragment extends BaseInflateFragment {
    public Iterable iterable;
    /**
     * The same list instance is filled by loadConstants and given to the adapter, so it is cleared
     * and refilled rather than replaced.
     */
    private final ArrayList<Constant> constantList = new ArrayList<>();
    /**
     * This may be null. The wrapper in onViewCreated checks it before forwarding.
     */
    private ResultListener listener;

    /**
     * The listener is kept only in the field. The arguments bundle stays empty.
     */
    public static ConstantsFragment newInstance(ResultListener resultListener) {
        ConstantsFragment fragment = new ConstantsFragment();
        fragment.setListener(resultListener);

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects an object whose "data" array holds items with "symbol", "name" and "value". If a key
     * is missing or the stream fails, the loop stops and entries parsed before the failure stay in
     * the list.
     */
    private void loadConstants() {
        constantList.clear();
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.scientific_constants);
            String json = StreamUtils.readString(inputStream);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject constant = jsonArray.getJSONObject(i);
                String symbol = constant.getString("symbol");
                String name = constant.getString("name");
                // getDouble also accepts a numeric string, so "1.5" and 1.5 give the same value.
                Double value = constant.getDouble("value");
                constantList.add(new Constant(TokenType.CONSTANT, name, symbol, value));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_constant;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setTitle(R.string.constants);
        loadConstants();

        RecyclerView rvConstants = (RecyclerView) view.findViewById(R.id.recycler_view);
        rvConstants.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter's errors are ignored. A successful pick is forwarded, and then the dialog
        // closes.
        ConstantAdapter adapter = new ConstantAdapter(constantList, new ResultListener() {
            @Override
            public void onResult(CalcResult result) {
                if (listener != null) {
                    listener.onResult(result);
                }
                ConstantsFragment.this.dismiss();
            }

            @Override
            public void onError(Exception e) {

            }
        });
        rvConstants.setAdapter(adapter);
    }

    public BufferedWriter provideWriter() {
        return null;
    }

    public NoSuchFieldException provideError() {
        return null;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * The window is resized after super.onStart(). Both null checks let the call pass quietly when
     * there is no dialog or window.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
