package app.calc.stat;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.compute.MenuItemClickListener;
import app.matrix.menu.MatrixFragment;
import calc.mode.CalcMode;
import calc.mode.CalcType;
import calc.token.Token;
import math.stat.StatFactory;
import math.stat.StatisticsFactory;

/**
 * The presenter of the STAT mode. The matrix presenter's editor edits the statistics data
 * (single-variable or paired); the mode's menu (OPTN, or a long click on the input) opens the
 * data or puts a statistic of it into the input.
 */
public class StatFragment extends MatrixFragment {

    /**
     * The statistics of the menu, in its order after the two data items.
     */
    private static Token[] statistics() {
        return new Token[]{
                StatisticsFactory.numberOfItems(), StatisticsFactory.meanX(), StatisticsFactory.sumX(),
                StatisticsFactory.sumX2(), StatisticsFactory.populationStdX(), StatisticsFactory.populationStd2X(),
                StatisticsFactory.sampleStdX(), StatisticsFactory.sampleStd2X(), StatisticsFactory.meanY(),
                StatisticsFactory.sumY(), StatisticsFactory.sumY2(), StatisticsFactory.sumXY(),
                StatisticsFactory.sumX3(), StatisticsFactory.sumX2Y(), StatisticsFactory.sumX4(),
                StatisticsFactory.populationStdY(), StatisticsFactory.populationStd2Y(),
                StatisticsFactory.sampleStdY(), StatisticsFactory.sampleStd2Y(), StatisticsFactory.minX(),
                StatisticsFactory.maxX(), StatisticsFactory.minY(), StatisticsFactory.maxY(),
                StatisticsFactory.quantile1(), StatisticsFactory.median(), StatisticsFactory.quantile3(),
                StatisticsFactory.aCoefficient(), StatisticsFactory.bCoefficient(),
                StatisticsFactory.cCoefficient(), StatisticsFactory.sampleStdYStat()
        };
    }

    public StatFragment() {
        StatFactory.defineRules();
    }

    @Override
    protected CalcType getCalcType() {
        return CalcMode.STAT;
    }

    /**
     * Item 0 edits the single-variable data, item 1 the paired data, item 2 on insert the
     * statistics.
     */
    @Override
    protected void onCreateOptionsMenu(MenuInflater inflater, Menu menu) {
        menu.add(0, 0, 0, StatFactory.SINGLE_VARIABLE_TITLE);
        menu.add(0, 1, 1, StatFactory.PAIRED_VARIABLE_TITLE);
        Token[] statistics = statistics();
        for (int i = 0; i < statistics.length; i++) {
            menu.add(0, i + 2, i + 2, statistics[i].getName());
        }
    }

    @Override
    public boolean showMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        onCreateOptionsMenu(popupMenu.getMenuInflater(), popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(createPopupMenuListener(anchor));
        popupMenu.show();
        return true;
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createPopupMenuListener(View anchor) {
        return new MenuItemClickListener(this, anchor) {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id < 2) {
                    getState().showEditor(true);
                    getState().editMatrix(id == 0 ? StatFactory.createSingleVar() : StatFactory.createPaired());
                } else {
                    insertTokens(new Token[]{statistics()[id - 2]});
                }
                return super.onMenuItemClick(item);
            }
        };
    }

    /**
     * No placeholder: the empty input shows nothing.
     */
    @Override
    protected void loadDefaultResult() {
    }
}
