/*
 * Tests photo input in three ways: the picture processor on a generated JPEG, the file-pick path
 * up to the service messages, and a recognition result whose LaTeX is turned into calculator
 * tokens. start() opens the photo screen from the calculator's menu and keeps the Intent it
 * started. The PhotoActivity tests launch with that Intent, and the last test hands the activity's
 * result back to the same calculator so that its display can be read and evaluated.
 */
package com.tool.calculator.casio.programmable.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.media.ExifInterface;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;
import com.tool.calculator.casio.programmable.photo.camera.CameraPreview;
import com.tool.calculator.casio.programmable.photo.camera.PictureSize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.calc.fragment.ComputeDisplayFragment;
import app.matrix.ExpressionList;
import app.pair.error.ExpressionReader;
import calc.token.Token;
import ocr.mathpix.ScanResult;

/**
 * Photo input, opened from the calculator's options menu. The camera gives no frames: pictures
 * come from a file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoActivityTest {
    /**
     * Kept for the whole test, because the photo result is delivered back to this same calculator
     * instance.
     */
    private CalculatorActivity calculator;
    private Intent intent;

    @Before
    public void start() {
        calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        shadowOf(calculator).clickMenuItem(R.id.action_photo);
        // The Intent the menu item started; PhotoActivity is launched with it, so it gets whatever
        // the calculator put into it.
        intent = shadowOf(calculator).getNextStartedActivity();
    }

    /**
     * A 400×200 JPEG, left half red, right half blue, whose EXIF says: turn 90° clockwise.
     */
    private static File picture() throws Exception {
        // 400 wide by 200 high, so the picture starts out landscape.
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 200; y++) {
                // Columns with x < 200 are red and the rest blue, which makes the left half red.
                bitmap.setPixel(x, y, x < 200 ? Color.RED : Color.BLUE);
            }
        }
        File file = File.createTempFile("picture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 shifts the colours slightly, which is why near() compares by
            // channel ranges.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // The orientation tag is added to the file already written; saveAttributes rewrites that
        // file with the tag included.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return file;
    }

    @Test
    public void pictureIsTurnedFittedAndCropped() throws Exception {
        // A 1:4 preview, its crop box the whole view.
        CameraPreview preview = new CameraPreview(RuntimeEnvironment.getApplication());
        // The layout makes the preview 100×400, which is the 1:4 view whose box sets the crop.
        preview.layout(0, 0, 100, 400);
        // A 90° clockwise turn makes 400×200 into 200×400, with the left half on top. Fitting it
        // to 1:4 from the origin keeps the full height of 400 and a width of 400/4 = 100.
        byte[] out = new PictureProcessor(new PictureSize(100, 400), Files.readAllBytes(picture().toPath()), preview)
                .processPicture();
        Bitmap result = BitmapFactory.decodeByteArray(out, 0, out.length);
        // Turned upright (200×400), fitted to 1:4 from its origin, the crop box all of it.
        assertEquals(100, result.getWidth());
        assertEquals(400, result.getHeight());
        // The left (red) half of the picture is now on top.
        assertEquals(Color.RED, near(result.getPixel(50, 50)));
        assertEquals(Color.BLUE, near(result.getPixel(50, 350)));
    }

    private static int near(int colour) {
        // A colour with red above 200 and blue below 50 counts as RED, and the reverse counts as
        // BLUE. Any other colour is returned raw, so a failing assertion shows the actual pixel.
        return Color.red(colour) > 200 && Color.blue(colour) < 50 ? Color.RED
                : Color.blue(colour) > 200 && Color.red(colour) < 50 ? Color.BLUE : colour;
    }

    @Test
    public void sendingShowsTheServiceError() throws Exception {
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_pick_file).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picture reaches the activity as a file Uri, the way the picker's result would carry
        // it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // The answer arrives asynchronously, so the loop polls for a toast for up to 400 × 25 ms =
        // 10 s.
        for (int i = 0; i < 400 && ShadowToast.getLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(activity.getString(R.string.mathpix_api_expired), ShadowToast.getTextOfLatestToast());
        // A picture that can't be read is not sent: the general message
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("missing.jpg"))));
        // This file does not exist, and a single idle is enough for the message to appear.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.mathpix_api_error_message), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Uses a token's symbol, or displayString when the symbol is empty; it serves both the input
     * and the output expressions.
     */
    private static String text(ExpressionList tokens) {
        StringBuilder builder = new StringBuilder();
        for (Token token : tokens) {
            builder.append(token.getSymbol().isEmpty() ? token.displayString() : token.getSymbol());
        }
        return builder.toString();
    }

    @Test
    public void recognizedLatexBecomesTokensAndEvaluates() throws Exception {
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        // The JSON holds the LaTeX \frac{1}{2}+\sqrt{4}, with its backslashes escaped once for
        // JSON and once for Java.
        activity.onOutcome(new ScanResult(new ExpressionReader("{\"latex\": \"\\\\frac{1}{2}+\\\\sqrt{4}\"}")));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The activity's result Intent is handed to the calculator as the result of the Intent
        // from start(), which is the step the system would do.
        shadowOf(calculator).receiveResult(intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        ComputeDisplayFragment display = (ComputeDisplayFragment) calculator.findFragment("ComputeDisplayFragment");
        // The fraction becomes ((1)÷(2)), with every part bracketed, and the root becomes Sqrt(4).
        assertEquals("((1)÷(2))+Sqrt(4)", text(display.getPresenter().getExpression()));
        calculator.findViewById(R.id.btn_equals).performClick();
        String shown = "";
        // Polls the output for up to 600 × 25 ms = 15 s until it is not empty.
        for (int i = 0; i < 600 && shown.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            ExpressionList out = display.getOutputView().getExpression();
            shown = out == null ? "" : text(out);
            Thread.sleep(25);
        }
        // 1/2 + 2 = 5/2.
        assertEquals("((5)/(2))", shown);
    }
}
