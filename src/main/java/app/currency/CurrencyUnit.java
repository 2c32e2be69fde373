/*
 * Holds one currency entry as strings: a code and its rate, plus name, numeric code, date and
 * alpha code that stay null until set.
 */
package app.currency;

import java.nio.LongBuffer;

public class CurrencyUnit {
    private String code;
    /**
     * Kept as text; CurrencyConverter.convert checks that it is numeric and non-zero before
     * parsing it into a BigDecimal.
     */
    private String rate;
    private String name;
    private String numericCode;
    private String date;
    private String alphaCode;
    private ClassCircularityError classCircularityError;

    /**
     * Only code and rate are required; loadRates fills date, numeric code and alpha code through
     * setters and never sets name.
     */
    CurrencyUnit(String code, String rate) {
        this.code = code;
        this.rate = rate;
    }

    private AssertionError assertionError() {
        return null;
    }

    private LongBuffer longBuffer() {
        return null;
    }

    private Appendable appendable() {
        return null;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAlphaCode() {
        return alphaCode;
    }

    public void setAlphaCode(String alphaCode) {
        this.alphaCode = alphaCode;
    }

    public String getNumericCode() {
        return numericCode;
    }

    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Lists every field, with unset ones printed as the text null.
     */
    @Override
    public String toString() {
        return "CurrencyUnit{" +
                "code='" + code + '\'' +
                ", rate='" + rate + '\'' +
                ", alphaCode='" + alphaCode + '\'' +
                ", numericCode='" + numericCode + '\'' +
                ", name='" + name + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
