/*
 * A base fragment that inflates the calculator display, prepares the InputView input field, and
 * wires toolbar buttons and status indicators from the hosting activity. onViewCreated loads
 * AppPreferences, binds views, sets up buttons and the input, and then calls resume(), which hides
 * the progress bar; stop() shows it again as indeterminate. Most ScreenView calls and lifecycle
 * callbacks forward to the InputView returned by getPresenter() after a null check. The
 * ActivityView controller must be set through attachView before result taps, the settings or
 * converter buttons, setConfig or removeConfig are used. calculatorSettings is read by the zoom
 * buttons, pause() and the status label updates.
 */
package app.display;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.matrix.ExpressionList;
import calculator.keyboard.CalcActions;
import app.format.ResultPopupWindow;
import calc.mode.CalcType;
import app.mvp.Contracts.ActivityView;
import app.mvp.Contracts.DisplayView;
import app.mvp.Contracts.ScreenView;
import expr.config.CalculateType;
import app.model.CalcResult;
import app.model.RootSet;
import app.settings2.AppPreferences;
import app.util2.FeedbackHelper;
import app.ui2.ScrollContainer;
import app.cursor.InputView;

import com.soltavik.common.utils.UiUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.formulas.FormulasActivity;
import com.tool.calculator.casio.programmable.premium.PremiumFeaturesActivity;

/**
 * Base display fragment. Status texts, the progress bar and the toolbar buttons are looked up
 * through getActivity() rather than in this fragment's own view.
 */
