/*
 * Fragment pager adapter that reports zero pages, so a ViewPager using it shows nothing, and
 * getItem returns null for any position. The two extra getters also return null.
 */
package app.unit.converter;

import android.support.v4.app.Fragment;

import java.io.File;

public class ConverterPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private ThreadLocal cache;

    public ConverterPagerAdapter(android.support.v4.app.FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }

    protected IllegalArgumentException getArgumentError() {
        return null;
    }

    public File getCacheDirectory() {
        return null;
    }
}
