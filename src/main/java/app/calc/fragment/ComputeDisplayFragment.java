/*
 * Shows an input expression and its result, and keeps both as two ExpressionLists, expressions and
 * results, across recreation and restarts. onViewCreated binds the views and applies font sizes
 * through pause. Then restoreExpression picks one source in order: a JSON expression in the
 * arguments, the saved-instance Bundle, or the JavaSerialDatabase. onSaveInstanceState and
 * onDestroy write both lists under the keys from updateOutputType and updateAngleMode, which
 * subclasses can override. setLegacyListener fades results in or out, and isActive adds a new list
 * row when list display is on and FeatureCheck.isPremium allows.
 */
package app.calc.fragment;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import app.cursor.InputView;
import app.display.AbstractDisplayFragment;
import app.matrix.ExpressionList;
import app.pair.error.ExpressionReader;
import app.pair.error.PairException;
import app.serial.BundleSerializer;
import app.serial.TokenParser;
import c.store.JavaSerialDatabase;
import app.ui2.ScrollContainer;

import calculator.keyboard.CalcActions;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.purchase.FeatureCheck;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.ListDisplayView;
import com.tool.calculator.casio.programmable.view.display.MathDisplayView;

import java.util.List;

public class ComputeDisplayFragment extends AbstractDisplayFragment {
  public static final String TAG = "ComputeDisplayFragment";
  protected MathDisplayView outputView;
  protected ListDisplayView listView;

  /**
   * Both lists are final, so every restore path fills them in place with replaceWith instead of
   * assigning new lists.
   */
  protected final ExpressionList expressions = new ExpressionList();
  protected final ExpressionList results = new ExpressionList();

  private void restoreExpression(Bundle savedInstanceState) {
    final Bundle arguments = getArguments();
    if (arguments != null) {
      // Both extras must be present. A fragment built by create or newInstance has an empty
      // Bundle, so this branch is skipped.
      String key = arguments.getString("EXTRA_EXPRESSION_TYPE");
      String value = arguments.getString("EXTRA_EXPRESSION_STRING");
      if (key != null && value != null) {
        // Only the type "JSON" is handled; any other type falls through to the state or storage
        // restore below.
        if (key.equals("JSON")) {
          try {
            TokenParser tokenParser = new TokenParser();
            ExpressionReader expressionReader = new ExpressionReader(value);
            ExpressionList expression = tokenParser.parse(expressionReader.read());
            if (getPresenter() != null) {
              getPresenter().setExpression(expression);
              // The cursor goes after the last element: a parsed list of 5 items puts it at index
              // 5.
              getPresenter().setCursorIndex(expression.size());
            }
            // Returning here skips both saved state and local storage, so arguments take priority
            // over them.
            return;
          } catch (PairException e) {
            // A parse failure is only printed, and restore continues as if no arguments were
            // given.
            e.printStackTrace();
          }
        }
      }
    }
    // A recreated fragment takes its lists from the Bundle; only a start without saved state reads
    // the database.
    if (savedInstanceState != null) {
      restoreState(savedInstanceState);
    } else {
      setupButtons();
    }
  }

  /**
   * Loads both lists from the JavaSerialDatabase entries written in onDestroy, then pushes them to
   * the output view, the presenter and the controller's display.
   */
  private void setupButtons() {
    if (DebugLog.DEBUG) {
      DebugLog.log(TAG, (Object) "restoreFromLocal() called");
    }
    // With restore disabled in settings, both lists keep their current contents.
    if (calculatorSettings.isRestoreDisabled()) {
      return;
    }
    try {
      JavaSerialDatabase database = new JavaSerialDatabase(getContext());
      ExpressionList loadedExpressions =
          database.loadObjectByName(updateOutputType(), ExpressionList.class);
      this.expressions.replaceWith(loadedExpressions);
      ExpressionList loadedResults =
          database.loadObjectByName(updateAngleMode(), ExpressionList.class);
      this.results.replaceWith(loadedResults);
      if (getOutputView() != null) {
        getOutputView().showExpression(results);
      }
      if (getPresenter() != null) {
        getPresenter().setExpression(expressions);
      }
      // The controller's display also receives the expressions, and its default theme refreshes to
      // match them.
      if (controller != null) {
        controller.getDisplay().setExpressions(expressions);
        CalcActions calculatorFragment = controller.getDisplay().getDefaultTheme();
        if (calculatorFragment != null) {
          calculatorFragment.refresh();
        }
      }
    } catch (Exception e) {
      if (DebugLog.DEBUG) {
        DebugLog.error(TAG, "restoreFromLocal: " + e.getMessage());
      }
    }
  }

