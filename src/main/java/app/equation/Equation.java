/*
 * Models an equation record loaded from JSON: a numeric id, the equation text and a map of
 * Language entries keyed by the member names of the "languages" object. The package-private
 * constructor reads those three members and builds each Language through its own reader-based
 * constructor. That constructor fills the text fields and converts the categories and conditions
 * arrays through FormulaTextFormatter. Language has value equality over the seven fields it
 * parses, with a hashCode built from the same fields. Setters store the references they are given,
 * so collections passed in stay shared with the caller.
 */
package app.equation;

import app.pair.error.ExpressionReader;
import app.pair.error.PairException;
import app.search2.FormulaTextFormatter;

import java.io.CharConversionException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Equation implements Serializable,Cloneable {
    private int id;
    /**
     * Keys are the member names of the JSON "languages" object, and each value is built from that
     * member's object.
     */
    private HashMap<String,Language> languages;
    /**
     * Raw equation text, returned unchanged by toString, so toString gives null when the field was
     * never set.
     */
    private String equation;

    /**
     * Returns the live map rather than a copy, so edits through it change this Equation.
     */
    public HashMap<String, Language> getLanguages() {
        return languages;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEquation(String equation) {
        this.equation = equation;
    }

    public void setLanguages(HashMap<String, Language> languages) {
        this.languages = languages;
    }

    public String getEquation() {
        return equation;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return equation;
    }

    /**
     * Reads languages first, then equation, then id. A PairException at any step aborts
     * construction, so no half-filled Equation is returned. Package-private access limits callers
     * to app.equation code such as DataLoader.loadEquations.
     */
    Equation(ExpressionReader jsonReader) throws PairException {
        setLanguages(parseLanguages(jsonReader.getObject("languages")));
        setEquation(jsonReader.getString("equation"));
        setId(jsonReader.getInt("id"));
    }

    /**
     * Walks the reader's keys in order, but HashMap keeps no order. If the reader yields a key
     * twice, the later Language replaces the earlier one.
     */
    private static HashMap<String, Language> parseLanguages(ExpressionReader jsonReader) throws PairException {
        HashMap<String, Language> result = new HashMap<>();
        Iterator<String> keys =jsonReader.keys();
        while (keys.hasNext()){
            String id = keys.next();
            result.put(id,new Language(jsonReader.getObject((id))));
        }
        return result;
    }

    private BigDecimal decimalStub(){
        return null;
    }

    private InstantiationError errorStub(){
        return null;
    }

    private Exception exceptionStub(){
        return null;
    }
    protected UnsupportedOperationException unsupportedStub(){
        return null;
    }

    /**
     * Per-language description of an equation. equals and hashCode cover id, process, other,
     * equationId, phenomenon, categories and conditions, but not mathRef, charError or cloneError.
     */
    public static class Language implements Serializable,Cloneable {
        private int id;
        private String process;
        private String other;
        private String equationId;
        private String phenomenon;
        private ArrayList<String> categories;
        private HashMap<String, String> conditions;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public void setCategories(ArrayList<String> categories) {
            this.categories = categories;
        }

        public void setConditions(HashMap<String, String> conditions) {
            this.conditions = conditions;
        }

        /**
         * Text members and id are read directly. categories comes from a JSON array turned into a
         * String list, and conditions from an array turned into a String map, both through
         * FormulaTextFormatter.
         */
        public Language(ExpressionReader jsonReader) throws PairException {
            setProcess(jsonReader.getString("process"));
            setOther(jsonReader.getString("other"));
            setEquationId(jsonReader.getString("equationId"));
            setId(jsonReader.getInt("id"));
            setPhenomenon(jsonReader.getString("phenomenon"));
            setCategories(FormulaTextFormatter.toStringList(jsonReader.getArray("categories")));
            setConditions(FormulaTextFormatter.toStringMap(jsonReader.getArray("conditions")));
        }

        public String getProcess() {
            return process;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getOther() {
            return other;
        }

        public void setEquationId(String equationId) {
            this.equationId = equationId;
        }

        public String getEquationId() {
            return equationId;
        }

        public void setPhenomenon(String phenomenon) {
            this.phenomenon = phenomenon;
        }

        public String getPhenomenon() {
            return phenomenon;
        }

        /**
         * Requires an exact class match, so an instance of a subclass is never equal to a plain
         * Language. Each reference field is compared null-safely, and two nulls count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Language language = (Language) o;
            if (getId() != language.getId()) return false;
            if (getProcess() != null ? !getProcess().equals(language.getProcess()) : language.getProcess() != null)
                return false;
            if (getOther() != null ? !getOther().equals(language.getOther()) : language.getOther() != null)
                return false;
            if (getEquationId() != null ? !getEquationId().equals(language.getEquationId()) : language.getEquationId() != null)
                return false;
            if (getPhenomenon() != null ? !getPhenomenon().equals(language.getPhenomenon()) : language.getPhenomenon() != null)
                return false;
            if (getCategories() != null ? !getCategories().equals(language.getCategories()) : language.getCategories() != null)
                return false;
            return getConditions() != null ? getConditions().equals(language.getConditions()) : language.getConditions() == null;
        }

        public ArrayList<String> getCategories() {
            return categories;
        }

        public HashMap<String, String> getConditions() {
            return conditions;
        }

        /**
         * Folds the fields in the same order as equals, multiplying by 31 at each step, with null
         * fields adding 0. For example, id 2 with every other field null gives 2 * 31^6 =
         * 1775007362.
         */
        @Override
        public int hashCode() {
            int result = getId();
            result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
            result = 31 * result + (getOther() != null ? getOther().hashCode() : 0);
            result = 31 * result + (getEquationId() != null ? getEquationId().hashCode() : 0);
            result = 31 * result + (getPhenomenon() != null ? getPhenomenon().hashCode() : 0);
            result = 31 * result + (getCategories() != null ? getCategories().hashCode() : 0);
            result = 31 * result + (getConditions() != null ? getConditions().hashCode() : 0);
            return result;
        }

        /**
         * Prints equationId under the label equation_id.
         */
        @Override
        public String toString() {
            return "Language{" +
                    "id=" + id +
                    ", process='" + process + '\'' +
                    ", other='" + other + '\'' +
                    ", equation_id='" + equationId + '\'' +
                    ", phenomenon='" + phenomenon + '\'' +
                    ", categories=" + categories +
                    ", conditions=" + conditions +
                    '}';
        }

        protected StrictMath mathRef;

        protected CharConversionException charError;



        public CloneNotSupportedException cloneError;
    }


}
