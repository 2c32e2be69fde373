/*
 * Base fragment that inflates the layout id a subclass returns, using a themed inflater from
 * ThemeHelper instead of the one passed in, so the app theme applies to the layout; it can also
 * open the premium screen for a result.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.calc.theme.ThemeHelper;

import com.tool.calculator.casio.programmable.premium.PremiumActivity;

import java.nio.ByteBuffer;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = ThemeHelper.getThemedInflater(getContext());
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();

    public void launchForResult() {
        // The result arrives in this fragment's onActivityResult with request code 6032.
        Intent intent = new Intent(getActivity(), PremiumActivity.class);
        // request code of the premium screen
        startActivityForResult(intent, 6032);
    }

    protected ByteBuffer getBuffer() {
        return null;
    }

    public Double getValue() {
        return null;
    }
}
