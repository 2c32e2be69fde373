/*
 * Groups Android view ids from the generated R class into four public static Integer arrays:
 * navigation, modifier, function and keypad buttons. Other code can loop over one group to treat
 * those views alike. The private constructor keeps other classes from creating instances, and the
 * instance members only return null.
 */
package app.calc.core;

import com.tool.calculator.casio.programmable.R;

import java.io.FileNotFoundException;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;

public class ButtonIds {

  /**
   * Arrow keys, in up, down, left, right order.
   */
  public static final Integer[] navButtonIds = {
      R.id.btn_up,
      R.id.btn_down,
      R.id.btn_left,
      R.id.btn_right,
  };
  public static final Integer[] modifierButtonIds = {
      R.id.btn_shift,
      R.id.btn_shift2,
      R.id.btn_alpha,
      R.id.btn_alpha2,
  };
  /**
   * Five ids here also appear in keypadButtonIds: btn_s_to_d, txt_output_type, btn_equals,
   * btn_m_plus and btn_rcl. Code that walks both arrays therefore meets those views twice.
   */
  public static final Integer[] functionButtonIds = {
      R.id.btn_s_to_d, R.id.txt_output_type, R.id.btn_hyp, R.id.btn_equals, R.id.btn_m_plus,
      R.id.btn_eng, R.id.btn_degree, R.id.btn_factor_expr, R.id.btn_fact, R.id.btn_simplify_expr,
      R.id.btn_expand_expr, R.id.btn_insert_matrix, R.id.btn_rcl, R.id.btn_calc
  };
  /**
   * Of the digit keys only one, two, four, five, seven and zero are listed, beside clear and the
   * five ids shared with functionButtonIds.
   */
  public static final Integer[] keypadButtonIds = {
      R.id.btn_clear, R.id.btn_four, R.id.btn_five, R.id.btn_seven, R.id.btn_two, R.id.btn_equals,
      R.id.btn_s_to_d, R.id.txt_output_type, R.id.btn_one, R.id.btn_zero, R.id.btn_m_plus, R.id.btn_rcl,
  };

  private LongBuffer longBuffer;

  /**
   * Not meant to be instantiated.
   */
  private ButtonIds() {
  }

  private FileNotFoundException buildFileError()
  {
    return null;
  }

  public FloatBuffer getFloatBuffer()
  {
      return null;
  }


  private IllegalArgumentException buildArgumentError()
  {
      return null;
  }
}
