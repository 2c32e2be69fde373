/*
 * Holds the options that steer an evaluation: angle unit, symbolic or decimal results, plain and
 * complex output formats, which variables stay unsubstituted, simplification, power expansion,
 * precision and compact form. Instances come from create() with the field defaults, from
 * fromContext() through the calculator settings, or as copies via the copy constructor, copy(),
 * copyOf() and clone(). Many setters return this for chaining, while others return void. The
 * kept-variable set is transient and is written by hand as a String array, so writeObject and
 * readObject must stay in step.
 */
package expr.config;

import android.content.Context;
import android.support.v4.util.ArraySet;

import app.regression.RegressionType;
import app.settings2.CalculatorSettings;
import app.settings2.SettingsProvider;
import app.engine.rules.number.NumberEvaluator.BitWidth;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Set;

/**
 * The configuration for evaluation.
 */
public class EvaluateConfig implements Serializable, Cloneable {

  public static final int MODE_PLAIN = 0;

  public static final int MODE_RICH = 1;

  /** The angle unit. */
  private AngleUnit angleUnit = AngleUnit.RADIAN;

  /** The calculate type for evaluation. */
  private CalculateType calculateType = CalculateType.SYMBOLIC;

  /** The output format. */
  private ComplexMode outputFormat = ComplexMode.NORMAL;

  /**
   * Format used for complex results; fromSettings fills both this and outputFormat from the same
   * complex-output setting.
   */
  private ComplexMode complexOutputFormat = ComplexMode.COMPLEX;

  /**
   * Off by default; set through setComplexMode or carried over by the copy constructor.
   */
  private boolean complexMode = false;

  /** Variables to be kept. */
  private transient ArraySet<String> variablesToKeep = new ArraySet<>();

  /**
   * Writes the non-transient fields first, then the kept variables as a String[]. The set itself
   * is transient, so this array is how its contents travel in the stream, and readObject must read
   * it back at the same position.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.defaultWriteObject();
    out.writeObject(variablesToKeep.toArray(new String[0]));
  }

  /**
   * Field initializers do not run on deserialization, so the transient set is null after
   * defaultReadObject and has to be created before the stored array is added back.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    variablesToKeep = new ArraySet<>();
    variablesToKeep.addAll(Arrays.asList((String[]) in.readObject()));
  }

  /** True if all variables are kept. */
  private boolean keepAllVariables = false;

  /** The bit width. */
  private BitWidth functionListener = null;

  /**
   * Defaults to true; fromSettings does not touch it, so settings-based configs keep this default.
   */
  private boolean allowSubstitution = true;

  /**
   * Defaults to SINGLE_VAR and is also left at that default by fromSettings.
   */
  private RegressionType variableMode = RegressionType.SINGLE_VAR;

  /** True if auto simplify is used. */
  private boolean autoSimplify = true;

  /**
   * No initializer, so it stays null after create() until set; fromSettings sets it to SYMJA.
   */
  private OutputLanguage outputLanguage;

  private boolean expandPower = true;

  private boolean numericOnly = true;

  /**
   * Defaults to 1 and is replaced by the settings value in fromSettings.
   */
  private @Precision int rounding = 1;

  private boolean compactForm = false;

  /**
   * Private so default instances are made through create(); the field initializers supply every
   * default value.
   */
  private EvaluateConfig() {
  }

  /**
   * Copies each option from config; a null config returns early and leaves the same field values
   * create() would give.
   */
  public EvaluateConfig(EvaluateConfig config) {
    if (config == null) {
      return;
    }

    setAngleUnit(config.getAngleUnit());
    setCalculateType(config.getCalculateType());
    setOutputFormat(config.outputFormat);
    setComplexOutputFormat(config.complexOutputFormat);
    setComplexMode(config.complexMode);
    // Adds the source's names into this object's own new set, so later changes to either config's
    // kept variables do not reach the other.
    addVariables(config.variablesToKeep);
    setKeepAllVariables(config.keepAllVariables);
    setFunctionListener(config.functionListener);
    setAllowSubstitution(config.allowSubstitution);
    setVariableMode(config.variableMode);
    setAutoSimplify(config.autoSimplify);
    setOutputLanguage(config.outputLanguage);
    setExpandPower(config.expandPower);
    setNumericOnly(config.numericOnly);
    setPrecision(config.rounding);
    compactForm = config.compactForm;
  }

