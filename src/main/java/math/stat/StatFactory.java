/*
 * Keeps one shared single-variable matrix and one shared paired matrix, and mirrors whichever was
 * last set into the engine as the lists StatX, StatY and StatF. Every token made by
 * createSingleVar, createPaired or createStat points at these same static matrices, so setting
 * data through one token changes it for every token of that kind. defineRules hands the engine the
 * STAT_RULES formulas, which read those lists. The static initializer empties both matrices and
 * publishes the empty single-variable data, so the lists exist before any data arrives.
 */
package math.stat;

import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import renlatia.expr.TokenType;
import app.math.matrix.AbstractMatrix;
import app.math.matrix.MatrixFactory;
import calc.token.Token;
import com.soltavik.common.debug.DebugLog;
import app.engine.rules.EditorTheme;
import app.formula.MathEvaluator;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;

public class StatFactory {
  public static final String SINGLE_VARIABLE_TITLE = "Single-Variable(X, Freq)";
  public static final String PAIRED_VARIABLE_TITLE = "Paired-variable(X, Y)";
  /**
   * Starts as 1 row by 2 columns (x, frequency). setAssociative copies new rows into this same
   * object rather than replacing it.
   */
  private static final ArrayExpression singleVarData = MatrixFactory.createMatrix(1, 2);
  /**
   * Starts as 1 row by 3 columns (x, y, frequency). copyFrom may change its shape. PairedVarStat
   * only logs, in debug builds, when a new token finds a count other than 2 or 3 columns.
   */
  private static final ArrayExpression pairedVarData = MatrixFactory.createMatrix(1, 3);
  /**
   * The engine definitions of the statistics tokens (the keys of StatisticsFactory). They read
   * the lists StatX, StatY and StatF (x, y and frequency of each row) that publish sets from the
   * data last given to a stat token.
   */
  private static final String[] STAT_RULES = {
      "NumberOfItem:=Total(StatF)",
      "SumX:=Total(StatF*StatX)",
      "SumX2:=Total(StatF*StatX^2)",
      "SumX3:=Total(StatF*StatX^3)",
      "SumX4:=Total(StatF*StatX^4)",
      "SumY:=Total(StatF*StatY)",
      "SumY2:=Total(StatF*StatY^2)",
      "SumXY:=Total(StatF*StatX*StatY)",
      "SumX2Y:=Total(StatF*StatX^2*StatY)",
      "MeanX:=SumX/NumberOfItem",
      "MeanY:=SumY/NumberOfItem",
      "PopulationStd2X:=SumX2/NumberOfItem-MeanX^2",
      "PopulationStdX:=Sqrt(PopulationStd2X)",
      "SampleStd2X:=(SumX2-NumberOfItem*MeanX^2)/(NumberOfItem-1)",
      "SampleStdX:=Sqrt(SampleStd2X)",
      "PopulationStd2Y:=SumY2/NumberOfItem-MeanY^2",
      "PopulationStdY:=Sqrt(PopulationStd2Y)",
      "SampleStd2Y:=(SumY2-NumberOfItem*MeanY^2)/(NumberOfItem-1)",
      "SampleStdY:=Sqrt(SampleStd2Y)",
      "MinX:=Min(StatX)",
      "MaxX:=Max(StatX)",
      "MinY:=Min(StatY)",
      "MaxY:=Max(StatY)",
      "StatValues:=Sort(Flatten(MapThread(ConstantArray(#1,#2)&,{StatX,StatF})))",
      "med:=Median(StatValues)",
      "Quantile1:=Median(Take(StatValues,Floor(Length(StatValues)/2)))",
      "Quantile3:=Median(Take(StatValues,-Floor(Length(StatValues)/2)))",
      "BCoefficient:=(NumberOfItem*SumXY-SumX*SumY)/(NumberOfItem*SumX2-SumX^2)",
      "ACoefficient:=(SumY-BCoefficient*SumX)/NumberOfItem",
      "CCoefficient:=((SumX2Y-SumX2*SumY/NumberOfItem)*(SumX2-SumX^2/NumberOfItem)-(SumXY-SumX*SumY/NumberOfItem)*(SumX3-SumX*SumX2/NumberOfItem))/((SumX2-SumX^2/NumberOfItem)*(SumX4-SumX2^2/NumberOfItem)-(SumX3-SumX*SumX2/NumberOfItem)^2)",
      "DCorrelation:=(NumberOfItem*SumXY-SumX*SumY)/Sqrt((NumberOfItem*SumX2-SumX^2)*(NumberOfItem*SumY2-SumY^2))",
      "CDFNormalDistP($t_):=CDF(NormalDistribution(0,1),$t)",
      "CDFNormalDistQ($t_):=CDF(NormalDistribution(0,1),$t)-1/2",
      "CDFNormalDistR($t_):=1-CDF(NormalDistribution(0,1),$t)"
  };
  private UnsupportedClassVersionError initError;
  private InvalidMarkException markError;

