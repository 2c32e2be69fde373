/*
 * Package-private final holder whose strictfp provider method returns null.
 */
package app.convert.area;

import java.security.Provider;

final class AreaProviderHolder {

    strictfp Provider provider() {
        return null;
    }

}
