package math.stat;

import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import renlatia.expr.TokenType;
import app.math.matrix.AbstractMatrix;
import app.math.matrix.MatrixFactory;
import calc.token.Token;
import com.soltavik.common.debug.DebugLog;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;

public class StatFactory {
  public static final String SINGLE_VARIABLE_TITLE = "Single-Variable(X, Freq)";
  public static final String PAIRED_VARIABLE_TITLE = "Paired-variable(X, Y)";
  /**
   * Static, so every SingleVarStat shares one matrix and every PairedVarStat shares the other.
   * Data set through one instance is seen by all.
   */
  private static final ArrayExpression singleVarData = MatrixFactory.createMatrix(1, 2);
  private static final ArrayExpression pairedVarData = MatrixFactory.createMatrix(1, 3);
  private UnsupportedClassVersionError initError;
  private InvalidMarkException markError;

  private StatFactory() {
  }

  static {
    // Runs once at class load, after the fields above are initialized, so both matrices exist
    // before they are filled.
    pairedVarData.fill(ExpressionList.empty());
    singleVarData.fill(ExpressionList.empty());
  }

  public static AbstractMatrix createSingleVar() {
    return new SingleVarStat();
  }

  /**
   * Recreates a stored stat token. Any other token type yields null, so callers must check the
   * result.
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
    private final ArrayExpression data = singleVarData;
    protected InternalError internalState;
    public TypeNotPresentException notPresent;
    protected Exception failure;

    SingleVarStat() {
      super(SINGLE_VARIABLE_TITLE, TokenType.VAR_STAT_SINGLE);
    }

    /**
     * The ObjectMap goes only to the base class. data still refers to the shared matrix.
     */
    SingleVarStat(ObjectMap objectMap) {
      super(objectMap);
    }

    @Override
    public void setAssociative(ArrayExpression matrix) {
      // A matrix without exactly two columns is ignored. The old data stays and nothing reaches
      // the caller.
      if (matrix.getColumns() != 2) {
        if (DebugLog.DEBUG) {
          DebugLog.log(TOKEN_NAME, "checkCol: Stat data must have two column");
        }
        return;
      }
      data.copyFrom(matrix);
    }

    @Override
    public ArrayExpression getMatrix() {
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
      // Only logs in debug builds. A bad column count neither throws nor gets corrected.
      checkColumns();
    }

    PairedVarStat(ObjectMap objectMap) {
      super(objectMap);
    }

    private void checkColumns() {
      if (data.getColumns() != 2 && data.getColumns() != 3) {
        if (DebugLog.DEBUG) {
          // The exception is never thrown. It only carries the message and a stack trace into the
          // log.
          DebugLog.error(TOKEN_NAME, "checkCol: ", new RuntimeException("Stat data must have 2 or 3 column, current is " + data.getColumns()));
        }
      }
    }

    @Override
    public void setAssociative(ArrayExpression matrix) {
      // No column check here, unlike the single-variable stat.
      data.copyFrom(matrix);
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
