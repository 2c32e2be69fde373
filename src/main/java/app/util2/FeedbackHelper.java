/*
 * Builds user-facing mode labels and the feedback and project-page actions for the calculator. The
 * two label methods map format modes and calculator types to short display strings. sendFeedback
 * gathers device and preference details into an email and opens a chooser; openProjectPage opens
 * the project URL and reports any failure in a toast.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ShareCompat;
import android.widget.Toast;

import app.settings2.AppPreferences;
import calc.mode.CalcMode;
import calc.mode.CalcType;
import calc.mode.Equation;

import com.soltavik.common.purchase.FeatureCheck;
import com.soltavik.common.utils.UiUtils;
import com.tool.calculator.casio.programmable.R;

import java.io.FileReader;
import java.io.InterruptedIOException;
import java.util.Locale;

public class FeedbackHelper {

    protected InterruptedIOException reader;
    public OutOfMemoryError memoryError;

    public static String getModeLabel(Context context, numberformat.CalcMode mode) {
        // ENG, FIXED and SCI come from string resources, ENG_SI is a fixed literal, and NORMAL or
        // any other value gives an empty string; a null mode makes the switch throw
        // NullPointerException.
        switch (mode) {
            case ENG:
                return context.getString(R.string.eng);
            case FIXED:
                return context.getString(R.string.fix);
            case SCI:
                return context.getString(R.string.sci);
            case ENG_SI:
                return "ENG(SI)";
            case NORMAL:
            default:
                return "";
        }
    }

    public static String getTypeName(CalcType type) {
        // Calls equals on type first, so a null type throws NullPointerException; an unmatched
        // type yields an empty string.
        if (type.equals(CalcMode.BASE_N)) {
            return "BASE";
        } else if (type.equals(CalcMode.COMPUTE)) {
            return "MATH";
        } else if (type.equals(CalcMode.COMPLEX)) {
            return "CMPLX";
        } else if (type.equals(CalcMode.STAT)) {
            return "STAT";
        } else if (type instanceof Equation) {
            return "SOLVE";
        } else if (type.equals(CalcMode.TABLE)) {
            return "TABLE";
        } else if (type.equals(CalcMode.MATRIX)) {
            return "MATRIX";
        } else if (type.equals(CalcMode.VECTOR)) {
            return "VECTOR";
        } else {
            return "";
        }
    }

    /**
     * The subject combines a fixed build label with the package name, so reports from different
     * builds can be told apart.
     */
    public static void sendFeedback(Activity context) {
        AppPreferences preferences = new AppPreferences(context);
        String subject = "Feedback for NCALC 4.0.2-30-04-2019-16-release " + context.getPackageName();
        // Each line is a label and a value; the version gets a p or f suffix from the premium
        // check, the keyboard style falls back to the textbook display default when unset, and
        // free memory is the runtime's free heap in bytes.
        CharSequence message = "API: " + Build.VERSION.SDK_INT + "\n" +
                "App version: 1001" + (FeatureCheck.isPremium(context) ? "p" : "f") + "\n" +
                "Locale: " + Locale.getDefault().toString() + "\n" +
                "Keyboard type: " + preferences.getStringPref(
                        context.getString(R.string.pref_key_keyboard_style),
                        context.getString(R.string.value_keyboard_natural_textbook_display)) + "\n" +
                "Percent type: " + preferences.getPercentCalculateType() + "\n" +
                "Angle unit: " + preferences.getAngleUnit() + "\n" +
                "Available Processors: " + Runtime.getRuntime().availableProcessors() + "\n" +
                "Free Memory: " + Runtime.getRuntime().freeMemory();

        // The message/rfc822 type narrows the chooser to email clients, and the support address
        // comes from AppConstants.
        ShareCompat.IntentBuilder.from(context)
                .setType("message/rfc822")
                .addEmailTo(AppConstants.SUPPORT_EMAIL)
                .setSubject(subject)
                .setText(message)
                .setChooserTitle("Select email client")
                .startChooser();
    }

    public static void openProjectPage(Context context){
        try{
            // Opens the project page in whatever app handles ACTION_VIEW for the URL.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.PROJECT_URL)));
        }catch (Exception ex){
            // A failure, such as no app able to handle the intent, is shown as a short toast with
            // the exception message.
            UiUtils.showToast(context, ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    protected FileReader getReader() {
        return null;
    }
}
