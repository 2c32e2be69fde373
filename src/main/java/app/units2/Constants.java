/*
 * Exact decimal constants, each built from a string so the BigDecimal keeps the written digits
 * without binary floating-point error. UnitSystem multiplies several of them into its conversion
 * factors. Some names are aliases that reference the same object as another constant rather than
 * holding a new value.
 */
package app.units2;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.DoubleBuffer;

public class Constants {
	/**
	 * Each constant's scale equals its number of written decimal places, so this one has scale 18,
	 * and integer values such as KILO have scale 0.
	 */
	public static final BigDecimal ATTO = new BigDecimal("0.000000000000000001");
	public static final BigDecimal CENTI = new BigDecimal("0.01");
	public static final BigDecimal DAYS_PER_WEEK = new BigDecimal("7");
	public static final BigDecimal DECI = new BigDecimal("0.1");
	public static final BigDecimal TEN = new BigDecimal("10");
	public static final BigDecimal EXA = new BigDecimal("1000000000000000000");
	public static final BigDecimal FEMTO = new BigDecimal("0.000000000000001");
	public static final BigDecimal GIGA = new BigDecimal("1000000000");
	public static final BigDecimal HUNDRED = new BigDecimal("100");
	public static final BigDecimal KILO = new BigDecimal("1000");
	public static final BigDecimal MEGA = new BigDecimal("1000000");
	/**
	 * Same object as CENTI, so == holds between them as well as compareTo.
	 */
	public static final BigDecimal HUNDREDTH = CENTI;
	/**
	 * Used alone and multiplied by SIXTY or HOUR_SECONDS to form several UnitSystem factors.
	 */
	public static final BigDecimal FOOT_METERS = new BigDecimal("0.3048");
	public static final BigDecimal INCH_METERS = new BigDecimal("0.0254");
	/**
	 * Same object as KILO.
	 */
	public static final BigDecimal THOUSAND = KILO;
	/**
	 * Scale 3, so products with it carry three decimals, for example 3600 × 1609.344 =
	 * 5793638.400.
	 */
	public static final BigDecimal MILE_METERS = new BigDecimal("1609.344");
	public static final BigDecimal MICRO = new BigDecimal("0.000001");
	public static final BigDecimal MILLI = new BigDecimal("0.001");
	/**
	 * Same object as MILLI.
	 */
	public static final BigDecimal THOUSANDTH = MILLI;
	public static final BigDecimal SIXTY = new BigDecimal("60");
	public static final BigDecimal NANO = new BigDecimal("0.000000001");
	public static final BigDecimal PETA = new BigDecimal("1000000000000000");
	public static final BigDecimal PICO = new BigDecimal("0.000000000001");
	public static final BigDecimal TEN_THOUSANDTH = new BigDecimal("0.0001");
	/**
	 * Equal in value and scale to NANO but a distinct object, so equals returns true while == is
	 * false.
	 */
	public static final BigDecimal NANOSECOND_SCALE  = new BigDecimal("0.000000001");
	/**
	 * Scale 0, so multiplying by it keeps the other operand's scale, for example 3600 × 0.01 =
	 * 36.00.
	 */
	public static final BigDecimal HOUR_SECONDS = new BigDecimal("3600");
	public static final BigDecimal TERA = new BigDecimal("1000000000000");
	public static final BigDecimal YOCTO = new BigDecimal("0.000000000000000000000001");
	public static final BigDecimal YOTTA = new BigDecimal("1000000000000000000000000");
	public static final BigDecimal ZEPTO = new BigDecimal("0.000000000000000000001");
	public static final BigDecimal ZETTA = new BigDecimal("1000000000000000000000");
	/**
	 * Length: the micrometre in metres (measure.units.UnitBase.ScaledUnit).
	 */
	public static final BigDecimal SCALE = MICRO;
	/**
	 * Torque in newton metres (c.e.i.units.UnitConverter): kN·m, mN·m and dyn·cm.
	 */
	public static final BigDecimal SCALED_FACTOR = KILO;
	/**
	 * Same object as MILLI.
	 */
	public static final BigDecimal CALORIE_FACTOR = MILLI;
	/**
	 * Ten to the minus seven at scale 7, its own object rather than an alias.
	 */
	public static final BigDecimal POUND_FACTOR = new BigDecimal("0.0000001");
	/**
	 * Force in newtons (units.convert2.Converter): kN (and the sthene, also 1 kN), MN, mN and µN.
	 */
	public static final BigDecimal BUFFER_FACTOR = KILO;
	/**
	 * This constant and the next two are the same objects as MEGA, MILLI and MICRO respectively.
	 */
	public static final BigDecimal CLASS_FACTOR = MEGA;
	public static final BigDecimal BUFFER_WRITER_FACTOR = MILLI;
	public static final BigDecimal CHAR_FACTOR = MICRO;
	public NoSuchMethodException lastMethodError;
	public Comparable sortKey;
	private IllegalMonitorStateException monitorError;
	private DoubleBuffer doubles;

	private OutOfMemoryError memoryError() {
        return null;
    }
    public InputStream stream() {
        return null;
    }
}