  private StatFactory() {
  }

  static {
    // Both matrices are filled with empty lists before publishing, so publish skips every row and
    // sets StatX, StatY and StatF to {}.
    pairedVarData.fill(ExpressionList.empty());
    singleVarData.fill(ExpressionList.empty());
    // Only the single-variable data is published here. Paired data reaches the engine once
    // PairedVarStat.setAssociative is called.
    publish(singleVarData, false);
  }

  /**
   * Gives the engine the statistics (STAT_RULES); the statistics mode does it as it starts.
   */
  public static void defineRules() {
    // Rules are evaluated one by one, in array order, through the shared engine instance. For
    // example, rows (2,3) and (4,1) give NumberOfItem 4, SumX 2·3+4·1=10 and MeanX 2.5.
    for (String rule : STAT_RULES) {
      EditorTheme.getInstance().evaluate(rule);
    }
  }


  /**
   * Hands the rows of data to the engine as StatX, StatY and StatF. Single-variable data is
   * (x, frequency), paired data (x, y) or (x, y, frequency); an empty frequency counts 1 and a
   * row without its values is left out.
   */
  private static void publish(ArrayExpression data, boolean paired) {
    StringBuilder xs = new StringBuilder();
    StringBuilder ys = new StringBuilder();
    StringBuilder fs = new StringBuilder();
    // Frequency sits in column 1 for single-variable data and in column 2 for paired data.
    int freqColumn = paired ? 2 : 1;
    for (int i = 0; i < data.getRows(); i++) {
      ExpressionList x = data.getElement(i, 0);
      ExpressionList y = paired ? data.getElement(i, 1) : null;
      // A row with an empty x, or for paired data an empty y, is dropped entirely, so the three
      // lists stay the same length.
      if (x == null || x.isEmpty() || (paired && (y == null || y.isEmpty()))) {
        continue;
      }
      // Paired data copied from a 2-column matrix has no column 2, so f is null and every row
      // counts once.
      ExpressionList f = freqColumn < data.getColumns() ? data.getElement(i, freqColumn) : null;
      // The separator is empty only before the first kept row. xs is tested because every kept row
      // appends to it.
      String sep = xs.length() == 0 ? "" : ",";
      xs.append(sep).append('(').append(MathEvaluator.toText(x)).append(')');
      // Single-variable rows get y = 0, so StatY still has one entry per row.
      ys.append(sep).append(paired ? "(" + MathEvaluator.toText(y) + ")" : "0");
      // Each value is wrapped in parentheses so compound expressions stay grouped inside the list.
      // For example, rows (2,3) and (4,empty) give StatX={(2),(4)}, StatY={0,0} and StatF={(3),1}.
      fs.append(sep).append(f == null || f.isEmpty() ? "1" : "(" + MathEvaluator.toText(f) + ")");
    }
    EditorTheme engine = EditorTheme.getInstance();
    // The lists are assigned even when empty, giving {}, which replaces any earlier data in the
    // engine.
    engine.evaluate("StatX={" + xs + "}");
    engine.evaluate("StatY={" + ys + "}");
    engine.evaluate("StatF={" + fs + "}");
  }