  /**
   * Empty arguments, as with newInstance, send restoreExpression to saved state or storage.
   */
  public static ComputeDisplayFragment create() {
    Bundle args = new Bundle();
    ComputeDisplayFragment computeDisplayFragment = new ComputeDisplayFragment();
    computeDisplayFragment.setArguments(args);
    return computeDisplayFragment;
  }

  private void restoreState(Bundle state) {
    if (DebugLog.DEBUG) {
      DebugLog.log(TAG, (Object) ("onRestoreState() called with: savedInstanceState = [" + state + "]"));
    }
    try {
      BundleSerializer bundleSerializer = new BundleSerializer(getContext());
      // Each key is checked on its own, so a Bundle holding only one list restores just that one.
      if (state.containsKey(updateOutputType())) {
        List expressionsDeserialized =
            bundleSerializer.readSerializable(state, updateOutputType(),
                List.class, true);
        this.expressions.replaceWith(expressionsDeserialized);
      }
      if (state.containsKey(updateAngleMode())) {
        List result =
            bundleSerializer.readSerializable(state, updateAngleMode(), List.class, true);
        this.results.replaceWith(result);
      }
    } catch (Exception e) {
      // On failure the lists keep what they had, but the presenter and view below are still
      // updated.
      e.printStackTrace();
    }
    // These calls are not null-checked, so getPresenter() and getOutputView() must be non-null
    // when this runs.
    getPresenter().setExpression(expressions);
    getOutputView().showExpression(results);
  }

