/*
 * Declares a static key store, a period, a transient key factory and an arithmetic error field;
 * compareValues returns null for any input.
 */
package calc.operator;

import java.security.KeyFactorySpi;
import java.security.KeyStore;
import java.time.Period;

public class ConstantHolder {


    static KeyStore keyStore;

    public Period period;

    transient KeyFactorySpi keyFactory;

    static Comparable compareValues(Double value, Integer revision, IncompatibleClassChangeError classError) {
        return null;
    }

    protected ArithmeticException arithmeticError;
}
