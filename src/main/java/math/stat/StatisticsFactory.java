/*
 * Builds the tokens that read statistics, each pairing a display label with an engine name, for
 * example the label "∑x" with SumX. Named pairs come from ConstantFactory. The three
 * normal-distribution functions P, Q and R come from VectorNames and are bound to CDFNormalDistP,
 * CDFNormalDistQ and CDFNormalDistR. The estimate and normalize tokens are postfix operators at
 * priority 180. Engine names such as SumX or MeanX must match the left-hand sides of StatFactory's
 * STAT_RULES for the engine to hold a value for them.
 */
package math.stat;

import app.matrix.ObjectMap;
import renlatia.expr.TokenType;
import renlatia.expr.named.NamedFunction;
import renlatia.expr.named.VectorNames;
import calc.operator.PostfixOperator;
import app.symbol.ConstantFactory;
import calc.token.Token;

import java.io.FilterReader;
import java.io.OutputStream;
import java.math.BigInteger;

public class StatisticsFactory {

  public static final String NUMBER_OF_ITEMS_LABEL = "n (Number of items)";
  public static final String MEAN_X_LABEL = "Mean_x (Mean of x)";
  public static final String POPULATION_STD_X_LABEL = "σx (Population standard derivation)";
  public static final String POPULATION_STD2_X_LABEL = "σ²x (Population standard derivation)";
  public static final String SAMPLE_STD_X_LABEL = "sx (Sample standard derivation)";
  public static final String SAMPLE_STD2_X_LABEL = "s²x (Sample standard derivation)";
  public static final String MEAN_Y_LABEL = "Mean_y";
  public static final String POPULATION_STD2_Y_LABEL = "σ²y (Population standard derivation)";
  public static final String POPULATION_STD_Y_LABEL = "σy (Population standard derivation)";
  public static final String SAMPLE_STD_Y_LABEL = "sy (Sample standard derivation)";
  public static final String SAMPLE_STD2_Y_LABEL = "s²y (Sample standard derivation)";
  public static final String SUM_X2_LABEL = "∑x²";
  /**
   * Must equal the name in the rule SumX2:=Total(StatF*StatX^2). For x=2 with frequency 3 and x=4
   * with frequency 1, it gives 3·4+1·16=28.
   */
  public static final String SUM_X2 = "SumX2";
  public static final String SUM_X_LABEL = "∑x";
  public static final String SUM_X = "SumX";
  public static final String SUM_Y2_LABEL = "∑y²";
  public static final String SUM_Y2 = "SumY2";
  public static final String SUM_Y_LABEL = "∑y";
  public static final String SUM_Y = "SumY";
  public static final String SUM_XY_LABEL = "∑xy";
  public static final String SUM_XY = "SumXY";
  public static final String SUM_X3_LABEL = "∑x³";
  public static final String SUM_X3 = "SumX3";
  public static final String SUM_X2Y_LABEL = "∑x²y";
  public static final String SUM_X2Y = "SumX2Y";
  public static final String SUM_X4_LABEL = "∑x⁴";
  public static final String SUM_X4 = "SumX4";
  public static final String A_COEFFICIENT_LABEL = "A Coefficient";
  public static final String B_COEFFICIENT_LABEL = "B Coefficient";
  public static final String C_COEFFICIENT_LABEL = "C Coefficient";
  public static final String R_CORRELATION_LABEL = "r Correlation";
  public static final String ESTIMATE_X_LABEL = "x\u0302";
  public static final String ESTIMATE_Y_LABEL = "y\u0302";
  public static final String NORMALIZE_VARIATE_LABEL = "⇨t";
  
  public static final String SAMPLE_STD_Y = "SampleStdY";
  public static final String MIN_X_LABEL = "min(x)";
  public static final String MAX_X_LABEL = "max(x)";
  public static final String Q1_LABEL = "Q1";
  public static final String MEDIAN_LABEL = "Median";
  public static final String Q3_LABEL = "Q3";
  /**
   * The lowercase med matches the rule med:=Median(StatValues), where StatValues repeats each x by
   * its frequency and sorts the result. For example, x=2 with frequency 3 and x=4 with frequency 1
   * give {2,2,2,4} and a median of 2.
   */
  public static final String MEDIAN_KEY = "med";
  /**
   * Quantile1 is the median of the first Floor(n/2) sorted values. For {2,2,2,4} that is {2,2},
   * giving 2. Quantile3 uses the last two values, {2,4}, giving 3.
   */
  public static final String QUANTILE1 = "Quantile1";
  public static final String QUANTILE3 = "Quantile3";
  
