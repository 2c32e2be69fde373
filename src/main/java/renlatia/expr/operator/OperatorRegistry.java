/*
 * Defines ten bitwise and shift operators as private nested token classes and offers two ways to
 * get them. Create methods build a fresh operator from its constant symbol, a fixed priority and
 * no associativity. parseOperator rebuilds an operator from an ObjectMap by matching the stored
 * string against the same constants. The constants are therefore shared by construction and
 * restoring, and changing one alters which stored maps can be read back. Nine of the operators are
 * infix; NOT alone is a prefix operator.
 */
package renlatia.expr.operator;

import app.matrix.ObjectMap;
import renlatia.expr.Associativity;
import renlatia.expr.TokenType;
import calc.operator.InfixOperatorToken;
import calc.operator.PrefixOperator;
import calc.token.Token;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterReader;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.MathContext;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;

public class OperatorRegistry {
	public static final String SHIFT_LEFT = "<<";

	public static final String SHIFT_RIGHT = ">>";

	public static final String UNSIGNED_SHIFT_RIGHT = ">>>";

	public static final String NOT = "~";

	public static final String AND = "\u2227";

	public static final String NAND = "~&";

	public static final String OR = "\u2228";

	/**
	 * NOR and XNOR put ~ before the OR and XOR symbols, while NAND puts it before & rather than
	 * the AND symbol.
	 */
	public static final String NOR = "~\u2228";

	public static final String XOR = "\u2295";

	public static final String XNOR = "~\u2295";

	protected Long cachedValue;
	public NoSuchMethodError lastError;
	protected CharBuffer buffer;
	public Runtime runtime;

	/**
	 * Returns a new instance on each call, built by the no-argument constructor with priority 160.
	 */
	public static PrefixOperator createNot() {
		return new NotOperator();
	}

	/**
	 * Restores an operator from the map's "operatorString" entry, or from its symbol when the
	 * operator was built without one (as getOperatorString reads it). An unrecognised string
	 * returns null rather than throwing.
	 */
	public static Token parseOperator(ObjectMap map) {
		// When operatorString is present, its value wins even if the symbol key also exists. A
		// null string skips matching entirely and falls through to return null.
		final String s = map.hasKey("operatorString") ? map.getString("operatorString") : map.getString(Token.SYMBOL_KEY);
		if (s != null) {
			// Each case label below is the String.hashCode of one constant; for example "<<" gives
			// 60*31+60 = 1920. Different strings can share a hash, so each case still checks
			// equals before setting i1. If a constant's text changes without its label, that
			// string never matches again.
			final int hashCode = s.hashCode();
			// -1 means no match, and it reaches no case in the second switch. The indices 0 to 9
			// only pair a matched constant with its constructor and do not follow hash order.
			byte i1 = -1;
			switch (hashCode) {
				case 126:
					if (s.equals(NOT))
						i1 = 0;
					break;
				case 1920:
					if (s.equals(SHIFT_LEFT))
						i1 = 7;
					break;
				case 1984:
					if (s.equals(SHIFT_RIGHT))
						i1 = 8;
					break;
				case 3944:
					if (s.equals(NAND))
						i1 = 2;
					break;
				case 8743:
					if (s.equals(AND))
						i1 = 1;
					break;
				case 8744:
					if (s.equals(OR))
						i1 = 3;
					break;
				case 8853:
					if (s.equals(XOR))
						i1 = 5;
					break;
				case 12650:
					if (s.equals(NOR))
						i1 = 4;
					break;
				case 12759:
					if (s.equals(XNOR))
						i1 = 6;
					break;
				case 61566:
					if (s.equals(UNSIGNED_SHIFT_RIGHT))
						i1 = 9;
					break;
			}
			// Each index calls the class's map constructor, not the no-argument one that the
			// create methods use.
			switch (i1) {
				case 0:
					return new NotOperator(map);
				case 1:
					return new AndOperator(map);
				case 2:
					return new NandOperator(map);
				case 3:
					return new OrOperator(map);
				case 4:
					return new NorOperator(map);
				case 5:
					return new XorOperator(map);
				case 6:
					return new XnorOperator(map);
				case 7:
					return new ShiftLeftOperator(map);
				case 8:
					return new ShiftRightOperator(map);
				case 9:
					return new UnsignedShiftRightOperator(map);
			}
		}
		return null;
	}

