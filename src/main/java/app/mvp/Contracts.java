/*
 * Groups three interfaces that split the calculator UI into an activity, a result display and a
 * screen view. DisplayView.attach and ScreenView.attachView link each view back to its
 * ActivityView, and both views receive the current ExpressionList through setExpressions. The
 * ActivityView hands out its display and screen view, shows messages, dialogs and lists, and
 * routes input, keys and evaluation through EvalTaskBase listeners. The outer class is abstract
 * and declares nothing beyond these interfaces.
 */
package app.mvp;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import app.model.CalcResult;
import app.model.RootSet;
import app.task.EvalTaskBase;
import app.matrix.ExpressionList;
import app.settings2.CalculatorSettings;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;
import app.display.DisplayFlags;
import app.cursor.InputView;
import app.cursor.LifecycleListener;
import app.calculator.keyboard.KeyClickListener;
import calc.mode.CalcType;
import calculator.keyboard.CalcActions;
import expr.config.EvaluateConfig;
import graph.function.Plottable;

import java.util.List;

/**
 * Contracts between the calculator's activity, display and screen views.
 */
public abstract class Contracts {

    /**
     * Contract for the object that owns the display and screen. The display is set as an
     * EvalTaskBase.ResultListener but read back through getDisplay as a DisplayView, so the two
     * accessors use different types.
     */
    public interface ActivityView {
        CalculatorSettings getViewModel();

        void setInput(ExpressionList expressions);

        void setDisplay(EvalTaskBase.ResultListener dp);

        DisplayView getDisplay();

        ScreenView getScreenView();

        void setScreen(ScreenView s);

        void showRootSet(RootSet cfg);

        boolean handleKeyEvent(int keyCode, KeyEvent event);

        boolean handleKeyUp(int keyCode, KeyEvent event);

        void showError(Exception e);

        void showMessage(String title, String msg);

        void showOptions(String[] options, EvalTaskBase.ResultListener onSelect, View anchor);

        void showList(List<Plottable> exprs, String title);

        void showSheet(CalcType actionSheet);

        void showDialog(android.support.v4.app.DialogFragment dialog);

        void openActivity(Class<? extends Activity> cls);

        AppCompatActivity getActivity();

        EvaluateConfig getSettings();

        void unbindInput(ExpressionList expressionList, EvalTaskBase.ResultListener callback);

        /**
         * Only this entry point takes an EvalTaskBase.TaskFactory. processKey takes just a
         * listener, and evaluate also takes an EvaluateConfig.
         */
        void processInput(ExpressionList expr, EvalTaskBase.TaskFactory calcUtilFactory, EvalTaskBase.ResultListener listener);

        void processKey(ExpressionList key, EvalTaskBase.ResultListener callbackFormatter);

        void evaluate(ExpressionList key, EvalTaskBase.ResultListener callbackFormatter, EvaluateConfig evaluateConfig);

        void clearInput(ExpressionList expressions);

        void releaseDisplay(EvalTaskBase.ResultListener keyClickListener);

        String describeError(Exception e);

        String formatString(int args, Object... formatArgs);

        boolean isReady();

        void refresh();

        void show();

        void hide();

        void reset();

        String[] getKeyLabels(int code);
    }

    /**
     * Contract for the result display. attach links it to its ActivityView, and the formatter and
     * theme accessors all exchange CalcActions values.
     */
    public interface DisplayView {
        boolean isEnabled();

        CalcActions getFormatter();

        void attach(ActivityView activityView);

        void applyLayout(KeyClickListener listener);

        void setExpressions(ExpressionList expressionList);

        void setButton(ButtonView buttonView);

        void setTouchHandlerEnabled(ButtonView buttonView, boolean enableFully);

        void setScrollListener(ButtonMode listener);

        void setDisplayMode(int displayMode);

        void setTextSize(float textSize);

        void setTheme(CalcActions result);

        CalcActions getDefaultTheme();

        void setDefaultTheme(CalcActions config);

        void clear();
    }

    /**
     * Contract for a screen page. Besides what LifecycleListener requires, it declares its own
     * resume, pause and stop, and it links back to the activity through attachView.
     */
    public interface ScreenView extends LifecycleListener {
        boolean isActive();

        InputView getPresenter();

        void attachView(ActivityView activityView);

        void setAdapter(DisplayFlags adapter);

        void setExpressions(ExpressionList expressionList);

        void setTitleRes(int titleRes);

        void setTitle(String title);

        void setSubtitle(String subtitle);

        void setIconRes(int iconRes);

        void setConfig(CalcResult config);

        void removeConfig(CalcResult config);

        void setCursorVisible(boolean visible);

        int getCount();

        void resetState();

        void notifyChanged();

        void dismiss();

        void resume();

        void pause();

        void stop();

        /**
         * It is still part of the contract, so every implementation must provide it even though it
         * is marked deprecated.
         */
        @Deprecated
        void setLegacyListener(ExpressionList listener);
    }
}
