package app.catalog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.document.DocumentActivity;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import app.document.SearchItem;
import calc.mode.CalcType;

/**
 * The host of the mode list: the modes of CatalogAdapter in a dialog; the one picked becomes the
 * calculator's mode, a document button opens the mode's help document.
 */
public class CatalogDialog extends DialogFragment implements CatalogAdapter.CatalogListener {
    public static final String TAG = "CatalogDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        CatalogAdapter adapter = new CatalogAdapter(getActivity());
        adapter.setListener(this);
        list.setAdapter(adapter);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.keyboard_action_mode)
                .setView(list)
                .create();
    }

    @Override
    public void onEntrySelected(CalcType entry) {
        dismiss();
        ((CalculatorActivity) getActivity()).setMode(entry);
    }

    @Override
    public void onDocumentRequested(CalcType entry) {
        // The mode's document is the help asset named after its resource.
        String fileName = "help/" + getResources().getResourceEntryName(entry.getExtraRes()) + ".xml";
        startActivity(new Intent(getActivity(), DocumentActivity.class).putExtra(DocumentActivity.EXTRA_DOCUMENT,
                new SearchItem(fileName, entry.getTitleText(getActivity()).toString(), null)));
    }
}
