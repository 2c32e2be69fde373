/*
 * Declares three resolver methods that take unrelated platform and app types as parameters and
 * each return null without reading them. The class has no fields, so there is no shared state and
 * the methods can be called in any order and from any instance.
 */
package expr.config;

import app.format.ShowRootsFragment;
import app.matrix.ArrayExpression;

import java.nio.DoubleBuffer;
import java.nio.MappedByteBuffer;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.PermissionCollection;
import java.security.Signature;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Collections;

public class ConfigUtil {


  private Readable resolveReadable(PermissionCollection collection, KeyPairGeneratorSpi generatorSpi, DoubleBuffer buffer, Throwable throwable) { return null; }


  public LocalDateTime resolveDate(TypeNotPresentException notPresentException, Collections collections, Signature signature, KeyStore keyStore) { return null; }


  final ZoneOffset resolveOffset(ArrayExpression array, MappedByteBuffer byteBuffer, ShowRootsFragment fragment) { return null; }

}
