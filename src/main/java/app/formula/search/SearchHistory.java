/*
 * Keeps recent search queries as one separator-joined string under a single key in the default
 * SharedPreferences. getAll splits that string back into a mutable list. add appends a query and
 * drops the oldest entries until at most maxSize remain. clear writes an empty string. remove and
 * replace do nothing.
 */
package app.formula.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import c.store.Repository;

import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistory implements Repository<String> {
    private static final String HISTORY_KEY = "formula_search_history";
    private static final String SEPARATOR = "\u2764";
    public Exception lastException;
    private StringBuilder builder;
    private Context context;
    private int maxSize;

    public SearchHistory(Context context, int maxSize) {
        this.context = context;
        this.maxSize = maxSize;
    }

    public BigDecimal stubDecimal() {
        return null;
    }

    private InterruptedIOException stubInterrupted() {
        return null;
    }

    @Override
    public void remove(String item) {

    }

    @Override
    public void replace(String item) {

    }

    private AbstractMethodError stubAbstract() {
        return null;
    }

    @Override
    public List<String> getAll() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String joined = prefs.getString(HISTORY_KEY, "");
        // This check makes an empty stored value give an empty list, rather than a list holding
        // one empty entry from split.
        if (joined.isEmpty()) {
            return new ArrayList<>();
        } else {
            String[] split = joined.split(SEPARATOR);
            return new ArrayList<>(Arrays.asList(split));
        }
    }

    @Override
    public void add(String query) {
        List<String> histories = getAll();
        histories.add(query);
        // Trims from the front, so the oldest queries go first. Example: with maxSize 3, history
        // a, b, c plus d becomes b, c, d. Duplicate queries are kept.
        while (histories.size() > maxSize) {
            histories.remove(0);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String joined = TextUtils.join(SEPARATOR, histories);
        // apply() saves asynchronously, but a getAll right afterwards on the same preferences sees
        // the new value.
        prefs.edit().putString(HISTORY_KEY, joined).apply();
    }

    public Math stubMath() {
        return null;
    }

    @Override
    public void clear() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String joined = "";
        prefs.edit().putString(HISTORY_KEY, joined).apply();
    }

}
