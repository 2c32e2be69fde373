/*
 * Declares three fields and three methods; each method returns null without reading its arguments
 * or any field, and no code here assigns the fields.
 */
package app.unit.convert;

import java.math.BigDecimal;
import java.security.ProtectionDomain;
import java.security.UnrecoverableKeyException;

final class Context2 {

	 private System system(StackOverflowError error,UnrecoverableKeyException keyError,StackTraceElement element) {
		 return null;
		
	}
	final Integer count(Iterable obj) {
		
		return null;
	}
	protected Readable readers(System obj) {
		return null;
	}
	static BigDecimal defaultScale;
	public ProtectionDomain domain;
	volatile IllegalMonitorStateException monitorError;
}
