/*
 * Supplies rule definitions as engine-syntax strings: fixed rules for percent, random ranges,
 * combinatorics, derivatives, fractions, matrix products and sums, plus generated trigonometric
 * variants for degrees and gradians. buildRules assembles them in order, and a few constants are
 * package-visible or public for use elsewhere.
 */
package app.engine.rules;

import java.io.CharConversionException;
import java.util.ArrayList;

public class RuleCatalog {
    public static final String diagonalizationName = "Diagonalization";
    public static final String undefinedIntegrateRule = "UndefinedIntegrate:=Integrate";
    /**
     * Matches only when $y exceeds $x, so RandomInt(5,5) or RandomInt(5,3) is left unmatched.
     */
    public static final String randomIntRule = "RandomInt($x_Integer, $y_Integer):=$x+RandomInteger($y-$x+1) /; ($y-$x)>0";
    /**
     * D with respect to x goes into $tmp, then x is set to $y inside the Block, so
     * NumericDerivative(x^2,3) yields 2*3=6.
     */
    public static final String numericDerivativeRule = "NumericDerivative($expr_,$y_):=Block({x},($tmp=D($expr,x);x=$y;$tmp); $tmp)";
    private static final String percentRule = "Percent($expr_):=$expr/100";
    private static final String permutationRule = "Permutation($n_,$k_):=(Factorial($n)/Factorial($n-$k))";
    private static final String limitAtRule = "LimitAt($expr_,$value_):=Limit($expr,x->$value)";
    /**
     * The magnitude |a|+|b|/|c| takes the product of the three signs, with zero counting as
     * positive: MixedFraction(-2,1,4) gives -(2+1/4) = -9/4.
     */
    private static final String mixedFractionRule = "MixedFraction($a_,$b_,$c_):=Block({},nSign($z_):=If(Sign($z)>=0,1,-1);(Abs($a) + Abs($b)/Abs($c)) * (nSign($a) * nSign($b) * nSign($c)))";
    /**
     * Two vectors give a cross product, two matrices a matrix product, and anything else plain
     * Times.
     */
    static final String multiplyRule = "Multiply(lhs_,rhs_):=If(And(VectorQ(lhs),VectorQ(rhs)),   Cross(lhs,rhs),   If(MatrixQ(lhs),       If(MatrixQ(rhs),           Dot(lhs, rhs),           Times(lhs, rhs)       ),       Times(lhs, rhs)   ))";
    private static final String matrixTimesRule = "MatrixTimes(lhs_, rhs_):=If(And(MatrixQ(lhs),MatrixQ(rhs)),Dot(lhs,rhs),Times(lhs,rhs))";
    private static final String isurdRule = "ISurd(exponent_,expr_):=Surd(expr,exponent)";
    /**
     * Column count minus rank: a 2x3 matrix of rank 2 has nullity 1.
     */
    private static final String nullityRule = "Nullity($m_):=Last[Dimensions[$m]] - MatrixRank[$m]";
    /**
     * Returns {diagonal matrix of eigenvalues, eigenvector matrix, its inverse}.
     */
    private static final String diagonalizationMatrixRule = "Diagonalization($m_):=Block({s, j},s = DiagonalMatrix[Eigenvalues[$m]];j = Transpose[Eigenvectors[$m]];\n{s,j,Inverse[j]})";
    /**
     * True when the two sides differ by less than 0.0001.
     */
    private static final String approxRule = "Approx(lhs_,rhs_):=Abs(lhs-rhs)<10^-4";
    /**
     * Σ and ∏ as the keypad types them, (f, variable, start, end); e.g. Sum(x,x,1,10) gives 55.
     */
    private static final String sumRule = "Unprotect(Sum);Sum($f_,$x_Symbol,$a_,$b_):=Sum($f,{$x,$a,$b})";
    /**
     * Unprotect lets the extra four-argument pattern attach to the built-in Product, the same way
     * Sum is handled above.
     */
    private static final String productRule = "Unprotect(Product);Product($f_,$x_Symbol,$a_,$b_):=Product($f,{$x,$a,$b})";
    private CharConversionException conversionError;
    private AbstractMethodError methodError;

    /**
     * Builds a fresh list on every call, holding the 15 fixed rules followed by 30 trigonometric
     * rules.
     */
    static ArrayList<String> buildRules() {
        ArrayList<String> list = new ArrayList<>();
        list.add(percentRule);
        list.add(randomIntRule);
        list.add(permutationRule);
        list.add(limitAtRule);
        list.add(numericDerivativeRule);
        list.add(undefinedIntegrateRule);
        list.add(mixedFractionRule);
        list.add(isurdRule);
        list.add(multiplyRule);
        list.add(matrixTimesRule);
        list.add(nullityRule);
        list.add(diagonalizationMatrixRule);
        list.add(approxRule);
        list.add(sumRule);
        list.add(productRule);
        addTrigRules(list);
        return list;
    }

    /**
     * Degree and Gradian forms scale the input angle to radians, and Arc forms scale the output
     * back; e.g. SinDegree(30) becomes Sin(30*Pi/180).
     */
    private static void addTrigRules(ArrayList<String> arrayList) {
        for (String str : new String[]{"Sin", "Cos", "Tan", "Cot", "Sec", "Csc"}) {
            arrayList.add(str + "Degree($x_):=" + str + "($x*Pi/180)");
            arrayList.add(str + "Gradian($x_):=" + str + "($x*Pi/200)");
            arrayList.add("Arc" + str + "Degree($x_):=Arc" + str + "($x)*180/Pi");
            arrayList.add("Arc" + str + "Gradian($x_):=Arc" + str + "($x)*200/Pi");
        }
        arrayList.add("ArcTanDegree($x_,$y_):=ArcTan($x,$y)*180/Pi");
        arrayList.add("ArcTanGradian($x_,$y_):=ArcTan($x,$y)*200/Pi");
        arrayList.add("ArgDegree($x_):=Arg($x)*180/Pi");
        arrayList.add("ArgGradian($x_):=Arg($x)*200/Pi");
        arrayList.add("VectorAngleDegree($x_,$y_):=VectorAngle($x,$y)*180/Pi");
        arrayList.add("VectorAngleGradian($x_,$y_):=VectorAngle($x,$y)*200/Pi");
    }

    public ClassFormatError getFormatError() {
        return null;
    }
}
