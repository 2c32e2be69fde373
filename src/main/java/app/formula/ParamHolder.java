/*
 * Holds an algorithm-parameters field and a transient permission field, plus three methods that
 * each return null without looking at their arguments.
 */
package app.formula;

import app.display2.DimensionPickerFragment;

import java.nio.Buffer;
import java.security.AlgorithmParameters;
import java.security.BasicPermission;
import java.security.PKCS12Attribute;
import java.security.ProtectionDomain;
import java.time.OffsetTime;

public class ParamHolder {
  protected AlgorithmParameters algorithmParams;
  /**
   * Marked transient, so default Java serialization skips this field and it comes back null after
   * deserialization.
   */
  transient BasicPermission cachedPermission;

  public VirtualMachineError createVmError(DimensionPickerFragment fragment, Buffer fboutbuffer, System system) {
    return null;
  }

  private Cloneable createCloneable(OffsetTime cloneInto) {
    return null;
  }

  final IllegalAccessException createAccessFailure(PKCS12Attribute attribute, ProtectionDomain td, BootstrapMethodError cself, StringBuilder shiftFunc) {
    return null;
  }
}
