/*
 * Reads and writes the calculator, keyboard, display and graph settings in the default
 * SharedPreferences, giving each value a typed getter with a fallback default. Most keys come from
 * string resources, and many list choices are stored as strings but read as ints or enums, so the
 * private helpers catch type mismatches and parse or fall back instead of failing. Some getters
 * clamp values on read while their setters store them raw, and some choices are gated on
 * FeatureCheck.isPremium. Writes go either through the one editor made in the constructor or
 * through a fresh editor each time, and resetDefaults reloads the XML defaults.
 */
package app.settings2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import com.soltavik.common.purchase.FeatureCheck;
import com.soltavik.common.utils.TextCodec;
import com.soltavik.common.utils.DisplayUtils;
import com.tool.calculator.casio.programmable.R;

import app.engine.rules.number.NumberEvaluator.BitWidth;
import expr.config.AngleUnit;
import expr.config.ComplexMode;
import expr.config.EvaluateConfig;
import numberformat.CalcMode;
import app.font.FontDownloader;
import app.graph.theme.ChartTheme;
import app.graph.theme.DarkTheme;
import app.graph.theme.LightTheme;

@SuppressWarnings({"WeakerAccess"})
public class AppPreferences implements CalculatorSettings, GraphSettings {
    // Bounds in dp for the display text size; getDisplayFontSize converts both to pixels before
    // clamping.
    public static final int MIN_DISPLAY_FONT_SIZE = 15;
    public static final int MAX_DISPLAY_FONT_SIZE = 100;
    // Bounds for the key label scale factor that getKeyFontSize clamps to.
    public static final float MAX_KEY_FONT_SCALE = 3f;
    public static final float MIN_KEY_FONT_SCALE = 0.3f;
    public static final int DEFAULT_PRECISION = 10;
    public static final int MIN_PRECISION = 1;
    private static final float DEFAULT_KEY_FONT_SCALE = 1f;
    // Serves both as the preference key for the encoded font entry used by getFontName and
    // setStoredValue and as the fallback value for the separator lookups.
    private static final String EMPTY_KEY = "";
    private final SharedPreferences prefs;
    // One editor shared by this instance; the setters that use it call apply() right after each
    // put, and getEditor hands the same object out.
    private final SharedPreferences.Editor editor;
    private final Context context;

    // The editor is created here but never committed here, which is why the lint check about
    // unapplied edits is suppressed.
    @SuppressLint("CommitPrefEdits")
    public AppPreferences(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = prefs.edit();
    }

    public static AppPreferences newInstance(Context context) {
        return new AppPreferences(context);
    }

