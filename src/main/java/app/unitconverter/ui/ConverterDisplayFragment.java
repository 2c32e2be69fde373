/*
 * Display fragment for the converter's input, created with an optional starting expression.
 * newInstance serializes that expression into the arguments as a JSON string under fixed keys. The
 * layout and the two class-name strings returned by updateOutputType and updateAngleMode are
 * specific to the converter.
 */
package app.unitconverter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import app.pair.error.ExpressionReader;
import app.calc.fragment.ComputeDisplayFragment;
import app.display.DisplayFlags;
import app.serial.TokenWriter;

import com.tool.calculator.casio.programmable.R;

import java.io.ObjectOutputStream;

/**
 * 현재 설정된 값을 표시하는 화면
 */
public class ConverterDisplayFragment extends ComputeDisplayFragment {

    public static final String TAG6 = "UnitConverterDisplayFra";

    public static ConverterDisplayFragment newInstance(ExpressionList expression) {
        Bundle extras = new Bundle();

        // 표현식 값을 JSON 문자열로 저장
        try {
            // A null expression leaves the bundle empty. A serialization failure is only printed,
            // so in both cases the fragment starts with no stored expression.
            if (expression != null) {
                ObjectMap state = new ObjectMap();
                TokenWriter writer = new TokenWriter();
                writer.write(expression, state);

                String strExpression = new ExpressionReader(state).toString();
                extras.putString("EXTRA_EXPRESSION_TYPE", "JSON");
                extras.putString("EXTRA_EXPRESSION_STRING", strExpression);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ConverterDisplayFragment fragment = new ConverterDisplayFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.qpfttmzlbovyisibmukrhkwjumnizosxpwfpvwuijg_ocyapyqxln,
                container, false);
    }

    @Override
    protected String updateOutputType() {
        return "UnitConverterDisplayFragmentInput.class";
    }

    @Override
    protected String updateAngleMode() {
        return "UnitConverterDisplayFragmentResult.class";
    }

    /**
     * The input shown on the display; before the view exists, the input kept for it.
     */
    public ExpressionList getExpression() {
        return getPresenter() != null ? getPresenter().getExpression() : expressions;
    }

    @Override
    public void setAdapter(DisplayFlags flags) {

    }

    public ObjectOutputStream output;

    private Iterable items;
}