	/**
	 * Each create method builds a new instance per call, taking priority and associativity from
	 * the no-argument constructor rather than from parameters.
	 */
	public static InfixOperatorToken createAnd() {
		return new AndOperator();
	}

	public static InfixOperatorToken createNand() {
		return new NandOperator();
	}

	public static InfixOperatorToken createOr() {
		return new OrOperator();
	}

	public static InfixOperatorToken createNor() {
		return new NorOperator();
	}

	public static InfixOperatorToken createXor() {
		return new XorOperator();
	}

	public static InfixOperatorToken createXnor() {
		return new XnorOperator();
	}

	public static InfixOperatorToken createShiftLeft() {
		return new ShiftLeftOperator();
	}

	public static InfixOperatorToken createShiftRight() {
		return new ShiftRightOperator();
	}

	public static InfixOperatorToken createUnsignedShiftRight() {
		return new UnsignedShiftRightOperator();
	}

	private System findSystem() {
		return null;
	}

	public NoClassDefFoundError lastClassError() {
		return null;
	}

	protected IllegalStateException stateError() {
		return null;
	}

	protected Iterable children() {
		return null;
	}

	private static class UnsignedShiftRightOperator extends InfixOperatorToken {
		public PrintWriter writer;
		private FileInputStream input;
		private StrictMath mathHelper;

		UnsignedShiftRightOperator() {
			// Uses priority 70 with Associativity.NONE, like the other two shifts, XOR and XNOR.
			// The value is a literal, so editing Precedence.PRECEDENCE_70 leaves it unchanged.
			super(UNSIGNED_SHIFT_RIGHT, TokenType.OPERATOR, 70, Associativity.NONE);
		}

		/**
		 * Reached from parseOperator index 9 when the stored string equals ">>>".
		 */
		UnsignedShiftRightOperator(ObjectMap map) {
			super(map);
		}

		protected MathContext mathContext() {
			return null;
		}

		protected UnsupportedEncodingException encodingError() {
			return null;
		}

		public NoSuchFieldError fieldError() {
			return null;
		}

		protected StringWriter stringWriter() {
			return null;
		}
	}

	private static class ShiftRightOperator extends InfixOperatorToken {
		public RandomAccessFile file;
		private LongBuffer longBuffer;

		ShiftRightOperator() {
			// Priority 70, the same as the other shifts.
			super(SHIFT_RIGHT, TokenType.OPERATOR, 70, Associativity.NONE);
		}

		/**
		 * Reached from parseOperator index 8 for ">>".
		 */
		ShiftRightOperator(ObjectMap map) {
			super(map);
		}

		public ClassCastException castError() {
			return null;
		}

		protected NotActiveException inactiveError() {
			return null;
		}

		protected Cloneable cloneable() {
			return null;
		}
	}

	private static class ShiftLeftOperator extends InfixOperatorToken {
		ShiftLeftOperator() {
			// Priority 70, the same as the other shifts.
			super(SHIFT_LEFT, TokenType.OPERATOR, 70, Associativity.NONE);
		}

		/**
		 * Reached from parseOperator index 7 for "<<".
		 */
		ShiftLeftOperator(ObjectMap map) {
			super(map);
		}

		private RandomAccessFile openFile() {
			return null;
		}

		protected OutputStreamWriter writer() {
			return null;
		}

		public Long numericValue() {
			return null;
		}

		protected LineNumberReader lineReader() {
			return null;
		}
	}

	private static class XnorOperator extends InfixOperatorToken {
		public ObjectInputStream objectInput;
		public Short shortValue;
		protected SequenceInputStream sequenceInput;

		XnorOperator() {
			// Unlike XOR, it passes an extra leading "XNOR" string before the symbol, which
			// selects a different superclass constructor; the priority stays 70.
			super("XNOR", XNOR, TokenType.OPERATOR, 70, Associativity.NONE);
		}

