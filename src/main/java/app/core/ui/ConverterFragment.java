/*
 * Shows the category list and sends each tap to the right screen. setupList builds the rows in
 * this order: favorites, then history, then the repository snapshot. Each tap passes the row's
 * code to openCategory. The favorites and history codes start screens for a result, and any other
 * code opens the unit converter. onActivityResult then relaunches the converter from a chosen
 * history entry or favorite. For request 1001 it instead either finishes the host or reloads the
 * repository and rebuilds the list. onViewCreated must run before any setupList call, because it
 * assigns recycler.
 */
package app.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.soltavik.common.utils.UiUtils;
import com.tool.calculator.casio.programmable.conversion.UnitConverterLauncher;
import com.tool.calculator.casio.programmable.conversion.ConverterConstants;
import com.tool.calculator.casio.programmable.conversion.FavoritesActivity;
import com.tool.calculator.casio.programmable.history.HistoryActivity;
import com.tool.calculator.casio.programmable.HostActivity;

import app.cache.HistoryEntry;
import app.converter.favorites.FavoritesStore;
import app.currency.CurrencyConverter;
import app.unit.history.HistoryItemFactory;
import app.unit.history.UnitConverterHistoryEntry;
import app.units.Category;

import java.math.MathContext;
import java.util.ArrayList;

public class ConverterFragment extends Fragment {

    /**
     * Stays null until onViewCreated; setupList dereferences it, so setupList must not run
     * earlier.
     */
    private RecyclerView recycler;
    /**
     * Null until the first setupList. onActivityResult checks it so it does not rebuild a list
     * whose view was never set up.
     */
    private UnitAdapter adapter;


    public static ConverterFragment newInstance() {
        return new ConverterFragment();
    }

    public java.io.ByteArrayInputStream stream() {
        return null;
    }

    protected java.lang.VerifyError error() {
        return null;
    }

    /**
     * A null entry does nothing. Only unit-converter history entries can reopen the converter,
     * with their source and target unit codes and value preset. Any other entry type only shows a
     * short toast.
     */
    private void onHistorySelected(app.cache.HistoryEntry selectedEntry) {
        if (selectedEntry == null) {
            return;
        }

        if (selectedEntry instanceof UnitConverterHistoryEntry) {
            UnitConverterHistoryEntry historyEntry = (UnitConverterHistoryEntry) selectedEntry;
            UnitConverterLauncher.launch(this, historyEntry.createCharSequence(), historyEntry.getSourceUnitCode(),
                    historyEntry.getTargetUnitCode(), historyEntry.getSourceValue());

        } else {
            UiUtils.showToast(getContext(), com.tool.calculator.casio.programmable.R.string.unsupported_history,
                    Toast.LENGTH_SHORT);
        }
    }

    /**
     * Runs for any result code. Nothing is launched when data is null or has no category extra.
     * The three extras are read by literal key, so they must match the keys the favorites screen
     * writes.
     */
    private void handleCategoryResult(Intent data) {
        String categoryCode = data != null ?
                data.getStringExtra("selectedCategoryCode") : null;
        if (categoryCode != null) {
            UnitConverterLauncher.launch(this, categoryCode,
                    data.getStringExtra("selectedSourceUnitCode"),
                    data.getStringExtra("EXTRA_TARGET_UNIT_CODE"),
                    ConverterConstants.defaultMode
            );

        }
    }

    /**
     * The two pseudo-category codes start their screens with request codes 287 and 1002, which
     * onActivityResult matches. Any other code is treated as a real category and opens the
     * converter with no preset units. A null title throws a NullPointerException in the string
     * switch.
     */
    private void openCategory(String title) {

        switch (title) {
            case "favorites":
                Intent intent = new Intent(getContext(), FavoritesActivity.class);
                startActivityForResult(intent, 287);
                break;
            case "history":
                startActivityForResult(new Intent(getContext(), HistoryActivity.class), 1002);
                break;
            default:
                UnitConverterLauncher.launch(this, title, null, null,
                        ConverterConstants.defaultMode);
                break;
        }

    }

    /**
     * Rebuilds everything on each call: a new row list, a new adapter and a new click listener.
     * The favorites row always comes first and the history row second.
     */
    private void setupList() {
        ArrayList<Category> units = new ArrayList<>();
        FavoritesStore favoritesStore = FavoritesStore.getInstance(getContext());
        Category favoritesCategory = favoritesStore.createFavoritesCategory(getContext());
        units.add(favoritesCategory);

        units.add(HistoryItemFactory.createHistoryEntry(getContext()));
        units.addAll(UnitRepository.getInstance(getContext()).getSnapshot());

        adapter = new UnitAdapter(getContext(), units);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        recycler.setAdapter(adapter);
        adapter.setOnUnitClickListener(new UnitAdapter.OnUnitClickListener() {
            @Override
            public void onUnitClick(Category category, int pos) {
                String code = category.getCode();
                openCategory(code);
            }
        });
    }

    private Math unusedMath() {
        return null;
    }

    public MathContext mathContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attaching because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.tool.calculator.casio.programmable.R.layout.zgwvjnmpufqekslrcmtcegpqovcekonwmqjlslsjviowjaudgbdjp,
                container, false);
    }

    /**
     * Request codes that match no case fall through and do nothing. getInstance creates and loads
     * the repository if none exists yet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UnitRepository unitRepository = UnitRepository.getInstance(getActivity());
        switch (requestCode) {
            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    HistoryEntry historyEntry = HistoryActivity.readEntry(data);
                    onHistorySelected(historyEntry);
                }
                break;
            case 287:
                handleCategoryResult(data);
                break;
            case 1001:
                // Result code 31201 closes the host instead of reloading. Every other result for
                // 1001, including a cancel, reloads the units and rebuilds the list.
                if (resultCode == 31201) {
                    refreshHost();
                } else {
                    unitRepository.load(getContext());
                    if (adapter != null) {
                        setupList();
                    }
                }
                break;
        }
    }

    /**
     * getActivity() is null once the fragment is detached, hence the check. The cast throws if the
     * fragment sits in a different activity type.
     */
    public void refreshHost() {
        HostActivity host = ((HostActivity) getActivity());
        if (host != null) {
            host.finishHost();
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, so it repeats whenever the screen's view is rebuilt.
        CurrencyConverter.setCacheDirectory(getContext());
        CurrencyConverter.autoUpdateRates(getContext());

        // Must be assigned before setupList, which sets the layout manager and adapter on it.
        recycler = (RecyclerView) view.findViewById(com.tool.calculator.casio.programmable.R.id.recycler_view);
        setupList();
    }

}