public abstract class AbstractDisplayFragment extends Fragment implements ScreenView {
    public static final String CURSOR_INDEX_KEY = "KEY_CURSOR_INDEX";
    public static final String CURSOR_ENABLE_KEY = "KEY_CURSOR_ENABLE";
    protected final Handler handler = new Handler();
    /**
     * Tapping the result area opens the result menu when a current result exists; with no result
     * it switches the display mode using the btn_s_to_d id. Without an attached controller the tap
     * is ignored.
     */
    protected final View.OnClickListener resultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (controller == null) {
                return;
            }
            CalcActions actions = controller.getDisplay().getDefaultTheme();
            CalcResult result = actions.getCurrentResult();
            if (result != null) {
                showResultMenu(result, view);
            } else {
                controller.getDisplay().setDisplayMode(R.id.btn_s_to_d);
            }
        }
    };
    protected AppPreferences calculatorSettings;
    protected View containerView;
    protected ContentLoadingProgressBar progressBar;
    protected ScrollContainer displayScroll;
    protected InputView display;
    protected TextView angleModeText;
    protected TextView outputTypeText;
    protected ActivityView controller;

    /**
     * Each button is optional: a missing view is skipped. These listeners are attached each time
     * the view is created.
     */
    private void setupButtons() {
        View zoomInBtn;
        View zoomOutBtn;
        View upgradeBtn;
        View settingBtn;
        View btnFormula;
        if (getActivity() == null) return;
        zoomInBtn = getActivity().findViewById(R.id.btn_zoom_in);
        if (zoomInBtn != null) {
            zoomInBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Scales the stored font size by 1.1 and truncates to int. For example, 20
                    // becomes 22.
                    calculatorSettings.setDisplayFontSize((int)((float)calculatorSettings.getDisplayFontSize() * 1.1F));
                    // pause() pushes the new size from calculatorSettings to the InputView, so the
                    // zoom shows at once.
                    AbstractDisplayFragment.this.pause();
                }
            });
        }
        zoomOutBtn = getActivity().findViewById(R.id.btn_zoom_out);
        if (zoomOutBtn != null) {
            zoomOutBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Scales by 0.9 and truncates. For example, 20 becomes 18.
                    calculatorSettings.setDisplayFontSize((int)((float)calculatorSettings.getDisplayFontSize() * 0.9F));
                    AbstractDisplayFragment.this.pause();
                }
            });
        }
        upgradeBtn = getActivity().findViewById(R.id.btn_upgrade_small);
        if (upgradeBtn != null) {
            upgradeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Request code 0 is shared with the formulas screen.
                    startActivityForResult(new Intent(getActivity(), PremiumFeaturesActivity.class), 0);
                }
            });
        }
        settingBtn = getActivity().findViewById(R.id.btn_setting);
        if (settingBtn != null) {
            settingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses controller without a null check, so attachView must already have run.
                    controller.refresh();
                }
            });
        }
        btnFormula = getActivity().findViewById(R.id.btn_math_formulas);
        if (btnFormula != null) {
            // One full turn after a 500 ms delay, played whenever the buttons are set up.
            btnFormula.animate().rotation(360.0F).setStartDelay(500L).start();
            btnFormula.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(getActivity(), FormulasActivity.class), 0);
                }
            });
        }
        View btnUnitConverter = getActivity().findViewById(R.id.btn_unit_converter);
        if (btnUnitConverter != null) {
            btnUnitConverter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses controller without a null check, so attachView must already have run.
                    controller.hide();
                }
            });
        }
    }

    private void updateOutputType() {
        if (outputTypeText == null) return;
        // Shows the SYMBOLIC label when fraction output is on and the DECIMAL label otherwise.
        CalculateType type = calculatorSettings.isFractionOutput() ? CalculateType.SYMBOLIC : CalculateType.DECIMAL;
        outputTypeText.setText(type.getLabel());
    }

    private void updateAngleMode() {
        if (angleModeText == null) return;
        angleModeText.setText(calculatorSettings.getAngleUnit().getLabel());
    }

    /**
     * Leaves display null when the layout has no display_input. Every getPresenter() caller guards
     * against that.
     */
    private void setupDisplayInput(View view, Bundle savedInstanceState) {
        View scrollView;
        display = view.findViewById(R.id.display_input);
        if (display != null) {
            display.setCursorEnable(true);
            display.setZoomEnable(true);
            display.setEnableGestureDetector(true);
            ((View) display).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads controller without a null check. Only getDisplay()'s result is
                    // checked.
                    DisplayView dpView = controller.getDisplay();
                    if (dpView == null) {
                        return;
                    }
                    CalcActions actions = dpView.getDefaultTheme();
                    // A tap while a result is showing returns to editing through the btn_left
                    // mode. Other taps do nothing here.
                    if (actions.isShowingResult()) {
                        dpView.setDisplayMode(R.id.btn_left);
                    }
                }
            });
            scrollView = view.findViewById(R.id.display_input_scroll_view);
            // The scroll view is linked only when it really is a ScrollContainer.
            if (scrollView instanceof ScrollContainer) {
                display.setScrollView((ScrollContainer) scrollView);
            }
        }
        // Bundle.getInt defaults to 0 and getBoolean to false, so a bundle saved without these
        // keys turns the cursor off.
        if (savedInstanceState != null && display != null) {
            int cursorIndex = savedInstanceState.getInt(CURSOR_INDEX_KEY);
            boolean cursorEnable = savedInstanceState.getBoolean(CURSOR_ENABLE_KEY);
            display.setCursorIndex(cursorIndex);
            display.setCursorEnable(cursorEnable);
        }
    }

    /**
     * getActivity() is dereferenced without a check, so this needs the fragment to be attached.
     */
    private void bindViews(View rootView) {
        displayScroll = rootView.findViewById(R.id.display_scroll);
        containerView = rootView.findViewById(R.id.container_display);
        android.support.v4.app.FragmentActivity activity = getActivity();
        progressBar = activity.findViewById(R.id.progress_eval);
        angleModeText = activity.findViewById(R.id.txt_angle_mode);
        outputTypeText = activity.findViewById(R.id.txt_output_type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_display, container, false);
    }

    public void resetState() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        // Settings are loaded first because bindViews, the button listeners and resume() paths
        // read calculatorSettings.
        calculatorSettings = AppPreferences.newInstance(context);
        bindViews(view);
        setupButtons();
        setupDisplayInput(view, savedInstanceState);
        resume();
    }

    public void attachView(ActivityView controller) {
        this.controller = controller;
    }

    /**
     * Does nothing unless isAdded() is true and getActivity() is non-null. Visibility 0 is VISIBLE and 8 is GONE,
     * and each flag controls one status indicator.
     */
    public void setAdapter(DisplayFlags displayRowList) {
        if (!isAdded() || getActivity() == null) return;
        getActivity().findViewById(R.id.txt_status_shift).setVisibility(displayRowList.isCompact() ? 0 : 8);
        getActivity().findViewById(R.id.txt_status_alpha).setVisibility(displayRowList.isVisible() ? 0 : 8);
        getActivity().findViewById(R.id.txt_status_store).setVisibility(displayRowList.isLocked() ? 0 : 8);
        getActivity().findViewById(R.id.txt_status_rcl).setVisibility(displayRowList.isAnimated() ? 0 : 8);
        getActivity().findViewById(R.id.txt_m_value).setVisibility(displayRowList.isHighlighted() ? 0 : 8);
        getActivity().findViewById(R.id.status_history_up).setVisibility(displayRowList.isMuted() ? 0 : 8);
        getActivity().findViewById(R.id.status_history_down).setVisibility(displayRowList.isPinned() ? 0 : 8);
        updateAngleMode();
        // An empty label hides the decimal-format indicator instead of showing a blank field.
        String decimalFormat = FeedbackHelper.getModeLabel(getContext(), calculatorSettings.getDecimalFormatType());
        TextView txtDecimalFormat = getActivity().findViewById(R.id.txt_decimal_format);
        txtDecimalFormat.setVisibility(decimalFormat.isEmpty() ? 8 : 0);
        txtDecimalFormat.setText(decimalFormat);
        // A null target leaves the mode text empty.
        String modeName = "";
        CalcType type = displayRowList.getTarget();
        if (type != null) {
            modeName = FeedbackHelper.getTypeName(type);
        }
        TextView txtMode = getActivity().findViewById(R.id.txt_mode);
        txtMode.setText(modeName);
        updateOutputType();
    }

    public void setExpressions(ExpressionList expression) {
        if (getPresenter() != null) {
            getPresenter().setExpression(expression);
        }
    }

    /**
     * Converts the result to tokens with the controller's view model and shows them in the input.
     */
    public void setConfig(CalcResult calcResult) {
        setExpressions(calcResult.toTokens(controller.getViewModel()));
    }

    /**
     * RootSet results go to the controller. Any other result opens a popup under the tapped view
     * and logs an analytics event with an empty bundle. Exceptions are printed and swallowed, so a
     * failed popup does not end the tap handler.
     */
    protected final void showResultMenu(CalcResult calcResult, View view) {
        try {
            Context context;
            if (calcResult instanceof RootSet) {
                controller.showRootSet((RootSet) calcResult);
            } else {
                context = getActivity();
                new ResultPopupWindow(context, calcResult).showAsDropDown(view);
                Bundle bundle = new Bundle();
                context = getActivity();
                FirebaseAnalytics.getInstance(context).logEvent("click_show_result_format", bundle);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void setCursorVisible(boolean visible) {
        if (getPresenter() != null) {
            getPresenter().setCursorEnable(visible);
        }
    }

    public void onPrepare() {
        if (getPresenter() != null) {
            getPresenter().onPrepare();
        }
    }

    public void onStart() {
        super.onStart();
        if (getPresenter() != null) {
            getPresenter().onStart();
        }
    }

    public void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
    }

    public void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().onResume();
        }
    }

    public void onStop() {
        super.onStop();
        // Lets the current CalcActions react before the view stops. Every link in the chain is
        // null-checked.
        if (controller != null && controller.getDisplay() != null) {
            CalcActions actions = controller.getDisplay().getDefaultTheme();
            if (actions != null) {
                actions.onDisplayStopped();
            }
        }
        // Scrolls the display to the bottom 200 ms later on the handler's thread. The scroll is
        // skipped if displayScroll is null by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (displayScroll != null) {
                    displayScroll.scrollToEdge(View.FOCUS_DOWN, -1);
                }
            }
        }, 200L);
    }

    /**
     * Scrolls the display back to the top.
     */
    public void onRelease() {
        if (displayScroll != null) {
            displayScroll.scrollToEdge(View.FOCUS_UP, -1);
        }
    }

    public void setTitle(String paramString) {
    }

    /**
     * Posted, so callers on other threads can request the toast.
     */
    public void setTitleRes(final int paramInt) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UiUtils.showToast(getActivity(), paramInt, 0);
            }
        });
    }

    /**
     * Reports the cursor index, or 0 when there is no input view.
     */
    public int getCount() {
        return getPresenter() != null ? getPresenter().getCursorIndex() : 0;
    }

    public void removeConfig(CalcResult calcResult) {
        setLegacyListener(calcResult.toTokens(controller.getViewModel()));
    }

    /**
     * Moves the cursor to the given index.
     */
    public void setIconRes(int paramInt) {
        if (getPresenter() != null) {
            getPresenter().setCursorIndex(paramInt);
        }
    }

    /**
     * Posted, so callers on other threads can request the toast.
     */
    public void setSubtitle(final String paramString) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UiUtils.showToast(getActivity(), paramString, 0);
            }
        });
    }

    /**
     * Resets the cursor to the start.
     */
    public void dismiss() {
        if (getPresenter() != null) {
            getPresenter().setCursorIndex(0);
        }
    }

    public void notifyChanged() {
        if (getPresenter() != null) {
            getPresenter().notifyChanged();
        }
    }

    public boolean isActive() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle paramBundle) {
        super.onSaveInstanceState(paramBundle);
        if (getPresenter() != null) {
            // These literals equal CURSOR_INDEX_KEY and CURSOR_ENABLE_KEY, which setupDisplayInput
            // reads back.
            paramBundle.putInt("KEY_CURSOR_INDEX", getPresenter().getCursorIndex());
            paramBundle.putBoolean("KEY_CURSOR_ENABLE", getPresenter().isCursorEnable());
        }
    }

    public void resume() {
        if (progressBar != null) {
            progressBar.setIndeterminate(false);
            // Visibility 4 is INVISIBLE, so the bar keeps its layout space.
            progressBar.setVisibility(4);
        }
    }

    /**
     * Applies the stored settings: font size, angle and output labels, and shortcut bar visibility
     * (0 shown, 8 gone).
     */
    public void pause() {
        if (getPresenter() != null) {
            getPresenter().setTextSize(calculatorSettings.getDisplayFontSize());
        }
        updateAngleMode();
        updateOutputType();
        if (getActivity() != null) {
            View shortBar = getActivity().findViewById(R.id.container_display_shortcut);
            if (shortBar != null) {
                shortBar.setVisibility(calculatorSettings.isShowToolbar() ? 0 : 8);
            }
        }
    }

    public void stop() {
        if (progressBar != null) {
            // 0 is VISIBLE. An indeterminate bar signals evaluation in progress until resume()
            // hides it.
            progressBar.setVisibility(0);
            progressBar.setIndeterminate(true);
        }
    }

    /**
     * Returns the input view, which is null before onViewCreated or when the layout lacks
     * display_input.
     */
    public InputView getPresenter() {
        return display;
    }
}
