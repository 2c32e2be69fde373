/*
 * Runs a Searcher off the main thread through AsyncTask and reports to a SearchListener.
 * onPreExecute calls onStart on the UI thread, then doInBackground runs searcher.search with the
 * stored keywords on a worker thread. onPostExecute then hands the resulting list to onResults
 * back on the UI thread. Both listener calls are skipped once the task is cancelled.
 */
package app.search2;

import android.os.AsyncTask;

import java.io.FileReader;
import java.util.List;

/**
 * search all items that match the keys and return result to listener
 */
public class SearchTask<E> extends AsyncTask<Void, Integer, List<E>> {

    protected Float cachedFloat;
    private final Searcher<E> searcher;
    private final String[] keywords;
    private SearchListener<E> listener;
    public FileReader reader;
    protected StackTraceElement stackElement;
    private Short cachedShort;

    /**
     * The keys array is kept by reference, so changing it before the background step runs changes
     * what is searched.
     */
    public SearchTask(Searcher<E> searcher, String[] keys, SearchListener<E> listener) {
        this.searcher = searcher;
        this.keywords = keys;
        this.listener = listener;
    }

    private ArrayStoreException createArrayStoreError() {
        return null;
    }

    @Override
    protected List<E> doInBackground(Void... voids) {
        return doSearch(voids);
    }

    /**
     * Protected hook: a subclass can override it to replace the background work while
     * doInBackground stays the AsyncTask entry point.
     */
    protected List<E> doSearch(Void... voids) {
        return searcher.search(keywords);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!isCancelled()) {
            listener.onStart();
        }
    }

    @Override
    protected void onPostExecute(List<E> es) {
        deliverResults(es);
    }

    /**
     * The cancel check also covers subclasses that call deliverResults directly, since AsyncTask
     * already skips onPostExecute for a cancelled task.
     */
    protected void deliverResults(List<E> es) {
        super.onPostExecute(es);
        if (!isCancelled()) {
            listener.onResults(es);
        }
    }
}