    public static void resetDefaults(Context context, boolean replace) {
        // Clearing comes first so the defaults below are written over an empty store; apply()
        // updates the in-memory map at once, so setDefaultValues already sees the cleared values.
        if (replace) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
        }
        try {
            // With replace false, Android applies an XML file's defaults only if they have not
            // been applied before; with true it re-reads them and fills every missing key.
            PreferenceManager.setDefaultValues(context, R.xml.preferences_display, replace);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.lbltkblzxwg_kbynbmnojwpms_tbpvqtj_jxjiggslbagzpfqyxju, replace);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.arqrrahnmquraukayjy_pfitrlkbaeoucew_rlcf_ygardlcvdpdo, replace);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.preferences_format, replace);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.rqabowaedndwlekorubtwsrtpmcfrgloldcllcyouchtanmanhhuz, replace);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.prefercences_ruler, replace);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.pmtjulak_tyc_vrdcapdhuk_qznyfsajpzcshepjqyvsokchedqyy, replace);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.preference_editor, replace);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.preferences_graph, replace);
        } catch (ClassCastException ignored) {
        }
    }

    @Override
    public boolean isExactCalculation() {
        return getBooleanPref(getString(R.string.pref_key_calculate_exp_exactly), false);
    }

    @Override
    public boolean isRelaxedSyntax() {
        return getBooleanPref(getString(R.string.pref_key_programming_relaxed_syntax), true);
    }

    @Override
    public boolean isKeyboardScroll() {
        return getBooleanPref(getString(R.string.key_keyboard_scroll), true);
    }

    @Override
    public boolean isPageScroll() {
        return getBooleanPref(getString(R.string.key_page_scroll), false);
    }

    public int getVibrateStrength() {
        // Read through getIntPref, so a strength saved as text such as "45" still parses, and an
        // unreadable value gives 30.
        return getIntPref(getString(R.string.key_vibrate_strength), 30);
    }

    public boolean isUseDefaultKeyboardSize() {
        // Uses a literal key rather than a string resource, unlike most settings here.
        return getBooleanPref("use_default_keyboard_size", true);
    }

    @Override
    public boolean isVibrate() {
        return getBooleanPref(getString(R.string.key_vibrate), true);
    }

    @Override
    public boolean isPlaySound() {
        return getBooleanPref(getString(R.string.key_play_sound), true);
    }

    /**
     * True if the display keeps a list of the earlier calculations above the input.
     */
    public boolean isListDisplayEnabled() {
        return getBooleanPref("list_display", false);
    }

    /**
     * True if the screens start empty instead of restoring the last session's input.
     */
    public boolean isRestoreDisabled() {
        return getBooleanPref("restore_disabled", false);
    }

    public boolean isShowStatusBar() {
        return getBooleanPref(getString(R.string.key_show_status_bar), false);
    }

    public boolean isShowNavigationBar() {
        return getBooleanPref(getString(R.string.pref_key_show_navigation_bar), true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDecimalClearScreen() {
        return getBooleanPref(getString(R.string.key_decimal_clear_screen), false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isShowToolbar() {
        return getBooleanPref(getString(R.string.pref_key_show_calculator_toolbar), true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isHistorySorted() {
        return getBooleanPref(getString(R.string.key_pref_history_sort), true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isScreenOn() {
        return getBooleanPref(getString(R.string.key_screen_on), true);
    }

    public String getSoundPath() {
        String path = getStringPref(getString(R.string.key_sound_path), "sounds/multimedia_button_click_030.mp3");
        // A custom sound is honoured only for premium users; the comparison ignores case, and
        // anyone else gets the default click sound even if another path is stored.
        if (path.equalsIgnoreCase("sounds/multimedia_button_click_030.mp3") || FeatureCheck.isPremium(context)) {
            return path;
        } else {
            return "sounds/multimedia_button_click_030.mp3";
        }
    }

    public SharedPreferences.Editor getEditor() {
        // Changes made through this editor are only saved once the caller calls apply() or
        // commit().
        return editor;
    }

    @Override
    public boolean isAutoAddZero() {
        return getBooleanPref(getString(R.string.key_pref_auto_add_zero), true);
    }

    @Override
    public boolean isAutoAddCloseBracket() {
        return getBooleanPref(getString(R.string.key_pref_auto_add_close_bracket), false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMultiLinesDisplay() {
        return getBooleanPref(getString(R.string.pref_key_multi_lines_display), false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAutoRemoveUnnecessaryOp() {
        return getBooleanPref(getString(R.string.key_pref_auto_remove_unnecessary_op), true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAutoAddMultiplyBeforeFraction() {
        return getBooleanPref(getString(R.string.pref_key_auto_add_multiply_before_fraction), true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getDisplayFontSize() {
        // The default is the pixel size of the default_display_text_size dimension, truncated to
        // int.
        int size = getIntPref(getString(R.string.key_display_font_size), (int) getDefaultTextSize());
        int min = DisplayUtils.dpToPx(context, MIN_DISPLAY_FONT_SIZE);
        int max = DisplayUtils.dpToPx(context, MAX_DISPLAY_FONT_SIZE);
        // Clamps the stored pixel size into the converted range; if the conversions give 30 and
        // 200, a stored 250 becomes 200 and a stored 10 becomes 30.
        return Math.min(max, Math.max(min, size));
    }

    @Override
    public void setDisplayFontSize(int size) {
        // Stores the size unclamped; the range is only enforced when it is read back.
        editor.putInt(getString(R.string.key_display_font_size), size).apply();
    }

    public float getKeyFontSize() {
        String key = getString(R.string.key_key_font_size);
        // The scale is limited to 0.3 through 3, so a stored 5 reads as 3 and a stored 0.1 as 0.3;
        // with nothing stored it is 1.
        return Math.min(MAX_KEY_FONT_SCALE, Math.max(MIN_KEY_FONT_SCALE, prefs.getFloat(key, DEFAULT_KEY_FONT_SCALE)));
    }

    public void setKeyFontSize(float scale) {
        String key = getString(R.string.key_key_font_size);
        // Like setDisplayFontSize, stores the scale unclamped and leaves the range to the getter.
        editor.putFloat(key, scale).apply();
    }

    @Override
    public Typeface getTypeface() {
        String fontName = getFontName();
        return FontDownloader.loadTypeface(context, fontName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isBlinkCursor() {
        return getBooleanPref(getString(R.string.key_blink_cursor), true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDivisionSign() {
        String defaultSign = getString(R.string.keyboard_operator_divide);
        String divisionSign = getStringPref(getString(R.string.pref_key_division_sign), defaultSign);
        // An empty stored sign would show nothing on the divide key, so it falls back to the
        // operator from resources.
        if (divisionSign.isEmpty()) return defaultSign;
        return divisionSign;
    }

    public String getFontName() {
        String defaultFont = context.getString(R.string.default_font);
        // A blank default_font resource is replaced by the platform's monospace family.
        if (defaultFont.isEmpty()) {
            defaultFont = "monospace";
        }
        // The chosen font is kept encoded under EMPTY_KEY by setStoredValue and decoded here with
        // the same TextCodec call.
        String storedFont = prefs.getString(EMPTY_KEY, null);
        if (storedFont != null && !storedFont.isEmpty()) {
            String fontName = TextCodec.decode(storedFont, "");
            boolean supportSettings = FeatureCheck.isPremium(context);
            boolean fontAvailable = FontDownloader.isFontAvailable(context, fontName);
            // A stored font is used for premium users or when FontDownloader reports it available;
            // otherwise, and when nothing is stored, the default font is returned.
            if (supportSettings || fontAvailable) {
                return fontName;
            }
        }
        return defaultFont;
    }

    @Override
    public boolean isShowAxes() {
        return getBooleanPref(getString(R.string.pref_key_graph_show_axes), true);
    }

    @Override
    public boolean isShowGrid() {
        return getBooleanPref(getString(R.string.pref_key_graph_show_grid), true);
    }

    @Override
    public boolean isShowLabel() {
        return getBooleanPref(getString(R.string.pref_key_graph_show_label), true);
    }

    @Override
    public ChartTheme getGraphTheme() {
        if (getBooleanPref(getString(R.string.pref_key_graph_light_theme), true)) {
            return new LightTheme();
        } else {
            return new DarkTheme();
        }
    }

    @Override
    public double getCoordinateMin() {
        // The graph ranges are fixed, coordinates -20 to 20 and angles -π to π, and are not read
        // from preferences.
        return -20;
    }

    @Override
    public double getCoordinateMax() {
        return 20;
    }

    @Override
    public double getAngleMin() {
        return -Math.PI;
    }

    @Override
    public double getAngleMax() {
        return Math.PI;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isCartesianCoordinate() {
        final String cartesianCoordinate = getString(R.string.graph_cartesian_coordinate_value);
        String graphCoordinate = getStringPref(getString(R.string.pref_graph_coordinate), cartesianCoordinate);
        // With nothing stored the default is the Cartesian value itself, so the result is true
        // until another coordinate system is saved.
        return graphCoordinate.equals(cartesianCoordinate);
    }

    // Tries getInt first; list preferences store text, so getInt throws a ClassCastException and
    // the value is parsed from its string form instead: "12" gives 12, and "abc" or any other
    // failure gives the default.
    private int getIntPref(String key, int defaultValue) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (Exception e) {
            try {
                String sValue = prefs.getString(key, String.valueOf(defaultValue));
                return Integer.parseInt(sValue);
            } catch (Exception e2) {
                return defaultValue;
            }
        }
    }

    // A value stored with another type yields the default instead of an exception.
    public boolean getBooleanPref(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String getStringPref(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    // Same as the String-key overload, but resolves the key from a resource id first.
    public String getStringPref(int key, String defaultValue) {
        try {
            return prefs.getString(context.getString(key), defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    private float getDefaultTextSize() {
        return context.getResources().getDimensionPixelSize(R.dimen.default_display_text_size);
    }

    private String getString(int resID) {
        return context.getString(resID);
    }

    // Maps a stored separator choice to its character. The comma and point choices both give
    // whichever of ',' and '.' is not the decimal separator, so grouping and decimal marks never
    // collide: with a decimal point both give ','. The none choice and any unrecognised value give
    // null.
    private Character toThousandSeparator(String value) {
        if (value.equals(getString(R.string.value_thousand_sep_none))) {
            return null;
        } else if (value.equals(getString(R.string.value_thousand_sep_apostrophe))) {
            return '\'';
        } else if (value.equals(getString(R.string.value_thousand_sep_space))) {
            return ' ';
        } else if (value.equals(getString(R.string.value_thousand_sep_comma)) ||
                value.equals(getString(R.string.value_thousand_sep_point))) {
            return isDecimalPoint() ? ',' : '.';
        } else {
            return null;
        }
    }

    /**
     * 位数区切りに使用する文字の設定
     */
    @Override
    public Character getThousandSeparator() {
        // Any value this mapping does not recognise, including a missing setting, gives null.
        String value = getStringPref(getString(R.string.key_pref_thousand_separator), EMPTY_KEY);
        return toThousandSeparator(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setThousandSeparator(String value) {
        // Written as a string through a fresh editor, the form toThousandSeparator compares
        // against.
        putString2(getString(R.string.key_pref_thousand_separator), value);
    }

    @Override
    public void setDecimalSeparator(String value) {
        // Stored as a string, but isDecimalPoint reads it through getIntPref, which falls back to
        // parsing that string.
        putString2(getString(R.string.key_pref_decimal_separator), value);
    }

    /**
     * 位下のけた数区切りに使用する文字の設定
     */
    @Override
    public Character getThousandthSeparator() {
        String value = getStringPref(getString(R.string.key_pref_thousandth_separator), EMPTY_KEY);
        // Digits after the decimal mark are grouped with the same choices and the same collision
        // rule as the integer part.
        return toThousandSeparator(value);
    }

    @Override
    public void setThousandthSeparator(String value) {
        putString2(getString(R.string.key_pref_thousandth_separator), value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isIndianDigitGrouping() {
        return getBooleanPref(getString(R.string.pref_key_use_indian_digit_grouping_style), false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDecimalPoint() {
        // The stored choice is parsed as a number: "0" or a missing value means a decimal point,
        // any other number a comma.
        return getIntPref(getString(R.string.key_pref_decimal_separator), 0) == 0;
    }

    /**
     * 小数点として使用する文字を取得
     */
    @Override
    public char getDecimalSeparatorChar() {
        if (isDecimalPoint()) {
            return '.';
        } else {
            return ',';
        }
    }

    @Override
    public void setInstantResult(boolean instantResult) {
        putBooleanPref(getString(R.string.key_instant_result), instantResult);
    }

    @Override
    public boolean isInstantResult() {
        return getBooleanPref(getString(R.string.key_instant_result), true);
    }

    @Override
    public CalcMode getDecimalFormatType() {
        // The format type is saved as the enum ordinal, so reordering CalcMode constants changes
        // what saved values mean.
        int ordinal = getIntPref(getString(R.string.key_pref_decimal_format_type), CalcMode.NORMAL.ordinal());
        return CalcMode.values()[ordinal];
    }

    @Override
    public void setDecimalFormatType(CalcMode calcModes) {
        editor.putInt(getString(R.string.key_pref_decimal_format_type), calcModes.ordinal()).apply();
    }

    // SCI, FIXED and the two ENG modes read their own key with default 10; NORMAL always gives 30,
    // and any failure or other mode gives 10.
    public int getPrecision(CalcMode calcModes) {
        try {
            switch (calcModes) {
                case SCI:
                    return getIntPref(getString(R.string.key_precision_science_mode), 10);
                case FIXED:
                    return getIntPref(getString(R.string.key_precision_fix_mode), 10);
                case ENG:
                case ENG_SI:
                    return getIntPref(getString(R.string.key_precision_eng_mode), 10);
                case NORMAL:
                    return 30;
            }
        } catch (Exception e) {
            return 10;
        }
        return 10;
    }

    @Override
    public int getSciPrecision() {
        try {
            // Scientific precision is saved as text by setPrecision, so it is read as a string and
            // parsed; a missing, wrongly typed or unparsable value gives 10.
            String sPrecision = prefs.getString(getString(R.string.key_precision_science_mode), "10");
            return Integer.parseInt(sPrecision);
        } catch (Exception e) {
            return 10;
        }
    }


    @Override
    public int getFixPrecision() {
        try {
            // Read through getIntPref, which already falls back to 10, so the outer catch is a
            // second guard.
            return getIntPref(getString(R.string.key_precision_fix_mode), 10);
        } catch (Exception e) {
            return 10;
        }
    }

    @Override
    public int getEngPrecision() {
        try {
            String sPrecision = prefs.getString(getString(R.string.key_precision_eng_mode), "10");
            return Integer.parseInt(sPrecision);
        } catch (Exception e) {
            return 10;
        }
    }


    @Override
    public void setPrecision(CalcMode mode, int precision) {
        // Limits the value to 1 through 10, so 15 is stored as 10 and 0 as 1.
        final int max = Math.max(1, Math.min(precision, 10));

        int resId = -1;
        switch (mode) {
            case FIXED:
                resId = R.string.key_precision_fix_mode;
                break;
            case ENG:
            case ENG_SI:
                resId = R.string.key_precision_eng_mode;
                break;
            case SCI:
                resId = R.string.key_precision_science_mode;
                break;
        }
        // Modes without a precision key, such as NORMAL, store nothing.
        if (resId == -1) return;
        String key = getString(resId);
        // Written as a string, matching how getSciPrecision and getEngPrecision parse it back.
        putStringValue(key, max);
    }

    @Override
    public void setStoredValue(String encoded) {
        // Encodes the value and stores it under EMPTY_KEY, the entry getFontName decodes.
        editor.putString(EMPTY_KEY, TextCodec.encode(encoded, "")).apply();
    }

    /**
     * save string value to preferences
     */
    public void putStringValue(String pref, Object value) {
        // Opens a new editor for each write rather than using the shared one; the value is stored
        // through its toString() form.
        prefs.edit().putString(pref, value.toString()).apply();
    }

    /**
     * save string value to preferences
     */
    public void putString2(String pref, String value) {
        prefs.edit().putString(pref, value).apply();
    }

    public void putBooleanPref(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public AngleUnit getAngleUnit() {
        String sAngleUnit = getStringPref(getString(R.string.pref_key_angle_unit), getString(R.string.value_angle_mode_degree));
        if (getString(R.string.value_angle_mode_degree).equals(sAngleUnit)) {
            return AngleUnit.DEGREE;
        }
        if (getString(R.string.value_angle_mode_radian).equals(sAngleUnit)) {
            return AngleUnit.RADIAN;
        }
        // Only the exact degree and radian resource values are recognised; every other stored
        // string reads as gradians.
        return AngleUnit.GRADIAN;
    }

    @Override
    public ComplexMode getComplexOutput() {
        // Only the polar value selects polar output; a missing or unknown value gives ordinary
        // complex output.
        String mode = getStringPref(getString(R.string.key_def_output_complex), getString(R.string.value_complex_output_complex));
        if (getString(R.string.value_complex_output_polar).equals(mode)) {
            return ComplexMode.POLAR_COORDINATES;
        }
        return ComplexMode.COMPLEX;
    }

    @Override
    public boolean isFractionOutput() {
        String value = getString(R.string.output_fraction_value);
        String output = getStringPref(getString(R.string.key_fraction), value);
        // True when nothing is stored, since the default is the fraction value itself.
        return output.equals(value);
    }

    @Override
    public void setFractionOutput(boolean b) {
        String key = getString(R.string.key_fraction);
        if (b) {
            editor.putString(key, getString(R.string.output_fraction_value)).apply();
        } else {
            editor.putString(key, getString(R.string.output_decimal_value)).apply();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAutoDetectDms() {
        return getBooleanPref(getString(R.string.pref_key_auto_detect_dms), true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isImplicitMultiplication() {
        return getBooleanPref(getString(R.string.pref_key_implicit_multiplication), true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAngleUnit(AngleUnit unit) {
        int resId = -1;
        String key = null;
        // Every unit writes the same key; a value outside these three cases leaves resId at -1 and
        // nothing is written.
        switch (unit) {
            case DEGREE:
                resId = R.string.value_angle_mode_degree;
                key = getString(R.string.pref_key_angle_unit);
                break;
            case RADIAN:
                resId = R.string.value_angle_mode_radian;
                key = getString(R.string.pref_key_angle_unit);
                break;
            case GRADIAN:
                resId = R.string.value_angle_mode_gradian;
                key = getString(R.string.pref_key_angle_unit);
                break;
        }
        if (resId == -1) {
            return;
        }
        putString2(key, getString(resId));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setComplexOutput(ComplexMode mode) {
        int resId;
        String key = getString(R.string.key_def_output_complex);
        switch (mode) {
            case COMPLEX:
                resId = R.string.value_complex_output_complex;
                break;
            case POLAR_COORDINATES:
                resId = R.string.value_complex_output_polar;
                break;
            default:
                resId = R.string.value_complex_output_complex;
        }
        // Goes through putStringValue, which for a String stores the same text as putString2.
        putStringValue(key, getString(resId));
    }

    @Override
    @EvaluateConfig.Precision
    public int getPercentCalculateType() {
        String key = getString(R.string.pref_key_percent_calculate_type);
        String rpnName = getString(R.string.percent_calculate_type_rpn_value);
        // Returns 1 when the stored choice equals the RPN value or nothing is stored, and 0 for
        // any other value.
        return getStringPref(key, rpnName).equals(rpnName) ? 1 : 0;
    }

    @Override
    public BitWidth getBitWidth() {
        String value = getStringPref(getString(R.string.pref_key_bit_size), "32");
        // Sizes are stored as decimal strings; "8", "16" and "32" map directly, and "64" and any
        // unrecognised text fall to 64 bits.
        switch (value) {
            case "8":
                return BitWidth.BIT_8;
            case "16":
                return BitWidth.BIT_16;
            case "32":
                return BitWidth.BIT_32;
            default:
                return BitWidth.BIT_64;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setBitWidth(BitWidth bitSize) {
        String value;
        switch (bitSize) {
            case BIT_8:
                value = "8";
                break;
            case BIT_16:
                value = "16";
                break;
            case BIT_32:
                value = "32";
                break;
            case BIT_64:
                value = "64";
                break;
            default:
                return;
        }
        // Writes the same strings getBitWidth recognises, so a saved width reads back as the same
        // constant.
        putString2(getString(R.string.pref_key_bit_size), value);
    }

    @Override
    public boolean isTableUseGx() {
        return getBooleanPref(getString(R.string.pref_key_table_use_gx), true);
    }

    @Override
    public boolean isStatFrequency() {
        return getBooleanPref(getString(R.string.key_pref_stat_frequency), true);
    }

    public SharedPreferences getPreferences() {
        return this.prefs;
    }
}
