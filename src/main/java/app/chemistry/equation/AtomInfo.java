/*
 * Reads one entry of the chemistry data from an ExpressionReader and keeps its values for the
 * element list. The constructor reads every field in order, so a PairException from any read stops
 * it and no entry is built. The "languages" object becomes a map of Variant objects keyed by
 * language code. The English and Vietnamese names are looked up in that map, and the reactant and
 * product arrays are turned into string lists of equation ids.
 */
package app.chemistry.equation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.pair.error.ExpressionReader;
import app.pair.error.PairException;
import app.search2.FormulaTextFormatter;

/**
 * One entry of the "atomic" object of the chemistry data: the formula, the values shown in the
 * list (kept as the text to show, "" when unknown), the name, colour and state per language
 * ("en", "vi"), and the ids of the equations that use it as a reactant or give it as a product.
 */
public class AtomInfo {
    private final String formula;
    private final boolean searchable;
    private final String mass;
    private final String weight;
    private final String boilingPoint;
    private final String meltingPoint;
    private final String electronegativity;
    private final String ionPower;
    private final HashMap<String, Variant> variants = new HashMap<>();
    private final ArrayList<String> reactants;
    private final ArrayList<String> products;

    public AtomInfo(ExpressionReader reader) throws PairException {
        formula = reader.getString("formula");
        // Boolean.parseBoolean gives true only for the text "true" in any letter case; "1", "yes"
        // or "" give false.
        searchable = Boolean.parseBoolean(reader.getString("searchable"));
        mass = reader.getString("mass");
        weight = reader.getString("weight");
        boilingPoint = reader.getString("boiling_point");
        meltingPoint = reader.getString("melting_point");
        electronegativity = reader.getString("electronegativity");
        ionPower = reader.getString("ion_power");
        ExpressionReader languages = reader.getObject("languages");
        // Every key of "languages" becomes a Variant, including codes other than "en" and "vi";
        // those are reachable only through getVariants.
        for (Iterator<String> keys = languages.keys(); keys.hasNext(); ) {
            String language = keys.next();
            variants.put(language, new Variant(languages.getObject(language)));
        }
        reactants = FormulaTextFormatter.toStringList(reader.getArray("reactants"));
        products = FormulaTextFormatter.toStringList(reader.getArray("products"));
    }

    public boolean isSearchable() {
        return searchable;
    }

    public String getFormula() {
        return formula;
    }

    public String getEnglishName() {
        return getName("en");
    }

    public String getVietnameseName() {
        return getName("vi");
    }

    /**
     * A missing language gives "" rather than null, e.g. an entry whose "languages" holds only
     * "en" has a Vietnamese name of "".
     */
    private String getName(String language) {
        Variant variant = variants.get(language);
        return variant == null ? "" : variant.name;
    }

    public String getMass() {
        return mass;
    }

    public String getWeight() {
        return weight;
    }

    public String getBoilingPoint() {
        return boilingPoint;
    }

    public String getMeltingPoint() {
        return meltingPoint;
    }

    public String getElectronegativity() {
        return electronegativity;
    }

    public String getIonPower() {
        return ionPower;
    }

    /**
     * The map handed out is the field itself, so a caller's changes alter this entry.
     */
    public Map<String, Variant> getVariants() {
        return variants;
    }

    /**
     * Like getProducts, this returns the stored list itself.
     */
    public List<String> getReactants() {
        return reactants;
    }

    public List<String> getProducts() {
        return products;
    }

    /**
     * The language-dependent texts of an entry.
     */
    public static class Variant {
        private final String name;
        private final String color;
        private final String status;

        /**
         * The name has no getter of its own and is read only through AtomInfo.getName.
         */
        Variant(ExpressionReader reader) throws PairException {
            name = reader.getString("name");
            color = reader.getString("color");
            status = reader.getString("status");
        }

        public String getColor() {
            return color;
        }

        public String getStatus() {
            return status;
        }
    }
}
