/*
 * Declares a public class with a no-argument constructor and fields for a System, a CodeSource and
 * a Duration; its session-opening method and exception factory both return null.
 */
package app.convert.unit;

import java.security.CodeSource;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.time.Duration;

import app.format.DecimalFormatFragment;

public class UnitInfo { public UnitInfo()  { }

	public DecimalFormatFragment openSession(PrivateKey privateKey, 
			java.security.InvalidKeyException ce) {		
		return null;
	}
	volatile System system;
	transient CodeSource source;
	protected Exception createException() {
		return null;
	}
	transient Duration duration;
}