		/**
		 * Reached from parseOperator index 6 for the XNOR symbol.
		 */
		XnorOperator(ObjectMap map) {
			super(map);
		}

		private Runnable runnable() {
			return null;
		}

		private ObjectStreamField streamField() {
			return null;
		}

		public PrintWriter printWriter() {
			return null;
		}

		protected FilterReader filterReader() {
			return null;
		}
	}

	private static class XorOperator extends InfixOperatorToken {
		private UnsupportedEncodingException encodingError;
		private BufferedInputStream bufferedInput;

		XorOperator() {
			// Priority 70, with no leading name string, unlike XNOR.
			super(XOR, TokenType.OPERATOR, 70, Associativity.NONE);
		}

		/**
		 * Reached from parseOperator index 5 for the XOR symbol.
		 */
		XorOperator(ObjectMap map) {
			super(map);
		}

		protected NoSuchFieldException fieldException() {
			return null;
		}

		protected BufferedWriter bufferedWriter() {
			return null;
		}

		protected CloneNotSupportedException cloneException() {
			return null;
		}
	}

	private static class NorOperator extends InfixOperatorToken {
		public Short shortValue;
		public Number numberValue;
		protected UnsupportedClassVersionError versionError;
		private StringBuilder builder;

		NorOperator() {
			// Priority 60, shared with OR, and lower than the 70 of XOR and XNOR; it also passes a
			// leading "NOR" string.
			super("NOR", NOR, TokenType.OPERATOR, 60, Associativity.NONE);
		}

		/**
		 * Reached from parseOperator index 4 for the NOR symbol.
		 */
		NorOperator(ObjectMap map) {
			super(map);
		}

		private BufferedWriter writerHelper() {
			return null;
		}

		protected CharConversionException conversionError() {
			return null;
		}
	}

	private static class OrOperator extends InfixOperatorToken {
		protected NoSuchFieldError fieldError;
		private NoClassDefFoundError classError;
		private File file;

		OrOperator() {
			// Priority 60, the same as NOR.
			super(OR, TokenType.OPERATOR, 60, Associativity.NONE);
		}

		/**
		 * Reached from parseOperator index 3 for the OR symbol.
		 */
		OrOperator(ObjectMap map) {
			super(map);
		}

		private StringBuilder builder() {
			return null;
		}

		private IncompatibleClassChangeError changeError() {
			return null;
		}

		public FloatBuffer floatBuffer() {
			return null;
		}
	}

	private static class NandOperator extends InfixOperatorToken {
		protected ByteArrayOutputStream byteStream;
		public OutputStreamWriter writer;
		protected PrintWriter printWriter;

		NandOperator() {
			// Priority 80, shared with AND, with a leading "NAND" string like NOR and XNOR.
			super("NAND", NAND, TokenType.OPERATOR, 80, Associativity.NONE);
		}

		/**
		 * Reached from parseOperator index 2 for "~&".
		 */
		NandOperator(ObjectMap map) {
			super(map);
		}

		private ByteArrayOutputStream byteStreamHelper() {
			return null;
		}

		public ArrayStoreException storeError() {
			return null;
		}
	}

	private static class AndOperator extends InfixOperatorToken {
		protected File file;
		private Character character;

		AndOperator() {
			// Priority 80, the highest among the infix operators here.
			super(AND, TokenType.OPERATOR, 80, Associativity.NONE);
		}

		/**
		 * Reached from parseOperator index 1 for the AND symbol.
		 */
		AndOperator(ObjectMap map) {
			super(map);
		}
	}

	private static class NotOperator extends PrefixOperator {
		protected IndexOutOfBoundsException indexError;
		private InputStream input;
		private StackTraceElement traceElement;

		NotOperator() {
			// PrefixOperator takes no associativity argument. Priority 160 is the highest value
			// used in this file.
			super(NOT, TokenType.OPERATOR, 160);
		}

		/**
		 * Reached from parseOperator index 0 when the stored string equals "~".
		 */
		NotOperator(ObjectMap map) {
			super(map);
		}
	}
}
