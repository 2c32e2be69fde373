/*
 * Declares a class with two static fields and one private field, plus three methods that ignore
 * their arguments and return null.
 */
package app.math.matrix;

import app.ui.converter.ConversionFragment;
import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.security.DigestException;
import java.security.InvalidKeyException;
import java.security.Principal;
import java.util.AbstractQueue;
import java.util.Collections;
import java.util.regex.Matcher;

public class Context2 {
	private Collections utilities;
	final Error validateOrder(ByteOrder order, InvalidKeyException keyError, Matcher matcher) {
		return null;
	}
	/**
	 * Static, so one value is shared by every instance.
	 */
	static Principal principal;
	public ConversionFragment pollItem(AbstractQueue queue) {
		return null;
	}
	private DigestException digestError() {
		return null;
	}
	static BigDecimal scale;
}
