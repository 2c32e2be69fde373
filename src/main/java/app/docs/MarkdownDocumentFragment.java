/*
 * Shows one markdown asset in a bottom sheet dialog. newInstance stores the asset path in the
 * arguments under "KEY_ASSET_PATH", and onViewCreated reads it back and passes it to the layout's
 * MarkdownView.loadAsset once the view exists. Callers such as FunctionsListFragment pass a full
 * path that already joins folder and file name.
 */
package app.docs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.programming.MarkdownView;

import java.io.CharArrayReader;
import java.io.ObjectStreamException;

/**
 * Displays markdown file from assets.
 */
public class MarkdownDocumentFragment extends android.support.design.widget.BottomSheetDialogFragment {

    /**
     * 23 characters long, within the length limit older Android versions place on log tags.
     */
    public static final String TAG = "MarkdownDocumentFragmen";

    private CharArrayReader reader;

    public ArrayStoreException getStoreError() {
        return null;
    }

    private ObjectStreamException getStreamError() {
        return null;
    }

    /**
     * The path is kept in the arguments bundle rather than a field, so it is still there when the
     * fragment is recreated.
     */
    public static MarkdownDocumentFragment newInstance(String assetPath) {
        Bundle args = new Bundle();
        args.putString("KEY_ASSET_PATH", assetPath);
        MarkdownDocumentFragment fragment = new MarkdownDocumentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_markdown, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MarkdownView markdownView = (MarkdownView) view.findViewById(R.id.markdown_view);
        // This is null when the fragment was not created through newInstance, and loadAsset then
        // receives null.
        String assetPath = getArguments().getString("KEY_ASSET_PATH");
        markdownView.loadAsset(assetPath);
    }

    public Fragment.InstantiationException getTransition() {
        return null;
    }

    protected Double getScore() {
        return null;
    }
}
