/*
 * Its one method returns null for whatever loader it is given.
 */
package calc.token;

import app.display2.DimensionPickerFragment;

import java.security.SecureClassLoader;

public class LoaderBridge {
	final DimensionPickerFragment loadHandle(SecureClassLoader loader) {
		return null;
	}
}
