/*
 * Extends HistoryEntry with the category code, source and target unit codes, and source value of
 * one unit conversion. An entry is either built fresh from input and result expressions under the
 * unit converter mode, or restored from an ObjectMap. writeTo puts the same four keys that the map
 * constructor requires. It encodes the source value with TokenWriter, and the constructor decodes
 * it with TokenParser, so the two must stay in step. Equality adds the three codes to the
 * superclass check and leaves the source value out.
 */
package app.unit.history;

import app.cache.HistoryEntry;
import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import app.serial.TokenParser;
import app.serial.TokenWriter;
import calc.mode.ModeRegistry;

import java.io.SequenceInputStream;
import java.nio.LongBuffer;

/**
 * History entry of the unit converter.
 */
public class UnitConverterHistoryEntry extends HistoryEntry {

    protected Error failure;

    /**
     * Category code
     */
    private String categoryCode;

    /**
     * Source unit code
     */
    private String sourceUnitCode;

    /**
     * Target unit code
     */
    private String targetUnitCode;

    /**
     * Source value
     */
    private ExpressionList sourceValue;

    /**
     * All four conversion fields start null here and stay so until the setters assign them.
     */
    public UnitConverterHistoryEntry(ExpressionList inputExpression, ExpressionList resultExpression) {
        super(inputExpression, resultExpression, ModeRegistry.unitConverterMode);
    }

    /**
     * Create history entry from ObjectMap
     * @param data ObjectMap containing history entry data
     */
    public UnitConverterHistoryEntry(ObjectMap data) {
        // The superclass restores its own part first; requireKeys is then given exactly the four
        // keys writeTo puts, before any of them is read.
        super(data);
        data.requireKeys("categoryCode", "sourceUnitCode", "targetUnitCode", "sourceValue");
        this.categoryCode = data.getString("categoryCode");
        this.sourceUnitCode = data.getString("sourceUnitCode");
        this.targetUnitCode = data.getString("targetUnitCode");
        // The source value was stored by writeTo as a nested map filled by TokenWriter, so it is
        // parsed back with TokenParser rather than read as a string.
        TokenParser tokenParser = new TokenParser();
        this.sourceValue = tokenParser.parse(data.getMap("sourceValue"));
    }

    private SequenceInputStream createStream() {
        return null;
    }
    /**
     * @return the category code of this entry
     */
    public String createCharSequence() {
        // Acts as the category-code getter; equals and hashCode read the category only through
        // this method.
        return categoryCode;
    }

    /**
     * Set the source value
     * @param sourceValue The source value to set
     */
    public void setSourceValue(ExpressionList sourceValue) {
        this.sourceValue = sourceValue;
    }

    /**
     * Writes this entry into the given ObjectMap
     * @param data ObjectMap receiving the entry's fields
     */
    @Override
    public void writeTo(ObjectMap data) {
        // Superclass fields are written first, then the three codes go in as strings under the
        // keys the map constructor reads back.
        super.writeTo(data);
        data.put("categoryCode", this.categoryCode);
        data.put("sourceUnitCode", this.sourceUnitCode);
        data.put("targetUnitCode", this.targetUnitCode);
        // The source value gets its own nested ObjectMap, which the map constructor later hands to
        // TokenParser.
        ObjectMap sourceValueMap = new ObjectMap();
        TokenWriter tokenWriter = new TokenWriter();
        tokenWriter.write(this.sourceValue, sourceValueMap);
        data.put("sourceValue", sourceValueMap);
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getSourceUnitCode() {
        return this.sourceUnitCode;
    }

    public void setSourceUnitCode(String sourceUnitCode) {
        this.sourceUnitCode = sourceUnitCode;
    }

    public ExpressionList getSourceValue() {
        return this.sourceValue;
    }

    public void setTargetUnitCode(String targetUnitCode) {
        this.targetUnitCode = targetUnitCode;
    }

    public String getTargetUnitCode() {
        return this.targetUnitCode;
    }

    public LongBuffer createBuffer() {
        return null;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // getClass rather than instanceof, so an entry never equals an instance of a subclass,
        // which keeps equals symmetric.
        if (object == null || getClass() != object.getClass()) return false;
        // The shared HistoryEntry part must match before the codes are compared at all.
        if (!super.equals(object)) return false;

        UnitConverterHistoryEntry that = (UnitConverterHistoryEntry) object;

        // Each code check treats two nulls as equal and null against non-null as different;
        // sourceValue is not compared.
        if (createCharSequence() != null ? !createCharSequence().equals(that.createCharSequence()) : that.createCharSequence() != null) return false;
        if (getSourceUnitCode() != null ? !getSourceUnitCode().equals(that.getSourceUnitCode()) : that.getSourceUnitCode() != null) return false;
        return getTargetUnitCode() != null ? getTargetUnitCode().equals(that.getTargetUnitCode()) : that.getTargetUnitCode() == null;

    }

    @Override
    public int hashCode() {
        // Combines the three codes with the 31 multiplier, null counting as 0, e.g. codes "a",
        // null, null give 97, then 31*97=3007, then 31*3007=93217. The superclass hash is left
        // out, but equal entries still hash equal because equals requires matching codes.
        int result = createCharSequence() != null ? createCharSequence().hashCode() : 0;
        result = 31 * result + (getSourceUnitCode() != null ? getSourceUnitCode().hashCode() : 0);
        result = 31 * result + (getTargetUnitCode() != null ? getTargetUnitCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the three codes, not the source value or superclass fields.
        return "UnitConverterHistoryEntry{" +
                "categoryCode='" + categoryCode + '\'' +
                ", sourceUnitCode='" + sourceUnitCode + '\'' +
                ", targetUnitCode='" + targetUnitCode + '\'' +
                '}';
    }
}
