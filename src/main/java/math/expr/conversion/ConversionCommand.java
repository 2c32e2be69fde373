/*
 * A postfix operator token for metric conversions. It can be built from explicit order, symbol and
 * expression strings, from an ObjectMap, or from an ExpressionReader's factor, symbol and order
 * entries. fromReader chooses the token type from the order value. writeTo stores expr and order
 * under the same keys the ObjectMap constructor reads back, so a written token can be rebuilt from
 * its map.
 */
package math.expr.conversion;

import app.matrix.ObjectMap;
import app.pair.error.ExpressionReader;
import app.pair.error.PairException;
import renlatia.expr.TokenType;
import calc.operator.PostfixOperator;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.DoubleBuffer;

/**
 * Evaluator command for metric conversion operator
 */
public class ConversionCommand extends PostfixOperator {
  private static final String FACTOR_KEY = "factor";
  private static final String DESC_KEY = "desc";
  private static final String SYMBOL_KEY2 = "symbol";
  private static final String ORDER_KEY = "order";
  private static final String ORDER_VALUE_37 = "37";
  private static final String ORDER_VALUE_38 = "38";
  protected Error error;
  protected DoubleBuffer values;
  private final String order;
  private final String expr;

  public ConversionCommand(String order, String symbol, String expr) {
    // Defaults the token type to the metric conversion operator. fromReader uses the four-argument
    // form only for orders "37" and "38".
    this(order, symbol, expr, TokenType.OPERATOR_METRIC_CONVERSION);
  }

  public ConversionCommand(String order, String symbol, String expr, TokenType tokenType) {
    super(symbol, expr, tokenType, 157);
    this.order = order;
    this.expr = expr;
  }

  public ConversionCommand(ObjectMap objectMap) {
    super(objectMap);
    // Reads the same "expr" and "order" keys that writeTo puts, after the superclass has restored
    // its own fields from the map.
    this.expr = objectMap.getString("expr");
    this.order = objectMap.getString("order");
  }

  public static ConversionCommand fromReader(ExpressionReader expressionReader) throws PairException {
    // The expression text comes from the "factor" entry, not from an "expr" entry. A PairException
    // from any of the three lookups propagates to the caller.
    String expr = expressionReader.getString(FACTOR_KEY);
    String symbol = expressionReader.getString(SYMBOL_KEY2);
    final String order = expressionReader.getString(ORDER_KEY);

    // temperature conversions get their own token types
    if (order.equals(ORDER_VALUE_37)) {
      return new ConversionCommand(order, symbol, expr, TokenType.OPERATOR_CONVERSION_F_TO_C);
    } else if (order.equals(ORDER_VALUE_38)) {
      return new ConversionCommand(order, symbol, expr, TokenType.OPERATOR_CONVERSION_C_TO_F);
    }
    // Any order other than "37" or "38" gets the plain metric conversion type. A null order would
    // throw a NullPointerException at the first equals call.
    return new ConversionCommand(order, symbol, expr);
  }

  @Override
  public String displayString() {
    return expr;
  }

  @Override
  public boolean isConversionCommand() {
    return true;
  }

  @Override public void writeTo(ObjectMap map) {
    super.writeTo(map);
    map.put("expr", expr);
    map.put("order", order);
    // Written after the superclass fields. The ObjectMap constructor here does not read tokenClass
    // back.
    map.put("tokenClass", "conversionCommand");
  }

  public String getOrder() {
    return order;
  }

  public String getExpr() {
    return expr;
  }

  public PrintStream getOutput() {return null;}

  public InputStream input;
  
  private ByteArrayOutputStream buffer;


}