  public static final String MIN_Y_LABEL = "min(y)";
  public static final String MAX_Y_LABEL = "max(y)";
  public static final String A_COEFFICIENT = "ACoefficient";
  /**
   * The slope is (n·SumXY−SumX·SumY)/(n·SumX2−SumX²). For points (1,2), (2,4) and (3,6) this is
   * (84−72)/(42−36)=2, and ACoefficient is (12−2·6)/3=0.
   */
  public static final String B_COEFFICIENT = "BCoefficient";
  public static final String C_COEFFICIENT = "CCoefficient";
  private BigInteger bigValue;
  public InstantiationException lastInstantiation;
  public OutputStream output;
  public Exception pendingException;

  protected IndexOutOfBoundsException getIndexError(){return null;}
  
  protected FilterReader getReader(){return null;}

  public static Token aCoefficient() {
    return ConstantFactory.createNamedPair(A_COEFFICIENT_LABEL, A_COEFFICIENT);
  }

  public static Token bCoefficient() {
    return ConstantFactory.createNamedPair(B_COEFFICIENT_LABEL, B_COEFFICIENT);
  }

  public static Token cCoefficient() {
    // CCoefficient is a quotient of centred sums that also uses SumX3, SumX4 and SumX2Y, which are
    // exposed by the sumX3, sumX4 and sumX2Y tokens.
    return ConstantFactory.createNamedPair(C_COEFFICIENT_LABEL, C_COEFFICIENT);
  }

  public static final String REGRESSION_EXPRESSION = "RegressionExpression";
  public static final String D_CORRELATION = "DCorrelation";
  public static final String ESTIMATE_X = "EstimateX";
  public static final String ESTIMATE_Y = "EstimateY";

  /**
   * Despite its name, this returns the r correlation pair bound to DCorrelation; sampleStdY gives
   * the sample deviation of y. For points (1,2), (2,4) and (3,6), DCorrelation is 12/Sqrt(6·24)=1.
   */
  public static Token sampleStdYStat() {
    return ConstantFactory.createNamedPair(R_CORRELATION_LABEL, D_CORRELATION);
  }

  public static final String P_KEY = "P";
  public static final String Q_KEY = "Q";
  public static final String R_KEY = "R";
  /**
   * P(t) is the standard normal CDF, Q(t) is that value minus 1/2, and R(t) is one minus it. At
   * t=0 they give 1/2, 0 and 1/2.
   */
  public static final String CDF_NORMAL_P = "CDFNormalDistP";
  public static final String CDF_NORMAL_Q = "CDFNormalDistQ";
  public static final String CDF_NORMAL_R = "CDFNormalDistR";

  public static NamedFunction cdfNormalP() {
    // The key P names the function token, while calls go to CDFNormalDistP, which
    // StatFactory.defineRules defines. Q and R follow the same pattern.
    return VectorNames.createNamedFunction(P_KEY, CDF_NORMAL_P);
  }

  public static NamedFunction cdfNormalQ() {
    return VectorNames.createNamedFunction(Q_KEY, CDF_NORMAL_Q);
  }

  public static NamedFunction cdfNormalR() {
    return VectorNames.createNamedFunction(R_KEY, CDF_NORMAL_R);
  }

  public static final String NORMALIZE_VARIATE = "NormalizeVariate";

  public static Token normalizeVariate() {
    // Uses the same postfix priority, 180, as estimateX and estimateY, and applies to the operand
    // written before it, for example 1.5⇨t.
    return new PostfixOperator(NORMALIZE_VARIATE_LABEL, TokenType.OPERATOR_NORMALIZE_VARIATE, 180);
  }
  public static Token estimateX(){
    // The label is x followed by a combining circumflex; estimateY builds the y form the same way.
    return new PostfixOperator(ESTIMATE_X_LABEL, TokenType.OPERATOR_ESTIMATE_X, 180);
  }
  public static Token estimateY(){
    return new PostfixOperator(ESTIMATE_Y_LABEL, TokenType.OPERATOR_ESTIMATE_Y, 180);
  }

  public static Token sumX2() {
    return ConstantFactory.createNamedPair(SUM_X2_LABEL, SUM_X2);
  }

  public static Token createStat(TokenType tokenType, ObjectMap objectMap) {
    return null;
  }

  public static Token sumX() {
    return ConstantFactory.createNamedPair(SUM_X_LABEL, SUM_X);
  }

  public static Token sumY2() {
    return ConstantFactory.createNamedPair(SUM_Y2_LABEL, SUM_Y2);
  }

  public static Token sumY() {
    return ConstantFactory.createNamedPair(SUM_Y_LABEL, SUM_Y);
  }

  public static Token sumXY() {
    return ConstantFactory.createNamedPair(SUM_XY_LABEL, SUM_XY);
  }

