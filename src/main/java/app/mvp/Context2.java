package app.mvp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import java.util.List;

import com.tool.calculator.casio.programmable.conversion.ConversionActivity;
import com.tool.calculator.casio.programmable.graph.GraphEditorActivity;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;
import com.tool.calculator.casio.programmable.settings.SettingsActivity;

import app.engine.rules.EditorTheme;
import app.format.ShowRootsFragment;
import app.graph.DocumentWriter;
import app.graph.GraphListFragment;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.model.RootSet;
import app.settings2.AppPreferences;
import app.settings2.CalculatorSettings;
import app.task.EvalTask;
import app.task.EvalTaskBase;
import calc.mode.CalcType;
import expr.config.EvaluateConfig;
import graph.function.Plottable;

/**
 * The presenter behind the calculator's activity: it joins the activity, the screen (input and
 * result panel) and the display (keypad side), and runs the evaluations in background tasks.
 */
public class Context2 implements Contracts.ActivityView {
    protected final AppCompatActivity engine;
    protected Contracts.ScreenView screenView;
    protected Contracts.DisplayView displayView;
    /**
     * The settings this presenter was created with.
     */
    protected EvaluateConfig evaluateConfig;
    private EvalTaskBase.ResultListener resultListener;
    private EvalTask task;
    private boolean running;

    public Context2(AppCompatActivity activity, Contracts.ScreenView screenView, Contracts.DisplayView displayView) {
        this.engine = activity;
        this.screenView = screenView;
        this.displayView = displayView;
        this.evaluateConfig = EvaluateConfig.fromContext(activity);
        if (screenView != null) {
            screenView.attachView(this);
        }
        if (displayView != null) {
            displayView.attach(this);
        }
    }

    public Contracts.ScreenView getView() {
        return screenView;
    }

    /**
     * Shows the screen's progress indicator until the next result or error.
     */
    public void showLoading() {
        if (screenView != null) {
            screenView.stop();
        }
    }

    private void hideLoading() {
        if (screenView != null) {
            screenView.resume();
        }
    }

    /**
     * Runs factory on expr in a background task with the given settings. A task still running is
     * cancelled first, so only the newest result is delivered.
     */
    public void evaluate(ExpressionList expr, EvalTaskBase.TaskFactory factory, EvaluateConfig config,
                         final EvalTaskBase.ResultListener listener) {
        if (task != null) {
            task.cancel2();
        }
        running = true;
        task = new EvalTask(this, config, factory, new EvalTaskBase.ResultListener() {
            @Override
            public void onResult(CalcResult result) {
                running = false;
                hideLoading();
                if (listener != null) {
                    listener.onResult(result);
                }
                if (resultListener != null) {
                    resultListener.onResult(result);
                }
            }

            @Override
            public void onError(Exception exception) {
                running = false;
                hideLoading();
                if (listener != null) {
                    listener.onError(exception);
                }
                if (resultListener != null) {
                    resultListener.onError(exception);
                }
            }
        });
        showLoading();
        task.start(expr);
    }

    @Override
    public CalculatorSettings getViewModel() {
        return AppPreferences.newInstance(engine);
    }

    /**
     * Puts the expression into the screen's input.
     */
    @Override
    public void setInput(ExpressionList expressions) {
        if (screenView != null) {
            screenView.setExpressions(expressions);
        }
    }

    /**
     * Also told of every result and error of the evaluations started here.
     */
    @Override
    public void setDisplay(EvalTaskBase.ResultListener dp) {
        this.resultListener = dp;
    }

    @Override
    public Contracts.DisplayView getDisplay() {
        return displayView;
    }

    @Override
    public Contracts.ScreenView getScreenView() {
        return screenView;
    }

    @Override
    public void setScreen(Contracts.ScreenView s) {
        this.screenView = s;
        if (s != null) {
            s.attachView(this);
        }
    }

    @Override
    public void showRootSet(RootSet roots) {
        showDialog(ShowRootsFragment.newInstance(roots));
    }

