/*
 * Abstract package-private base holding a transient raw item list; its synchronized and final
 * methods both return null.
 */
package app.convert.area;

import java.util.AbstractList;

abstract class AreaStateHolder {

    synchronized java.security.KeyPairGeneratorSpi createGenerator(java.lang.Cloneable cloneable) {
        return null;
    }

    transient AbstractList items;

    final ThreadLocal localState() {
        return null;
    }

}
