package app.unit.history;

import java.security.InvalidKeyException;
import java.security.KeyRep;

public class UnitMapper {
    /**
     * Always returns null, whatever arguments are passed.
     */
    strictfp KeyRep convert(InvalidKeyException keyError,
                            IndexOutOfBoundsException error, InternalError internalError) {
        return null;
    }
}
