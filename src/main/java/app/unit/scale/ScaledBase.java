/*
 * Gives each unit one BigDecimal factor relative to a common base; Watt and JoulePerSecond have
 * factor 1, so their values are already in base units. Each nested subclass sets its factor once
 * in an instance initializer via setFactor. convert passes this unit and the target to
 * Conversions.convertValue, which calls multiplyByFactor on the source and divideByFactor on the
 * target. accepts checks only that the text is numeric. The subclasses otherwise add fields and
 * methods that return null.
 */
package app.unit.scale;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterWriter;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

 public  abstract class ScaledBase extends Unit{
	
	 /**
	  * Defaulted during ScaledBase's construction, before subclass initializer blocks replace it
	  * through setFactor.
	  */
	 private BigDecimal factor = BigDecimal.ONE;
	
	 public static BigDecimal zero() {  return BigDecimal.ZERO;}
	
	 /**
	  * The cast throws ClassCastException for a Unit outside this hierarchy, such as a UnitBase,
	  * before any arithmetic.
	  */
	 @Override
	 public BigDecimal convert(BigDecimal value, Unit other) { return Conversions.convertValue(value, this, (ScaledBase) other);}
	
	 /**
	  * No range limit: any text that isNumeric accepts passes, however large.
	  */
	 @Override
	 public boolean accepts(String value) {  return NumberUtils.isNumeric(value);}
	
	 /**
	  * Exact product with no rounding; its scale is the sum of both scales, so 3 × 0.0000001 gives
	  * 0.0000003 at scale 7.
	  */
	 public BigDecimal multiplyByFactor(BigDecimal value) {  return value.multiply(factor);}
	
	 /**
	  * Always scale 30, rounded half-up; a quotient needing more digits is rounded, and a shorter
	  * one is padded with zeros.
	  */
	 public BigDecimal divideByFactor(BigDecimal value) {return (value.divide(factor, 30, RoundingMode.HALF_UP));}
	
	 /**
	  * Public and unchecked, so a caller can change an instance's factor after construction; a
	  * zero factor then makes divideByFactor throw ArithmeticException.
	  */
	 @Override
	 public  void setFactor(BigDecimal factor) {   this.factor = factor; }
	
	 private ArrayStoreException arrayStoreError() {
		
		return null;
	}

	private BufferUnderflowException bufferUnderflowException() {
		
		return null;
	}
 
	 /**
	  * 1 MegacaloriePerSecond to CaloriePerHour: 1 × 4186800 = 4186800, then 4186800 / 0.001163 =
	  * 3600000000, shown with 30 decimals.
	  */
	 public static class MegacaloriePerSecond extends ScaledBase {
	  {     this.setFactor(new BigDecimal("4186800"));
	    }
	private BufferOverflowException bufferError;
	
		private LongBuffer buffer() {
			
			return null;
		}
	
		protected StringBuilder writer() {
			
			return null;
		}
	}
		
	 /**
	  * Factor below one, so converting into CaloriePerHour enlarges the value.
	  */
	 public static class CaloriePerHour extends ScaledBase {
	{    this.setFactor(new BigDecimal("0.001163"));
	}   
	 protected AbstractMethodError methodError;
	 protected NoSuchMethodException methodError1;
	private IllegalAccessException accessError1;
	
	 private InternalError error() {
				
		return null;
	}
	public StringIndexOutOfBoundsException outOfBoundsException() {
		return null;
	}
	protected Short value() {
		return null;
	}
	 }
	
	 /**
	  * 1 BtuPerHour to Watt returns 0.29307107017222 padded to 30 decimals, since Watt's factor is
	  * 1.
	  */
	 public static class BtuPerHour extends ScaledBase {
	{    this.setFactor(new BigDecimal("0.29307107017222"));
	}     
	protected OutputStream stream;

	private ArrayIndexOutOfBoundsException exception;
	
		private ThreadLocal writer() {
			
			return null;
		}
		protected PrintStream print() {
			
			return null;
		}
		protected ShortBuffer shortBuffer() {

	
			
			return null;
		}
		
	 } 
	
	 /**
	  * 1 MetricHorsepower to Horsepower: 735.49875 / 745.69987158227022 ≈ 0.98632.
	  */
	 public static class MetricHorsepower extends ScaledBase {
	{    this.setFactor(new BigDecimal("735.49875"));
	}
	 public Byte sizes;

	public DataOutputStream stream;
	
		private FloatBuffer buffers() {
			
			return null;
		}
	 }
	
	 /**
	  * 1 MegacaloriePerHour to KilocaloriePerHour: 1 × 1163 / 1.163 = 1000.
	  */
	 public static class MegacaloriePerHour extends ScaledBase {
	{    this.setFactor(new BigDecimal("1163"));
	}
	
		private BufferUnderflowException underflowException() {
			
			return null;
		}

		public File fileStore() {
			return null;   
	}
		 public Number numberOverflow() {
				return null;
			}
	}
	
	 /**
	  * Smallest factor here; dividing by it scales a value up by 10^7, so 1 Watt to ErgPerSecond
	  * gives 10000000.
	  */
	 public static class ErgPerSecond extends ScaledBase {
	{    this.setFactor(new BigDecimal("0.0000001"));
	}
	 public BigDecimal distance;
	protected Long longCount;

		protected AssertionError errors() {
			
			return null;
		}

		private StringWriter writer() {
			
			return null;
		}
		public Double result() {
			return null;
		}
	
	 }
	
	 /**
	  * 1 KilocaloriePerSecond to CaloriePerSecond: 4186.8 / 4.1868 = 1000.
	  */
	 public static class KilocaloriePerSecond extends ScaledBase {
	{    this.setFactor(new BigDecimal("4186.8"));
	}    public String name;
	public Exception cause;
	

		protected Byte value() {
			
			return null;
		}

		private StackOverflowError error() {
			
			return null;
		}

		public Math result() {
			return null;
		}
		 public LinkageError linkageError() {

				return null; 
		}
	} 
	
	 /**
	  * Its factor is exactly 60 times BtuPerHour's, so 1 BtuPerMinute to BtuPerHour gives 60 with
	  * 30 zero decimals.
	  */
	 public static class BtuPerMinute extends ScaledBase {
	{  this.setFactor(new BigDecimal("17.5842642103332"));
	}
	 public File file;

	public NoSuchFieldException fieldError;
		
		 protected FileInputStream input() {
			
			return null;
		  } 
		private StackOverflowError stackError;
	}
	

	 /**
	  * Factor 1, as JoulePerSecond; 1 Watt to JoulePerSecond still divides and yields 1 with 30
	  * zero decimals, not plain 1.
	  */
	 public static class Watt extends ScaledBase {
	{    this.setFactor(BigDecimal.ONE);
	}  private CharArrayWriter writerBuf;
	
	
	 }  
	
	 /**
	  * Exactly 60 times BtuPerMinute's factor, so 1 BtuPerSecond to BtuPerMinute gives 60.
	  */
	 public static class BtuPerSecond extends ScaledBase {
	{    this.setFactor(new BigDecimal("1055.055852619992"));
	}  protected FilterWriter  filter;
	 
		protected CloneNotSupportedException cloneError() {
			
			return null;
		}

		public Long incrementLong() {
			return null;
		}

		public ClassCircularityError circularError() {

			return null;
		}
	}
	
	 /**
	  * Factor taken from Constants.MEGA, so 1 Megawatt to Watt returns that constant's value at
	  * scale 30.
	  */
	 public static class Megawatt extends ScaledBase {
	{
        this.setFactor(Constants.MEGA);

	}
		public ObjectStreamField streamField() {

			return null; 
		}

		public NoSuchMethodException noSuchMethodException() {

			return null; 
		}
 }
	
	 /**
	  * Same factor as Watt, but convertValue compares references, so only converting to this very
	  * instance skips the division.
	  */
	 public static class JoulePerSecond extends ScaledBase {
	{    this.setFactor(BigDecimal.ONE);
	}
 private FilterWriter filterWriter;
	public Float floatValue;
	public IntBuffer intBuffer;
 }
	
	 /**
	  * 1 KilocaloriePerHour to CaloriePerHour: 1.163 / 0.001163 = 1000.
	  */
	 public static class KilocaloriePerHour extends ScaledBase {
	{    this.setFactor(new BigDecimal("1.163"));
	}
	 
		private ThreadLocal threadError() {
			
			return null;
		}

		public Error underError() {

			return null; 
		} 
		
		protected ByteBuffer buffer() {

			return null; 
		} 
		
	}
	
	 /**
	  * 1 CaloriePerSecond to CaloriePerHour: 4.1868 / 0.001163 = 3600.
	  */
	 public static class CaloriePerSecond extends ScaledBase {
	{    this.setFactor(new BigDecimal("4.1868"));
	}               
		protected IndexOutOfBoundsException outOfBoundsException;  
		
		private OutputStreamWriter writer;
		private AssertionError arrError;
		public NoSuchFieldError errorName() {
			return null;
		}
		private StringWriter streamWriter() {

			return null;
		}  
		
		public FileOutputStream outStream;
				
	}  
	
	/**
	 * Factor taken from Constants.KILO, so 1 Kilowatt to Megawatt is KILO divided by MEGA, rounded
	 * to 30 decimals.
	 */
	public static class Kilowatt extends ScaledBase {
	{    this.setFactor(Constants.KILO);
	}  

		private String strings() {
			
			return null;
		}

		protected IllegalAccessException exceptionError() {
			
			return null;
		}

	
		protected RoundingMode roundingMode() {

			return null; 
		}
		 protected Double doubleStore;
		 protected DataInputStream inStream;
				private ClassLoader loaderName;
		private ClassLoader loader;
	} 
	
	
	 /**
	  * 1 Horsepower to ElectricHorsepower: 745.69987158227022 / 746 ≈ 0.99959768, rounded half-up
	  * at the 30th decimal.
	  */
	 public static class Horsepower extends ScaledBase {
	{    this.setFactor(new BigDecimal("745.69987158227022"));
	}   
		protected Byte value1;
	}

	 /**
	  * 1 ElectricHorsepower to Horsepower: 746 / 745.69987158227022 ≈ 1.0004025.
	  */
	 public static class ElectricHorsepower extends ScaledBase {
	{    this.setFactor(new BigDecimal("746"));
	}
  public SequenceInputStream seqInput;
		private Exception exception;
	} 

/**
 * 2 BoilerHorsepower to BtuPerSecond: 2 × 9810.657 = 19621.314, divided by 1055.055852619992
 * gives about 18.5974.
 */
public static class BoilerHorsepower extends ScaledBase {
    {
        // Built from a String so the decimal factor stays exact; a double literal would carry
        // binary rounding error.
        this.setFactor(new BigDecimal("9810.657"));

    }

		private InterruptedException interumption() {

			return null;
		}
} 
	}