  public static EvaluateConfig create() {
    return new EvaluateConfig();
  }

  /**
   * Creates and returns a <code>EvaluateConfig</code> instance with values in the settings of
   * <code>context</code>.
   */
  public static EvaluateConfig fromContext(Context context) {
    // Looks up the settings object for the context, then maps it option by option in fromSettings.
    CalculatorSettings settings = SettingsProvider.fromContext(context);
    return fromSettings(settings);
  }

  /**
   * A null argument yields a fresh default instance instead of throwing.
   */
  public static EvaluateConfig copyOf(EvaluateConfig config) {
    if (config != null) {
      return config.copy();
    }
    return EvaluateConfig.create();
  }

  /**
   * Creates and returns a <code>EvaluateConfig</code> instance with values in <code>settings</code>
   * .
   */
  private static EvaluateConfig fromSettings(CalculatorSettings settings) {
    EvaluateConfig evaluateConfig = EvaluateConfig.create();
    evaluateConfig.setAngleUnit(settings.getAngleUnit());
    evaluateConfig.setCalculateType(
        settings.isFractionOutput() ? CalculateType.SYMBOLIC : CalculateType.DECIMAL);
    evaluateConfig.setComplexOutputFormat(settings.getComplexOutput());
    evaluateConfig.setPrecision(settings.getPercentCalculateType());
    // The plain output format takes the same complex-output setting as the complex format above.
    evaluateConfig.setOutputFormat(settings.getComplexOutput());
    // The output language is fixed to SYMJA whatever the settings hold.
    evaluateConfig.setOutputLanguage(OutputLanguage.SYMJA);
    evaluateConfig.setAutoSimplify(settings.isAutoSimplify());
    evaluateConfig.setExpandPower(settings.isExpandPower());
    evaluateConfig.setNumericOnly(settings.isNumericOnly());
    // This call comes after the fraction-based choice, so the value from getCalculateType is the
    // one the returned config keeps.
    evaluateConfig.setCalculateType(settings.getCalculateType());
    evaluateConfig.setCompactForm(settings.isCompactForm());
    // Options not set above, such as the kept variables, keepAllVariables, complexMode,
    // allowSubstitution, variableMode and the bit width, keep their create() defaults.
    return evaluateConfig;
  }

  /** Sets the variable mode. */
  public EvaluateConfig setVariableMode(RegressionType variableMode) {
    this.variableMode = variableMode;
    return this;
  }

  public EvaluateConfig setAngleUnit(AngleUnit angleUnit) {
    this.angleUnit = angleUnit;
    return this;
  }

  public EvaluateConfig setCalculateType(CalculateType calculateType) {
    this.calculateType = calculateType;
    return this;
  }

  public EvaluateConfig setComplexOutputFormat(ComplexMode complexOutputFormat) {
    this.complexOutputFormat = complexOutputFormat;
    return this;
  }

  public EvaluateConfig addVariables(Set<String> variables) {
    // Adds without clearing, so repeated calls accumulate, and a name added twice is stored once
    // because the store is a set.
    variablesToKeep.addAll(variables);
    return this;
  }

  public EvaluateConfig addVariables(String... vars) {
    // With no arguments nothing is added; the names join any already kept.
    variablesToKeep.addAll(Arrays.asList(vars));
    return this;
  }

  /** Sets the rounding for output. */
  public void setPrecision(@Precision int rounding) {
    this.rounding = rounding;
  }

  /** Sets the bit width. */
  public void setFunctionListener(BitWidth functionListener) {
    this.functionListener = functionListener;
  }

  public void setOutputLanguage(OutputLanguage outputLanguage) {
    this.outputLanguage = outputLanguage;
  }

  public void setAutoSimplify(boolean autoSimplify) {
    this.autoSimplify = autoSimplify;
  }

