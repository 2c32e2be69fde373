/*
 * Holds three fields no code here assigns, and a static order method returning null for any input.
 */
package app.unit.scale;

import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.security.Signer;
import java.time.LocalTime;

final class Registry {

	 static MappedByteBuffer buffer;
	  protected LocalTime localTime;
	  public Signer signer;

		static ByteOrder order(String text,IllegalAccessError error) {
			
			return null;
		}
}
