/*
 * Feeds the settings ViewPager nine pages. Each position maps to a fixed preference fragment in
 * getItem and to a string resource in getPageTitle. FragmentPagerAdapter calls getItem only when
 * no fragment for that position is already in the fragment manager. After that, the existing
 * instance is reused. The activity passed to create supplies both the fragment manager and the
 * Context used to load the titles.
 */
package app.settings2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import app.preferences.AboutFragment;
import app.preferences.CalculationFragment;
import app.preferences.CurrencyPreferenceFragment;
import app.preferences.DisplayPreferencesFragment;
import app.preferences.EditorPreferenceFragment;
import app.preferences.GeneralPreferenceFragment;
import app.preferences.GraphPreferenceFragment;
import app.preferences.KeyboardPreferenceFragment;
import app.preferences.NumberFormatPreferencesFragment;

import com.tool.calculator.casio.programmable.R;

/**
 * Supplies the settings pages and their titles.
 */
public class SettingsPagerAdapter extends FragmentPagerAdapter {
    private final Context context;

    /**
     * The constructor is private, so instances come only through create, which takes the fragment
     * manager from an AppCompatActivity.
     */
    private SettingsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public static PagerAdapter create(android.support.v7.app.AppCompatActivity context) {
        // The activity is kept as the Context so that getPageTitle can load localized strings.
        return new SettingsPagerAdapter(context.getSupportFragmentManager(), context);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions must stay in step with getPageTitle(), which titles them, and with getCount(), which counts
        // them. Any position outside 0 to 8 gets the number format page.
        switch (position) {
            case 0:
                return DisplayPreferencesFragment.getStoreError();
            case 1:
                return KeyboardPreferenceFragment.getStoreError();
            case 2:
                return NumberFormatPreferencesFragment.getStoreError();
            case 3:
                return CalculationFragment.getStoreError();
            case 4:
                return GeneralPreferenceFragment.getStoreError();
            case 5:
                return CurrencyPreferenceFragment.getStoreError();
            case 6:
                return EditorPreferenceFragment.getStoreError();
            case 7:
                return GraphPreferenceFragment.getStoreError();
            case 8:
                // The About page is the only one built through newInstance. The other pages use
                // getStoreError.
                return AboutFragment.newInstance();
            default:
                return NumberFormatPreferencesFragment.getStoreError();
        }
    }

    @Override
    public int getCount() {
        // This must equal the number of cases in getItem() and getPageTitle(). If it is raised without adding
        // cases, the extra pages show number format settings with an empty title.
        return 9;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.display);
            case 1:
                return context.getString(R.string.keyboard);
            case 2:
                return context.getString(R.string.format);
            case 3:
                return context.getString(R.string.calculation);
            case 4:
                return context.getString(R.string.vibrate_and_sound);
            case 5:
                return context.getString(R.string.unit_converter);
            case 6:
                return context.getString(R.string.programming);
            case 7:
                return context.getString(R.string.graph);
            case 8:
                return context.getString(R.string.about);
        }
        // Any position outside 0 to 8 falls through the switch and gets an empty title.
        return "";
    }
}
