/*
 * Searches an in-memory tree of formula groups by text and finds a group by resource id. A query
 * is normalized: decomposed to NFD, combining marks stripped, spaces removed, lowercased. The
 * recursive walk then keeps every group whose lowercased text contains the query, or whose
 * normalized text does. Normalized strings are cached per input.
 */
package app.formula.search;

import android.content.Context;

import app.model2.MessageGroup;

import com.soltavik.function.Function2;

import java.io.StringReader;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FormulaSearcher {
    private static final String TAG = "FormulaSearcher";
    private final List<MessageGroup> formulas;
    private final Context context;

    /**
     * Maps each raw string to its normalized form, so a text seen again skips the Normalizer work.
     */
    private HashMap<String, String> cache = new HashMap<String, String>();
    private System system;

    public FormulaSearcher(Context context, List<MessageGroup> formulas) {
        this.context = context;
        this.formulas = formulas;
    }

    private String normalize(String s) {
        String cached = cache.get(s);
        if (cached != null) {
            return cached;
        }
        // Example: "Énergie Cinétique" decomposes É into E plus a combining accent, drops the
        // marks and the space, and lowercases to "energiecinetique".
        String normalize = Normalizer.normalize(s, Normalizer.Form.NFD)
                .replaceAll("[\\p{InCombiningDiacriticalMarks}]", "").replace(" ", "").toLowerCase();
        cache.put(s, normalize);
        return normalize;
    }

    public StringReader stubReader() {
        return null;
    }

    public Appendable stubAppendable() {
        return null;
    }

    /**
     * The query arrives already normalized. The first test matches plain case-insensitive text,
     * and the second lets accented or spaced text match. A match does not stop the descent into
     * its children.
     */
    private void search(List<MessageGroup> input, ArrayList<MessageGroup> results, String query) {

        for (MessageGroup formula : input) {
            String resolveText = formula.resolveText(context);
            if (resolveText.toLowerCase().contains(query.toLowerCase())
                    || normalize(resolveText).contains(query)) {
                results.add(formula);
            }
            search(formula.getChildren(), results, query);
        }
    }

    private String stubName() {
        return null;
    }

    /**
     * The anonymous function calls itself on children and returns the first pre-order group whose
     * first resource id equals the Integer, which is unboxed for the == test. It gives null when
     * no root subtree holds the id.
     */
    public MessageGroup findById(int id) {
        Function2<MessageGroup, Integer, MessageGroup> search = new Function2<MessageGroup, Integer, MessageGroup>() {
            @Override
            public MessageGroup apply(MessageGroup group, Integer integer) {
                if (group.getFirstResourceId() == integer) {
                    return group;
                } else {
                    for (MessageGroup subFormula : group.getChildren()) {
                        MessageGroup mgroup = apply(subFormula, integer);
                        if (mgroup != null) {
                            return mgroup;
                        }
                    }
                }
                return null;
            }
        };

        for (MessageGroup formula : formulas) {
            MessageGroup messageGroup = search.apply(formula, id);
            if (messageGroup != null) {
                return messageGroup;
            }
        }
        return null;
    }

    public List<MessageGroup> search(String[] query) {
        ArrayList<MessageGroup> results = new ArrayList<>();
        // Only the first element is used. An empty first string returns an empty list without
        // walking the tree.
        String q = query[0];
        //is not empty
        if (!q.isEmpty()) {
            search(formulas, results, normalize(q));
        }
        return results;
    }
}