  public static Token sumX3() {
    return ConstantFactory.createNamedPair(SUM_X3_LABEL, SUM_X3);
  }

  public static Token sumX2Y() {
    return ConstantFactory.createNamedPair(SUM_X2Y_LABEL, SUM_X2Y);
  }

  public static Token sumX4() {
    return ConstantFactory.createNamedPair(SUM_X4_LABEL, SUM_X4);
  }

  public static final String NUMBER_OF_ITEM = "NumberOfItem";

  public static Token numberOfItems() {
    // NumberOfItem is the total of StatF, not the row count; rows with frequencies 3 and 1 give 4.
    return ConstantFactory.createNamedPair(NUMBER_OF_ITEMS_LABEL, NUMBER_OF_ITEM);
  }

  public static final String MEAN_X = "MeanX";
  public static Token meanX() {
    // MeanX is SumX/NumberOfItem; with x=2 at frequency 3 and x=4 at frequency 1, that is
    // 10/4=2.5.
    return ConstantFactory.createNamedPair(MEAN_X_LABEL, MEAN_X);
  }


  public static final String POPULATION_STD_X = "PopulationStdX";
  public static Token populationStdX() {
    // Population variance is SumX2/n−MeanX². For the same data that is 28/4−6.25=0.75, so
    // σx≈0.866.
    return ConstantFactory.createNamedPair(POPULATION_STD_X_LABEL, POPULATION_STD_X);
  }
  public static final String POPULATION_STD2_X = "PopulationStd2X";
  public static Token populationStd2X() {

    return ConstantFactory.createNamedPair(POPULATION_STD2_X_LABEL, POPULATION_STD2_X);
  }
  public static final String SAMPLE_STD_X = "SampleStdX";

  public static Token sampleStdX() {
    // Sample variance divides by n−1: (28−4·6.25)/3=1, so sx=1. With a total frequency of 1, the
    // divisor is zero.
    return ConstantFactory.createNamedPair(SAMPLE_STD_X_LABEL, SAMPLE_STD_X);
  }
  public static final  String SAMPLE_STD2_X = "SampleStd2X";
  public static Token sampleStd2X() {
    return ConstantFactory.createNamedPair(SAMPLE_STD2_X_LABEL, SAMPLE_STD2_X);
  }
  public static final String MEAN_Y = "MeanY";
  public static Token meanY() {
    return ConstantFactory.createNamedPair(MEAN_Y_LABEL, MEAN_Y);
  }

  public static final String POPULATION_STD2_Y = "PopulationStd2Y";

  public static Token populationStd2Y() {
    return ConstantFactory.createNamedPair(POPULATION_STD2_Y_LABEL, POPULATION_STD2_Y);
  }
  public static final String POPULATION_STD_Y = "PopulationStdY";
  public static Token populationStdY() {
    return ConstantFactory.createNamedPair(POPULATION_STD_Y_LABEL, POPULATION_STD_Y);
  }

  public static final String SAMPLE_STD2_Y = "SampleStd2Y";

  public static Token sampleStd2Y() {
    return ConstantFactory.createNamedPair(SAMPLE_STD2_Y_LABEL, SAMPLE_STD2_Y);
  }

  /**
   * The y statistics use StatY, which publish fills with zeros for single-variable data, so they
   * evaluate to 0 there.
   */
  public static Token sampleStdY() {
    return ConstantFactory.createNamedPair(SAMPLE_STD_Y_LABEL, SAMPLE_STD_Y);
  }
  
  public static Token minX(){
    // MinX and MaxX ignore frequencies and take Min and Max of StatX directly. Referring to MIN_X
    // before its declaration is allowed because the use is inside a method body.
    return ConstantFactory.createNamedPair(MIN_X_LABEL, MIN_X);
  }
  public static final String MIN_X = "MinX";
  public static final String MAX_X = "MaxX";

  public static Token maxX(){
    return ConstantFactory.createNamedPair(MAX_X_LABEL, MAX_X);
  }

  public static Token median(){return ConstantFactory.createNamedPair(MEDIAN_LABEL, MEDIAN_KEY);
  }
  public static Token quantile1(){
    return ConstantFactory.createNamedPair(Q1_LABEL, QUANTILE1);
  }
  public static Token quantile3(){
    return ConstantFactory.createNamedPair(Q3_LABEL, QUANTILE3);
  }
  public static Token minY(){
    return ConstantFactory.createNamedPair(MIN_Y_LABEL, MIN_Y);
  }
  public static final String MIN_Y = "MinY";
  public static final String MAX_Y = "MaxY";

  public static Token maxY() {
    return ConstantFactory.createNamedPair(MAX_Y_LABEL, MAX_Y);
  }
}