  public boolean isVariableKept(String var) {
    // keepAllVariables takes priority over the set. For example, with keepAllVariables false and
    // the set {x}, "x" gives true and "y" gives false; once keepAllVariables is true, "y" gives
    // true as well.
    return keepAllVariables || variablesToKeep.contains(var);
  }

  public EvaluateConfig setOutputFormat(ComplexMode outputFormat) {
    this.outputFormat = outputFormat;
    return this;
  }

  public void setAllowSubstitution(boolean allowSubstitution) {
    this.allowSubstitution = allowSubstitution;
  }

  public boolean getAutoSimplify() {
    return autoSimplify;
  }

  public EvaluateConfig setComplexMode(boolean complex) {
    this.complexMode = complex;
    return this;
  }

  public boolean getAllowSubstitution() {
    return allowSubstitution;
  }

  @Override
  public Object clone() {
    // Delegates to copy() instead of super.clone(), so the result gets its own kept-variable set
    // and no CloneNotSupportedException can arise.
    return this.copy();
  }

  /** Sets whether all variables would be kept. */
  public EvaluateConfig setKeepAllVariables(boolean allVariables) {
    this.keepAllVariables = allVariables;
    return this;
  }

  public ComplexMode getComplexOutputFormat() {
    return complexOutputFormat;
  }

  public AngleUnit getAngleUnit() {
    return angleUnit;
  }

  public EvaluateConfig setExpandPower(boolean expandPower) {
    this.expandPower = expandPower;
    return this;
  }

  public CalculateType getCalculateType() {
    return calculateType;
  }

  /** The S⇔D state: true while results are given as decimals. */
  public boolean isToggled() {
    return calculateType == CalculateType.DECIMAL;
  }

  public void setToggle(boolean decimal) {
    // Inverse of isToggled: true selects DECIMAL and false SYMBOLIC, so isToggled reports the last
    // value passed here until setCalculateType is called again.
    setCalculateType(decimal ? CalculateType.DECIMAL : CalculateType.SYMBOLIC);
  }

  public void setNumericOnly(boolean numericOnly) {
    this.numericOnly = numericOnly;
  }

  public ComplexMode getOutputFormat() {
    return outputFormat;
  }

  public void setCompactForm(boolean compactForm) {
    this.compactForm = compactForm;
  }

  /** Clears all the variables to be kept. */
  public EvaluateConfig clearVariables() {
    // keepAllVariables is not reset here, so isVariableKept can still return true for every name
    // after clearing.
    variablesToKeep.clear();
    return this;
  }

  public boolean getComplexMode() {
    return complexMode;
  }

  /** Returns a copy of this with its own set of kept variables. */
  public EvaluateConfig copy() {
    return new EvaluateConfig(this);
  }

  public RegressionType getVariableMode() {
    return variableMode;
  }

  public BitWidth getFunctionListener() {
    return functionListener;
  }

  public OutputLanguage getOutputLanguage() {
    return outputLanguage;
  }

  public boolean getExpandPower() {
    return expandPower;
  }

  public boolean getNumericOnly() {
    return numericOnly;
  }

  public @Precision int getPrecision() {
    return rounding;
  }

  public boolean getCompactForm() {
    return compactForm;
  }

  @Override
  public String toString() {
    // Includes the angle unit, calculate type, both output formats, complex mode, the kept
    // variables and the keep-all flag; the other options do not appear in the text.
    return "EvaluateConfig{"
        + "angleUnit="
        + angleUnit
        + ", calculateType="
        + calculateType
        + ", outputFormatType="
        + outputFormat
        + ", complexOutputType="
        + complexOutputFormat
        + ", complexMode="
        + complexMode
        + ", variablesToBeKept="
        + variablesToKeep
        + ", keepAllVariable="
        + keepAllVariables
        + '}';
  }

  /** Supported precision */
  public @interface Precision {}

  /**
   * fromSettings always picks SYMJA; JSX is only set when a caller passes it to setOutputLanguage.
   */
  public enum OutputLanguage {
    SYMJA,
    JSX
  }
}
