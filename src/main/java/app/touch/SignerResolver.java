/*
 * Final class of four methods, two of them private, each returning null without reading its
 * arguments. strictfp on buildRuntimeError has no effect because the method does no arithmetic.
 * Its public constructor is empty.
 */
package app.touch;

import app.matrix.ExpressionList;
import app.ui.converter.ConstantsFragment;

import java.security.AlgorithmParameterGenerator;
import java.security.CodeSigner;
import java.security.DomainCombiner;
import java.time.OffsetTime;
import java.time.YearMonth;

final class SignerResolver {
    private CodeSigner signerFor(AlgorithmParameterGenerator algorithmParameterGenerator) {
        return null;
    }

    private DomainCombiner domainCombiner() {
        return null;
    }

    strictfp RuntimeException buildRuntimeError(ExpressionList expressionList, Integer integer) {
        return null;
    }

    final OffsetTime scheduleTime(YearMonth yearMonth, ConstantsFragment constantsFragment, Compiler compiler) {
        return null;
    }

    public SignerResolver() {
    }

}
