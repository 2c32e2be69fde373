package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;

import app.calc.fragment.ComputeDisplayFragment;
import app.matrix.ExpressionList;
import calc.token.Token;

/**
 * The app's start (see README): launches CalculatorActivity under Robolectric, presses the keys
 * named in -Dkeys (view id names, e.g. "btn_one btn_add btn_two btn_equals"), prints what the
 * display shows after each, and writes a screenshot of the window to -Dscreenshot
 * (target/start.png). It asserts nothing and is kept out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
            if (key.isEmpty()) {
                continue;
            }
            View view = activity.findViewById(activity.getResources().getIdentifier(key, "id", activity.getPackageName()));
            if (view == null) {
                System.out.println(key + ": no such key on this screen");
                continue;
            }
            view.performClick();
            settle(activity, key.equals("btn_equals") || key.equals("btn_s_to_d"));
            System.out.println(key + " -> " + shown(activity, true));
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("screenshot", "target/start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    /**
     * Lets the keys' work reach the display; after = (or S⇔D) it waits for the evaluation in the
     * background (the first one starts Symja: seconds) to show a result or a message.
     */
    private static void settle(CalculatorActivity activity, boolean evaluates) throws InterruptedException {
        String before = shown(activity, false);
        for (int i = 0; i < (evaluates ? 300 : 6); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            if (evaluates && (!shown(activity, false).equals(before) || ShadowToast.getLatestToast() != null)) {
                break;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static String shown(CalculatorActivity activity, boolean withMessage) {
        ComputeDisplayFragment display = (ComputeDisplayFragment) activity.findFragment("ComputeDisplayFragment");
        String text = "input: " + text(display.getPresenter().getExpression());
        ExpressionList result = display.getOutputView().getExpression();
        if (result != null && !result.isEmpty()) {
            text += "   result: " + text(result);
        }
        if (withMessage && ShadowToast.getLatestToast() != null) {
            text += "   message: " + ShadowToast.getTextOfLatestToast();
            ShadowToast.reset();
        }
        return text;
    }

    private static String text(ExpressionList tokens) {
        StringBuilder builder = new StringBuilder();
        if (tokens != null) {
            for (Token token : tokens) {
                // A fraction bar is drawn, not written: its engine text stands for it here.
                builder.append(token.getSymbol().isEmpty() ? token.displayString() : token.getSymbol());
            }
        }
        return builder.toString();
    }
}
