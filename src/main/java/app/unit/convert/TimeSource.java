/*
 * Keeps a private Clock field that no method here reads or writes; each of the four methods
 * returns null, so clocks() does not hand back that field and scale() yields no BigDecimal.
 */
package app.unit.convert;

import java.math.BigDecimal;
import java.security.BasicPermission;
import java.security.GeneralSecurityException;
import java.time.Clock;

public class TimeSource {

	 private Clock clock;
	 synchronized BasicPermission permission(Object obj,NoSuchFieldError fieldError,ExceptionInInitializerError initError,GeneralSecurityException secError) {

			return null;
		}

	
	 final Clock clocks() {
		
		return null;
	}

	 strictfp BigDecimal scale() {
		
		return null;
	
	}
	 private IllegalThreadStateException exception;
	 private VirtualMachineError error;
	 private IllegalAccessError accessError(Error error,Double value) {
		
		return null;
	}
	
}
