/*
 * Describes one measurement unit: its code, order, precision and obsolete flag, its owning
 * Category, the Unit subclass that performs conversion with an optional factor string, and string
 * resource ids for its name and symbol. The localized name and symbol are looked up from a Context
 * on first request and cached in fields. The conversion Unit is built lazily by getConversionUnit.
 * equals and hashCode combine the same twelve fields, including those cached values, so their
 * results depend on which lazy lookups have already run. copy and clone make shallow copies that
 * share the Category and any Unit already built.
 */
package app.units;

import android.content.Context;

import app.units2.Unit;
import app.unit.settings.StringUtils;

import java.io.BufferedReader;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Represents measurement unit such as {@code milligram}
 */
public class ConversionUnit implements Serializable, Cloneable
{
    private String code;
    private int logicalOrder;
    private boolean obsolete = false;
    /**
     * Kept as text and only parsed into a BigDecimal when the conversion Unit is first built.
     */
    private String factor;
    /**
     * Cached Unit instance, which stays null until getConversionUnit succeeds.
     */
    private Unit conversionUnit;
    private Class<? extends Unit> conversionClass;
    /**
     * Cache for the localized name, filled from nameResourceId on the first getLocalizedName call.
     */
    private String name;
    /**
     * Cache for the localized symbol, filled from symbolResourceId on the first getSymbol call.
     */
    private String symbol;
    private int nameResourceId;
    private int symbolResourceId;
    private Category category;
    private int precision;

    /**
     * Checks the int and boolean fields first, then code, conversion class and conversion Unit,
     * then the nullable strings and finally the category. Calling getConversionUnit on both sides
     * can build their Unit instances as a side effect. On this instance code, conversionClass, the
     * built Unit and category must be non-null, or a NullPointerException is thrown. Category does
     * not override equals, so two units match only if they refer to the same Category object.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        ConversionUnit unit = (ConversionUnit) o;

        if (getLogicalOrder() != unit.getLogicalOrder())
        {
            return false;
        }
        if (getPrecision() != unit.getPrecision())
        {
            return false;
        }
        if (isObsolete() != unit.isObsolete())
        {
            return false;
        }
        if (getNameResourceId() != unit.getNameResourceId())
        {
            return false;
        }
        if (getSymbolResourceId() != unit.getSymbolResourceId())
        {
            return false;
        }
        if (!getCode().equals(unit.getCode()))
        {
            return false;
        }
        if (!conversionClass.equals(unit.conversionClass))
        {
            return false;
        }
        if (!getConversionUnit().equals(unit.getConversionUnit()))
        {
            return false;
        }
        if (factor != null ? !factor.equals(unit.factor) : unit.factor != null)
        {
            return false;
        }
        if (name != null ? !name.equals(unit.name) : unit.name != null)
        {
            return false;
        }
        if (symbol != null ? !symbol.equals(unit.symbol) : unit.symbol != null)
        {
            return false;
        }
        return getCategory().equals(unit.getCategory());
    }

    public Category getCategory()
    {
        return category;
    }

    /**
     * Public entry point to the cached symbol lookup.
     */
    public String getSymbol(Context ctx)
    {
        return getLocalizedSymbol(ctx);
    }

    public void setLogicalOrder(int logicalOrder)
    {
        this.logicalOrder = logicalOrder;
    }

    public void setCategory(Category category)
    {
        this.category = category;
    }

    public void setConversionClass(Class<? extends Unit> conversionClass)
    {
        this.conversionClass = conversionClass;
    }

    public void setFactor(String factor)
    {
        this.factor = factor;
    }

    public void setObsolete(boolean obsolete)
    {
        this.obsolete = obsolete;
    }

    public String getCode()
    {
        return code;
    }

    /**
     * Looks the name up once and keeps it. If the lookup throws, for example for an unknown
     * resource id, the exception message is stored and returned as the name instead. When that
     * message is null, the lookup runs again on the next call.
     */
    public String getLocalizedName(Context ctx)
    {
        if (name == null)
        {
            try
            {
                name = ctx.getResources().getString(getNameResourceId());
            }
            catch (Exception e)
            {
                name = e.getMessage();
            }
        }
        return name;
    }

