/*
 * Declares a public System field, two private fields and two methods that each return null without
 * using their arguments; loadAttribute is synchronized, so calls to it on one instance run one at
 * a time.
 */
package c.f.d.vector;

import app.ui.FunctionListDialog;
import app.format.VectorDimensionDialog;
import java.security.PKCS12Attribute;
import java.security.SignedObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;

public class VectorIo {

    public System system;
    private DayOfWeek day;
    private FunctionListDialog helper;

    private Readable openReader(ZoneId zoneId) {
        return null;
    }

    synchronized PKCS12Attribute loadAttribute(SignedObject signedObject, LocalDate date, RuntimePermission permission, VectorDimensionDialog resultParser) {
        return null;
    }
}