  public static AbstractMatrix createSingleVar() {
    return new SingleVarStat();
  }

  /**
   * Restores a token from a saved map; any type other than the two stat types yields null. The
   * restored token still views the shared static matrix for its kind.
   */
  public static Token createStat(TokenType tokenType, ObjectMap objectMap) {
    switch (tokenType) {
      case VAR_STAT_PAIRED:
        return new PairedVarStat(objectMap);
      case VAR_STAT_SINGLE:
        return new SingleVarStat(objectMap);
      default:
        return null;
    }
  }

  public static AbstractMatrix createPaired() {
    return new PairedVarStat();
  }

  public Boolean isEnabled(){return null;}

  private static class SingleVarStat extends AbstractMatrix {
    private static final String TOKEN_NAME = "StatSingleVarToken";
    /**
     * Every SingleVarStat shares this one matrix, so its contents outlive any single token.
     */
    private final ArrayExpression data = singleVarData;
    protected InternalError internalState;
    public TypeNotPresentException notPresent;
    protected Exception failure;

    SingleVarStat() {
      super(SINGLE_VARIABLE_TITLE, TokenType.VAR_STAT_SINGLE);
    }

    SingleVarStat(ObjectMap objectMap) {
      super(objectMap);
    }

    @Override
    public void setAssociative(ArrayExpression matrix) {
      // A matrix with other than two columns is ignored, leaving earlier data and the engine lists
      // unchanged. The message is logged only when DebugLog.DEBUG is set.
      if (matrix.getColumns() != 2) {
        if (DebugLog.DEBUG) {
          DebugLog.log(TOKEN_NAME, "checkCol: Stat data must have two column");
        }
        return;
      }
      // Copies into the shared matrix so other tokens see the new rows, then republishes StatX,
      // StatY and StatF.
      data.copyFrom(matrix);
      publish(data, false);
    }

    @Override
    public ArrayExpression getMatrix() {
      // Returns the shared matrix itself. Edits made to it reach the engine only at the next
      // setAssociative.
      return data;
    }

    @Override
    public Object getValue() {
      return getMatrix();
    }
    
    protected MappedByteBuffer getBuffer(){return null;}
   
    protected Runtime getRuntime(){return null;}
    
    public BufferedReader getReader(){return null;}

  protected RandomAccessFile getFile(){return null;}

  }

  private static class PairedVarStat extends AbstractMatrix {
    private static final String TOKEN_NAME = "StatPairedVarToken";
    private final ArrayExpression data = pairedVarData;
    protected StringBuffer textBuffer;

    PairedVarStat() {
      super(PAIRED_VARIABLE_TITLE, TokenType.VAR_STAT_PAIRED);
      // Only this constructor checks the columns; the ObjectMap constructor does not.
      checkColumns();
    }

    PairedVarStat(ObjectMap objectMap) {
      super(objectMap);
    }

    private void checkColumns() {
      // Reports through DebugLog.error with a RuntimeException that carries the column count,
      // without throwing. Nothing is reported unless DEBUG is set.
      if (data.getColumns() != 2 && data.getColumns() != 3) {
        if (DebugLog.DEBUG) {
          DebugLog.error(TOKEN_NAME, "checkCol: ", new RuntimeException("Stat data must have 2 or 3 column, current is " + data.getColumns()));
        }
      }
    }

    @Override
    public void setAssociative(ArrayExpression matrix) {
      // Unlike the single-variable case, a matrix with any column count is copied. publish then
      // treats column 2, if present, as the frequency.
      data.copyFrom(matrix);
      publish(data, true);
    }

    @Override
    public ArrayExpression getMatrix() {
      return data;
    }

    @Override
    public Object getValue() {
      return getMatrix();
    }
    
    private  FileWriter openWriter(){return null;}

    private  Class getTargetClass(){return null;}

  protected MappedByteBuffer getBuffer(){return null;}
  }

}
