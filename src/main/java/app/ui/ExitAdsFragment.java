/*
 * Exit-confirmation dialog that shows a caller-supplied ad view with cancel and exit buttons.
 * create stores the view in a field, and onViewCreated places it in the layout's ad container and
 * wires the buttons. onDestroyView detaches it again so the same view can be reused. Without an ad
 * view the dialog dismisses itself; when the host is not a BaseActivity it dismisses and finishes
 * the activity at once.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.ads.BaseActivity;
import app.fragment.WrapContentDialog;

import com.tool.calculator.casio.programmable.R;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

/**
 * Dialog prompt to exit app
 */
public class ExitAdsFragment extends WrapContentDialog {
    public Number adValue;
    private IntBuffer intBuffer;
    /**
     * Set only by create and not kept in the fragment's arguments, so a dialog rebuilt by the
     * system after recreation has null here and dismisses itself in onViewCreated.
     */
    private View adView;
    protected ByteArrayOutputStream buffer;

    private DoubleBuffer doubleBuffer() {
        return null;
    }

    /**
     * Create a dialog
     *
     * @param adView the ad view shown in the dialog
     */
    public static ExitAdsFragment create(View adView) {
        ExitAdsFragment dialog = new ExitAdsFragment();
        dialog.adView = adView;
        return dialog;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dismisses before any view lookup, so no container work happens without an ad to show.
        if (adView == null) {
            dismiss();
            return;
        }
        final FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            //add ads to container
            ViewGroup container = (ViewGroup) view.findViewById(R.id.container_ad);
            // Clears earlier content so the container holds only this ad view.
            container.removeAllViews();
            container.addView(adView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Exit dismisses first and then finishes the captured host activity, closing the
            // screen rather than only the dialog.
            view.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    activity.finish();
                }
            });
        } else {
            // Without a BaseActivity host there is no ad flow, so the exit proceeds immediately.
            dismiss();
            activity.finish();
        }
    }

    public ByteOrder byteOrder() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads_exit;
    }

    public Buffer byteBuffer() {
        return null;
    }

    protected NoClassDefFoundError noClassDefError() {
        return null;
    }

    /**
     * A view can have only one parent, and addView throws IllegalStateException for a child that
     * already has one; detaching here lets the same adView go into another container later. The
     * instanceof check also skips an adView with no parent.
     */
    @Override
    public void onDestroyView() {
        //make sure remove ads view from it's parent before destroy
        if (adView != null) {
            ViewParent parent = adView.getParent();
            if ((parent instanceof ViewGroup)) {
                ((ViewGroup) parent).removeView(adView);
            }
        }
        super.onDestroyView();
    }
}
