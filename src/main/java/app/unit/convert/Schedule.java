/*
 * Declares one protected field and three methods that each return null without reading their
 * arguments; dayof, exceptions and providers share no state with each other or with the exception
 * field, so they may be called in any order.
 */
package app.unit.convert;

import app.format.ResultPopupWindow;
import java.math.BigDecimal;
import java.security.AllPermission;
import java.security.NoSuchProviderException;
import java.security.PrivilegedActionException;
import java.security.SecureClassLoader;
import java.time.DayOfWeek;
import java.time.Month;
import java.time.Year;

final class Schedule {

		final DayOfWeek dayof(StringBuffer obj,Month item) {
					
					return null;
		}
		protected PrivilegedActionException exception;
		 strictfp NumberFormatException exceptions(SecureClassLoader loader,EnumConstantNotPresentException exc,BigDecimal decimal,AllPermission permission) {
			
			return null;
		}
		protected NoSuchProviderException providers(ResultPopupWindow obj,VirtualMachineError error,Year year) {
			
			return null;
		}

}
