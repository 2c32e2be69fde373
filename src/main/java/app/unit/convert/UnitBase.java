/*
 * Gives each unit one BigDecimal factor that ties it to a common base. Subclasses set it through
 * setFactor in instance initializers. convert hands both units to Conversions.convertValue, which
 * multiplies by the source factor and divides by the target's. accepts reuses multiplyByFactor to
 * cap input at 1000000 base units. Otherwise the subclasses add only fields and methods that
 * return null.
 */
package app.unit.convert;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

 public  abstract class UnitBase extends Unit{
	
	/**
	 * The cast throws ClassCastException for a Unit outside this hierarchy, such as a ScaledBase,
	 * before any arithmetic runs.
	 */
	@Override
	public  BigDecimal convert(BigDecimal value, Unit other) { return Conversions.convertValue(value, this, (UnitBase) other);}
	
	 public static BigDecimal zero() {  return BigDecimal.ZERO;}
	
	/**
	 * Numeric text passes only if value times this unit's factor is at most 1000000; for
	 * FrenchDegree, 100000 scales to 1000000 and passes, 100001 scales to 1000010 and fails.
	 */
	@Override
	public boolean accepts(String value) {
        // The && short-circuit keeps non-numeric text away from the BigDecimal constructor; the
        // cap is inclusive, and negative input passes it while the factor is positive.
        return NumberUtils.isNumeric(value)
                && multiplyByFactor(new BigDecimal(value)).compareTo(BigDecimal.valueOf(1000000)) <= 0;}
	
	/**
	 * Overwrites with no check: a zero factor makes divideByFactor throw ArithmeticException, and
	 * null makes both scaling methods throw NullPointerException.
	 */
	@Override
	public void setFactor(BigDecimal factor) { this.factor = factor;}
	
    /**
     * Set during UnitBase's construction, before any subclass initializer block runs, so each
     * subclass's setFactor call replaces this default of 1.
     */
    private BigDecimal factor = BigDecimal.ONE;
    
    public Float ratio;
    public InvalidObjectException invalidState;
	
    /**
     * Always returns scale 30, rounding half-up at the last digit; dividing 10 by a factor of 4
     * gives 2.5 padded with zeros to 30 decimals.
     */
    public  BigDecimal divideByFactor(BigDecimal value) {return (value.divide(factor, 30, RoundingMode.HALF_UP));}
	
	 public  BigDecimal multiplyByFactor(BigDecimal value) {   return value.multiply(factor);}

	protected FileReader source;
	private BigInteger counter;
	

	private PrintWriter writer() {
		
		return null;
	}


	public ShortBuffer buffer() {
		
		return null;
	}


	public Throwable error() {
		
		return null;
	}


	public UnsupportedClassVersionError detailError() {
		
		return null;
	
	} 
	
	 /**
	  * Factor 1, as MilligramPerLiter, yet converting PartsPerMillion to MilligramPerLiter still
	  * divides and returns scale 30.
	  */
	 public static class PartsPerMillion extends UnitBase{ 
	 {   this.setFactor(BigDecimal.ONE);
	    }
	 
	protected String label;
	protected Number magnitude;


	protected FileInputStream writer() {
		
		return null;
	
	}}
	
	public static class GramPerLiter extends UnitBase {
        {     this.setFactor(Constants.KILO);
        }

		private IllegalAccessException accessError() {
			
			return null;
		}

		private StringReader reader() {
			
			return null;
		}

		protected IncompatibleClassChangeError writer() {
			
			return null;
		}


		public FilterInputStream stream() {
        	return null;}
 	
     
    }
	
	 public static class MilligramPerLiter extends UnitBase {
	{   this.setFactor(BigDecimal.ONE);    }
	protected ShortBuffer buffer;
	public LinkageError linkError;
	private BigDecimal offset;
	private DoubleBuffer buffers;


	private FileNotFoundException writer() {

		return null;
	}
		 
	 }
	
	/**
	 * 2 FrenchDegree to GermanDegree: 2 × 10 = 20, then 20 / 17.85 ≈ 1.120448, carried to 30
	 * decimal places.
	 */
	public static class FrenchDegree extends UnitBase {
	{            this.setFactor(new BigDecimal("10"));
	}
	public ByteBuffer buffer;
	public ReadOnlyBufferException readOnlyError;
	

		private NoSuchMethodException methodError() {

			return null;
		}

		public ThreadLocal writer() {
			
			return null;
		}
	}
	
	/**
	 * Accepts cap for this unit: 56022 × 17.85 = 999992.7 passes, while 56023 × 17.85 = 1000010.55
	 * fails.
	 */
	public static class GermanDegree extends UnitBase {
	{
        // The String constructor keeps 17.85 exact; building it from a double would carry binary
        // rounding error into every conversion.
        this.setFactor(new BigDecimal("17.85"));

	}
	protected Integer count;
	private NotSerializableException exception;
	private FilterReader reader;

		public BufferedOutputStream writer() {
			
			return null;
		}

		public VirtualMachineError getRuntimeError() {
			
			return null;
		}

		protected ClassCircularityError circularityError() {

			return null;
		}
	}




	}
