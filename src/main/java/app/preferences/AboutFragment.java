/*
 * Builds the About settings page from its own layout, where four buttons share this fragment as
 * their click listener. onViewCreated fills in the launcher icon and a version label that ends in
 * " Premium" or " Free". It also hides the upgrade container when FeatureCheck reports premium.
 * onCreate gets the analytics instance before the view exists, so it is ready when onClick logs
 * the credit and upgrade taps. The credit button reads an HTML asset into a string and shows it in
 * a WebView inside a dialog.
 */
package app.preferences;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.fragment.BaseFragment;
import app.util2.FeedbackHelper;

import com.soltavik.common.purchase.FeatureCheck;
import com.soltavik.common.io.StreamUtils;
import com.soltavik.common.utils.UiUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tool.calculator.casio.programmable.R;

import java.io.IOException;
import java.math.BigDecimal;

public class AboutFragment extends BaseFragment implements View.OnClickListener {
    private BigDecimal amount;
    private FirebaseAnalytics analytics;

    /**
     * Every instance gets an empty Bundle, and no method in this class reads any arguments from
     * it.
     */
    public static AboutFragment newInstance() {

        Bundle args = new Bundle();

        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showCreditDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        AssetManager assets = getActivity().getAssets();
        try {
            // The whole asset is read into one string before the WebView is created. If opening or
            // reading fails, the IOException goes to the catch below, and no dialog is shown.
            String htmlCode = StreamUtils.readString(assets.open("about.html"));

            WebView webView = new WebView(getContext());
            webView.getSettings().setJavaScriptEnabled(true);

            webView.loadDataWithBaseURL(null, htmlCode, "text/html", "utf-8", null);
            // The WebView is the dialog's only content, so the dialog has no title or buttons from
            // the builder.
            builder.setView(webView);
            UiUtils.showDialog(getActivity(), builder.create());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }




    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from fragment_about here, so this method does not use the value from
        // getLayoutId.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_credit).setOnClickListener(this);
        view.findViewById(R.id.btn_upgrade).setOnClickListener(this);
        view.findViewById(R.id.btn_feedback).setOnClickListener(this);
        view.findViewById(R.id.btn_translate).setOnClickListener(this);
        ((ImageView) view.findViewById(R.id.icon_launcher))
                .setImageResource(R.mipmap.ic_launcher);

        TextView txtVersion = (TextView) view.findViewById(R.id.txt_version);

        String version = "4.0.2-30-04-2019-16-release";
        // The label suffix and the hiding of the upgrade container below each call isPremium on
        // their own.
        txtVersion.setText(version + (FeatureCheck.isPremium(getContext()) ? " Premium" : " Free"));

        //if full version
        if (FeatureCheck.isPremium(getContext())) {
            view.findViewById(R.id.container_upgrade).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment onCreate runs before onViewCreated attaches the click listeners, so analytics
        // is set before onClick can use it.
        analytics = FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public void onClick(View v) {
        // Only the credit and upgrade taps are logged to analytics, each with an empty Bundle.
        // Feedback and translate go straight to FeedbackHelper, and any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_credit:
                analytics.logEvent("btn_credit", new Bundle());
                showCreditDialog();
                break;
            case R.id.btn_upgrade:
                analytics.logEvent("btn_upgrade", new Bundle());
                launchForResult();
                break;
            case R.id.btn_feedback:
                FeedbackHelper.sendFeedback(getActivity());
                break;
            case R.id.btn_translate:
                FeedbackHelper.openProjectPage(getContext());
                break;
        }
    }
}
