/*
 * Holds one unit category: its code, formula, icon name, note, label and suffix, several integer
 * orders and lengths, an active flag, an optional UnitConverterFragment class and the
 * ConversionUnit objects that belong to it. Callers fill it through setters, addUnit or
 * setConversionUnitList and read it back through getters. findUnit looks up a member unit by its
 * code. The search adapter shows the icon name as label text and uses the precision as a drawable
 * resource id. clone and copy make shallow copies, so a copy shares its unit list with the
 * original.
 */
package app.units;

import app.unit.converter.UnitConverterFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Category implements Serializable, Cloneable
{
    private String code;
    private String formula;
    private String iconName;
    private String note;
    private String label;
    private String suffix;
    private int precision;
    /**
     * Starts at 100 until setLogicalOrder changes it, while the other int settings start at 0.
     */
    private int logicalOrder = 100;
    private int maxLength;
    private int solutionLength;
    private int order;
    private int index;
    private boolean active = false;
    private Class<? extends UnitConverterFragment> integratedClass;
    /**
     * Starts as an empty list, so on a new category hasUnits returns false and findUnit returns
     * null without any setup.
     */
    private ArrayList<ConversionUnit> conversionUnitList = new ArrayList<>();

    private LinkageError stubLinkageError()
    {
        return null;
    }

    /**
     * Returns this so the call can be chained with other setup calls.
     */
    public Category setActive(boolean active)
    {
        this.active = active;
        return this;
    }

    public void setPrecision(int precision)
    {
        this.precision = precision;
    }

    public void addUnit(ConversionUnit unit)
    {
        conversionUnitList.add(unit);
    }

    public void setIntegratedClass(Class<? extends UnitConverterFragment> integratedClass)
    {
        this.integratedClass = integratedClass;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    /**
     * Keeps the given list itself, so changes the caller makes afterwards appear here. Passing
     * null makes addUnit, findUnit and hasUnits throw NullPointerException.
     */
    public void setConversionUnitList(ArrayList<ConversionUnit> conversionUnitList)
    {
        this.conversionUnitList = conversionUnitList;
    }

    public String getCode()
    {
        return code;
    }

    public void setOrder(int order)
    {
        this.order = order;
    }

    public void setFormula(String formula)
    {
        this.formula = formula;
    }

    public int getPrecision()
    {
        return precision;
    }

    public void setMaxLength(int maxLength)
    {
        this.maxLength = maxLength;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public String getFormula()
    {
        return formula;
    }

    public void setLogicalOrder(int value)
    {
        this.logicalOrder = value;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getNote()
    {
        return note;
    }

    public void setSolutionLength(int solutionLength)
    {
        this.solutionLength = solutionLength;
    }

    public void setSuffix(String suffix)
    {
        this.suffix = suffix;
    }

    public Class<? extends UnitConverterFragment> getIntegratedClass()
    {
        return integratedClass;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public void setIconName(String iconName)
    {
        this.iconName = iconName;
    }

    public int getOrder()
    {
        return order;
    }

    /**
     * Scans in list order and returns the first unit whose code equals the argument, or null if
     * none does. A null argument matches nothing, but a listed unit with a null code throws
     * NullPointerException.
     */
    public ConversionUnit findUnit(String code)
    {
        for (ConversionUnit u : conversionUnitList)
        {
            if (u.getCode().equals(code))
            {
                return u;
            }
        }
        return null;
    }

    public int getMaxLength()
    {
        return maxLength;
    }

    public String getOpenBracket()
    {
        return "(";
    }

    public int getLogicalOrder()
    {
        return logicalOrder;
    }

    public int getSolutionLength()
    {
        return solutionLength;
    }

    public int getIndex()
    {
        return index;
    }

    public String getCloseBracket()
    {
        return ")";
    }

    public String getIconName()
    {
        return iconName;
    }

    /**
     * Returns the stored list itself, so adding to it changes this category.
     */
    public List<ConversionUnit> getConversionUnitList()
    {
        return conversionUnitList;
    }

    public boolean hasUnits()
    {
        return !conversionUnitList.isEmpty();
    }

    public boolean isActive()
    {
        return active;
    }

    public AbstractMethodError stubMethodError()
    {
        return null;
    }

    public UnsupportedOperationException stubUnsupportedError()
    {
        return null;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    /**
     * super.clone copies field values, so the copy shares the unit list and integrated class with
     * the original, and addUnit on either is seen by both. Because Category implements Cloneable
     * the catch branch is not reached; if it were, it would return a category with default values.
     */
    public Category copy()
    {
        try
        {
            return (Category) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return new Category();
        }
    }

    /**
     * Prints only the code, for example Category{code='mass'}.
     */
    @Override
    public String toString()
    {
        return "Category{code='" + code + "'}";
    }
}
