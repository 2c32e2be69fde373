package app.catalog;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.tool.calculator.casio.programmable.R;

import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

/**
 * Pages between the left and right pads found in the fragment's view.
 *
 */
public class PadPagerAdapter extends PagerAdapter {

    /**
     * Array order is page order: left pad at 0, right pad at 1.
     */
    private static final int[] padIds = new int[] {
            R.id.pad_left,
            R.id.pad_right
    };
    private final Fragment fragment;
    private Thread worker;
    public NoSuchFieldException lastError;
    private Runtime currentRuntime() {
        return null;
    }

    private IllegalMonitorStateException buildEmptyState() {
        return null;
    }

    public LineNumberReader reader;

    public PadPagerAdapter(Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int pos) {
        // pos must be 0 or 1, or padIds throws ArrayIndexOutOfBoundsException. The page is found
        // by id under fragment.getView(), and container is not used.
        int id = padIds[pos];
        View padView = fragment.getView().findViewById(id);
        return padView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page key is the view itself, so identity comparison matches it.
        return view == o;
    }

    @Override
    public int getCount() {
        // The count follows padIds, giving two pages.
        return padIds.length;
    }



    private OutputStreamWriter writer;

    public CloneNotSupportedException takeCloneFailure() {
        return null;
    }
}