    public void setNameResourceId(int nameResourceId)
    {
        this.nameResourceId = nameResourceId;
    }

    public void setCode(String code)
    {
        this.code = code;

    }

    public int getLogicalOrder()
    {
        return logicalOrder;
    }

    public void setPrecision(int precision)
    {
        this.precision = precision;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    public int getNameResourceId()
    {
        return nameResourceId;
    }

    /**
     * Unlike the name lookup, an exception from getString is not caught here. It reaches the
     * caller, nothing is cached, and the next call tries again.
     */
    private String getLocalizedSymbol(Context ctx)
    {
        if (symbol == null)
        {
            symbol = ctx.getResources().getString(getSymbolResourceId());
        }
        return symbol;
    }

    public void setSymbolResourceId(int symbolResourceId)
    {
        this.symbolResourceId = symbolResourceId;
    }

    private int getSymbolResourceId()
    {
        return symbolResourceId;
    }

    public int getPrecision()
    {
        return precision;
    }


    /**
     * Built on first use from conversionClass's no-argument constructor, then given the trimmed
     * factor. For example, " 0.001 " becomes 0.001. A factor that is not numeric throws
     * NumberFormatException from BigDecimal. If instantiation fails, null is returned and a later
     * call retries.
     */
    public Unit getConversionUnit()
    {
        if (conversionUnit == null)
        {
            try
            {
                setConversionUnit(conversionClass.newInstance());
            }
            catch (Exception e)
            {
                // leave conversionUnit null
            }

            if (conversionUnit != null && StringUtils.isNotEmpty(factor))
            {
                conversionUnit.setFactor(new BigDecimal(factor.trim()));
            }
        }
        return conversionUnit;
    }

    private void setConversionUnit(Unit conversionUnit)
    {
        this.conversionUnit = conversionUnit;
    }

    public boolean isObsolete()
    {
        return obsolete;
    }


    /**
     * Object.clone copies field values, so the copy shares the Category and any Unit already
     * built, and setFactor on that shared Unit affects both. If neither object has built its Unit
     * yet, each later builds its own. The catch branch is not reached because the class implements
     * Cloneable.
     */
    public ConversionUnit copy()
    {
        try
        {
            return (ConversionUnit) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return new ConversionUnit();
        }
    }

    /**
     * Mixes the same twelve fields as equals, multiplying the running value by 31 before adding
     * each one, so units that are equal get equal hashes. For example, a code hash h followed by a
     * class hash c gives 31*h + c, and overflow wraps silently. As in equals, getConversionUnit
     * may build the Unit here.
     */
    @Override
    public int hashCode()
    {
        int result = getCode().hashCode();
        result = 31 * result + conversionClass.hashCode();
        result = 31 * result + getConversionUnit().hashCode();
        result = 31 * result + getLogicalOrder();
        result = 31 * result + (factor != null ? factor.hashCode() : 0);
        result = 31 * result + (isObsolete() ? 1 : 0);
        result = 31 * result + getPrecision();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + getNameResourceId();
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        result = 31 * result + getSymbolResourceId();
        result = 31 * result + getCategory().hashCode();
        return result;
    }

    public AbstractMethodError stubMethodError()
    {
        return null;
    }

    public BufferedReader stubReader()
    {
        return null;
    }

    protected Float stubFloat()
    {
        return null;
    }

    /**
     * Lists code, order, factor, the obsolete flag under the historicalUnit label, the cached name
     * and symbol, and the category's own toString. Name and symbol print as null until they have
     * been looked up.
     */
    @Override
    public String toString()
    {
        return "ConversionUnit{" +
                "code='" + code + '\'' +
                ", logicalOrder=" + logicalOrder +
                ", factor='" + factor + '\'' +
                ", historicalUnit=" + obsolete +
                ", name='" + name + '\'' +
                ", symbol='" + symbol + '\'' +
                ", category=" + category +
                '}';
    }}
