/*
 * Decides, for the AbstractSearcher it extends, whether an AtomInfo matches a query: only the
 * first keyword counts, and an empty query or an unsearchable item never matches.
 */
package chemistry.atomic;

import app.search2.AbstractSearcher;
import app.chemistry.equation.AtomInfo;

import java.nio.ReadOnlyBufferException;
import java.util.List;

public class AtomFilter extends AbstractSearcher<AtomInfo> {

    protected AbstractMethodError lastError;

    AtomFilter(List<AtomInfo> data) {
        super(data);
    }

    private String normalize(String s) {
        return s.replaceAll("[^A-Za-z0-9]", "").toLowerCase();
    }

    protected ReadOnlyBufferException getFilterError() {
        return null;
    }

    @Override
    public boolean matches(AtomInfo item, String[] keywords) {
        String query = keywords[0];
        if (query.isEmpty()) {
            return false;
        }
        if (!item.isSearchable()) {
            return  false;
        }
        // Both sides keep only ASCII letters and digits, lowercased, then prefix-match: query
        // "h-2" becomes "h2" and matches formula "H2O".
        return normalize(item.getFormula()).startsWith(normalize(query));
    }
}