  @Override
  public void onDestroy() {
    if (DebugLog.DEBUG) {
      DebugLog.log(TAG, (Object) "onDestroy() called");
    }
    // Writes under the same two keys setupButtons reads, before super.onDestroy() runs.
    JavaSerialDatabase javaA = new JavaSerialDatabase(getContext());
    // Runs on every destroy whatever isRestoreDisabled says, so storage holds the lists of the
    // last destroyed instance.
    javaA.writeVariable(updateOutputType(), this.expressions);
    javaA.writeVariable(updateAngleMode(), this.results);
    super.onDestroy();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.gzmdl_oricrazowaryebpawramwesld__nqld_zashynpxfewsnol, container, false);
  }

  @Override
  public void resetState() {
    if (calculatorSettings.isListDisplayEnabled() && FeatureCheck.isPremium(getContext())) {
      if (listView != null) {
        listView.clear();
        // The boolean result is ignored. Under the same conditions checked above, isActive adds
        // one new display row after the clear.
        this.isActive();
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.outputView = (MathDisplayView) view.findViewById(R.id.display_output);
    this.listView = (ListDisplayView) view.findViewById(R.id.list_display_view);
    //setup views and restore state
    setupOutputView(this.outputView);
    // Applies the display font size setting to the views bound just above, before any content is
    // restored.
    pause();
    // Restore runs last, after outputView is bound, because both restore paths push the lists into
    // it.
    restoreExpression(savedInstanceState);
  }

  @Override
  public void setExpressions(ExpressionList expression) {
    super.setExpressions(expression);
    this.expressions.replaceWith(new ExpressionList(expression));
  }

  /**
   * Configure the output view
   *
   * @param outputView the output view
   */
  protected void setupOutputView(MathDisplayView outputView) {
    // The output view shows results only, so its cursor is hidden and disabled; taps go to
    // resultClickListener.
    outputView.getCursor().setVisible(false);
    outputView.setCursorEnable(false);
    outputView.setOnClickListener(resultClickListener);
  }

  /**
   * Key for the expressions list, in the Bundle and in the JavaSerialDatabase alike; a subclass
   * that overrides it gets a separate storage slot.
   */
  protected String updateOutputType() {
    return "math_display_expression.class";
  }

  /**
   * Key for the results list, used by the same save and restore paths as updateOutputType.
   */
  protected String updateAngleMode() {
    return "math_display_result.class";
  }

  /**
   * @return {@link #outputView}
   */
  public MathDisplayView getOutputView() {
    return this.outputView;
  }

  @Override
  public void setLegacyListener(ExpressionList result) {
    // When isVisible() is false nothing changes, not even the stored results.
    if (!isVisible()) {
      return;
    }
    final MathDisplayView output = getOutputView();
    if (output != null) {
      ViewPropertyAnimator animate;
      // An empty result fades to alpha 0 and clears the view only when the fade ends. A non-empty
      // result is shown as its fade to alpha 1 starts.
      if (result.size() == 0) { //result is empty
        // Stops any fade still running before the new one starts. animate() returns the view's
        // single ViewPropertyAnimator, so setListener below replaces the listener from an earlier
        // call.
        output.animate().cancel();
        animate = output.animate().alpha(0);
        animate.setListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animator) {

          }

          @Override
          public void onAnimationEnd(Animator animator) {
            output.showExpression(new ExpressionList());
          }

          @Override
          public void onAnimationCancel(Animator animator) {

          }

          @Override
          public void onAnimationRepeat(Animator animator) {
          }
        });
      } else {
        output.animate().cancel();
        animate = output.animate().alpha(1f);
        animate.setListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animator) {
            output.showExpression(result);
          }

          @Override
          public void onAnimationEnd(Animator animator) {


          }

          @Override
          public void onAnimationCancel(Animator animator) {

          }

          @Override
          public void onAnimationRepeat(Animator animator) {

          }
        });
      }
      animate.start();
    }
    // Stored results change even when the output view is null, so onSaveInstanceState and
    // onDestroy save the latest result.
    results.replaceWith(new ExpressionList(result));
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    BundleSerializer bundleSerializer = new BundleSerializer(getContext());
    // Uses the same keys that restoreState checks, so a recreated fragment restores from this
    // Bundle instead of the database.
    bundleSerializer.writeSerializable(outState, updateOutputType(), this.expressions);
    bundleSerializer.writeSerializable(outState, updateAngleMode(), this.results);
  }

  @Override
  public void pause() {
    super.pause();
    //list display view
    if (this.listView != null) {
      // Both views take the same display font size. Either may be null when pause runs before
      // onViewCreated binds them.
      this.listView.setTextSize(calculatorSettings.getDisplayFontSize());
    }
    if (this.outputView != null) {
      this.outputView.setTextSize(calculatorSettings.getDisplayFontSize());
    }
  }

  /**
   * Create a display view manually
   *
   * @return true if a new display view was created
   */
  @Override
  public boolean isActive() {
    if (DebugLog.DEBUG) {
      DebugLog.log(TAG, (Object) "createNewDisplayView() called");
    }
    // Without list display enabled or premium access, nothing changes and false is returned.
    if (calculatorSettings.isListDisplayEnabled() && FeatureCheck.isPremium(getContext())) {
      if (listView == null) {
        return false;
      }
      if (display != null) {
        // The previous input loses its cursor and the previous output loses its click listener, so
        // only the newest row responds.
        display.setCursorEnable(false);
      }
      if (outputView != null) {
        outputView.setOnClickListener(null);
      }
      final View root = listView.addDisplayView();
      // display and outputView now point at the new row's views. Later calls such as getOutputView
      // and setLegacyListener act on this row.
      display = (InputView) root.findViewById(R.id.display_input);
      View scrollView = root.findViewById(R.id.display_input_scroll_view);
      // The scroll view is attached only when the row's container is a ScrollContainer and an
      // input view was found.
      if (scrollView instanceof ScrollContainer && display != null) {
        display.setScrollView(((ScrollContainer) scrollView));
      }
      outputView = (MathDisplayView) root.findViewById(R.id.display_output);
      setupOutputView(outputView);
      // After the row's first layout the listener removes itself, so the scroll to the bottom
      // happens once per new row.
      root.getViewTreeObserver().addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
              // API 16 introduced removeOnGlobalLayoutListener; older versions only have the
              // deprecated removeGlobalOnLayoutListener.
              if (Build.VERSION.SDK_INT >= 16) {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
              } else {
                root.getViewTreeObserver().removeGlobalOnLayoutListener(
                    this);
              }
              if (displayScroll != null) {
                displayScroll.scrollToEdge(View.FOCUS_DOWN, 0);
              }
            }
          });
      return true;
    }
    return false;
  }
}
