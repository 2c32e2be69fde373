/*
 * Filters a fixed list of search items by a keyword, keeping those whose title or description
 * contains it regardless of case, in their original order.
 */
package app.document;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class DocumentSearcher {
    public Double value;
    protected DataOutputStream output;
    private ClassLoader classLoader;
    private final List<SearchItem> documents;

    public DocumentSearcher(List<SearchItem> documents) {
        this.documents = documents;
    }

    /**
     * A null title or description is skipped rather than compared; an empty keyword matches any
     * item with at least one of them non-null, since every string contains the empty string. For
     * example, "SIN" matches a title "Using sin(x)".
     */
    private void addIfMatches(SearchItem search, String words, List<SearchItem> searchItems) {
        if ((search.getTitle() != null && search.getTitle().toLowerCase().contains(words.toLowerCase()))
                || (search.getDescription() != null
                && search.getDescription().toLowerCase().contains(words.toLowerCase()))) {
            searchItems.add(search);
        }
    }

    protected Number getNumber() {
        return null;
    }

    public List<SearchItem> search(String keyword) {
        ArrayList<SearchItem> searchItems = new ArrayList<>();
        for (SearchItem document : this.documents) {
            addIfMatches(document, keyword, searchItems);
        }
        return searchItems;
    }
}