    @Override
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void showError(Exception e) {
        hideLoading();
        Toast.makeText(engine, describeError(e), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String title, String msg) {
        new AlertDialog.Builder(engine)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Lists the options in a popup at the anchor; the picked option is evaluated and its result
     * goes to onSelect.
     */
    @Override
    public void showOptions(final String[] options, final EvalTaskBase.ResultListener onSelect, View anchor) {
        PopupMenu popupMenu = new PopupMenu(engine, anchor);
        Menu menu = popupMenu.getMenu();
        for (int i = 0; i < options.length; i++) {
            menu.add(Menu.NONE, i, i, options[i]);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ExpressionList expression = MathEvaluator.parse(options[item.getItemId()]);
                evaluate(expression, onSelect, getSettings());
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Writes the functions to the graph document named title (e.g. Solve.xml) and opens the graph
     * on that document.
     */
    @Override
    public void showList(List<Plottable> exprs, String title) {
        try {
            new DocumentWriter().writeDocument(exprs, GraphListFragment.resolveFile(engine, title));
            engine.startActivity(new Intent(engine, GraphEditorActivity.class).setAction(Intent.ACTION_VIEW)
                    .putExtra(GraphListFragment.KEY_DOCUMENT_FILE, title));
        } catch (Exception e) {
            showError(e);
        }
    }

    /**
     * Shows the mode's title and description.
     */
    @Override
    public void showSheet(CalcType actionSheet) {
        showMessage(String.valueOf(actionSheet.getTitleText(engine)), String.valueOf(actionSheet.getDescription(engine)));
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        dialog.show(engine.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    @Override
    public void openActivity(Class<? extends Activity> cls) {
        engine.startActivity(new Intent(engine, cls));
    }

    @Override
    public AppCompatActivity getActivity() {
        return engine;
    }

    /**
     * The settings of this screen: a change (the S⇔D toggle of a solve result, substitution in a
     * table) stays; a caller that wants them for one evaluation only copies them.
     */
    @Override
    public EvaluateConfig getSettings() {
        return evaluateConfig;
    }

    /**
     * Clears the input and forgets the listener, if it is the one set through setDisplay.
     */
    @Override
    public void unbindInput(ExpressionList expressionList, EvalTaskBase.ResultListener callback) {
        expressionList.clear();
        if (resultListener == callback) {
            resultListener = null;
        }
    }

    @Override
    public void processInput(ExpressionList expr, EvalTaskBase.TaskFactory calcUtilFactory, EvalTaskBase.ResultListener listener) {
        evaluate(expr, calcUtilFactory, getSettings(), listener);
    }

    @Override
    public void processKey(ExpressionList key, EvalTaskBase.ResultListener callbackFormatter) {
        evaluate(key, callbackFormatter, getSettings());
    }

    /**
     * Evaluates the expression with the given settings.
     */
    @Override
    public void evaluate(ExpressionList key, EvalTaskBase.ResultListener callbackFormatter, EvaluateConfig evaluateConfig) {
        evaluate(key, new EvalTaskBase.TaskFactory() {
            @Override
            public CalcResult create(ExpressionList tokens, EvaluateConfig evalConfig) {
                return EditorTheme.evaluate(tokens, evalConfig);
            }
        }, evaluateConfig, callbackFormatter);
    }

    /**
     * Clears the screen's input.
     */
    @Override
    public void clearInput(ExpressionList expressions) {
        expressions.clear();
        if (screenView != null) {
            screenView.setExpressions(expressions);
        }
    }

    /**
     * Cancels the running evaluation, if the listener is the one set through setDisplay.
     */
    @Override
    public void releaseDisplay(EvalTaskBase.ResultListener keyClickListener) {
        if (resultListener == keyClickListener && task != null) {
            task.cancel2();
            running = false;
            hideLoading();
        }
    }

    @Override
    public String describeError(Exception e) {
        String message = e.getMessage();
        return message != null ? message : e.getClass().getSimpleName();
    }

    @Override
    public String formatString(int args, Object... formatArgs) {
        return engine.getString(args, formatArgs);
    }

    /**
     * True while no evaluation is running.
     */
    @Override
    public boolean isReady() {
        return !running;
    }

    /**
     * The display's settings button: opens the settings; the activity applies them on return.
     */
    @Override
    public void refresh() {
        engine.startActivityForResult(new Intent(engine, SettingsActivity.class), CalculatorActivity.REQUEST_SETTINGS);
    }

    /**
     * Shows the screen again after hide().
     */
    @Override
    public void show() {
        if (screenView instanceof Fragment) {
            engine.getSupportFragmentManager().beginTransaction().show((Fragment) screenView).commit();
        }
    }

    /**
     * The display's unit converter button: opens the unit converter.
     */
    @Override
    public void hide() {
        openActivity(ConversionActivity.class);
    }

    /**
     * Cancels the running evaluation and clears the screen.
     */
    @Override
    public void reset() {
        if (task != null) {
            task.cancel2();
            task = null;
        }
        running = false;
        hideLoading();
        if (screenView != null) {
            screenView.resetState();
        }
    }

    @Override
    public String[] getKeyLabels(int code) {
        return engine.getResources().getStringArray(code);
    }
}
