/*
 * Renders the formula shown in a ResultView into an image file named tmp.png and returns a
 * FileProvider Uri for it. export reads three theme drawables (main background, screen background
 * and screen foreground) and stacks them as background layers. It sizes an outer margin on each
 * side to the largest padding any of these layers asks for, then draws the formula offset by that
 * margin plus the view's own padding. BitmapSaver writes the image to images/tmp.png under the
 * app's files directory, so each export overwrites the last one. Any failure reaches the caller as
 * an ExpressionException.
 */
package app.export;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import app.engine.render.math.layout.FormulaView;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.ResultView;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.math.RoundingMode;
import java.util.ArrayList;

public class MathMlExporter implements Exporter<ResultView, Uri> {
    public RoundingMode rounding;
    public FileWriter writer;
    protected StringBuilder builder;
    protected PrintWriter printWriter;

    /**
     * Takes the larger value on each side rather than adding them; e.g. padding (left 4, top 0,
     * right 4, bottom 0) joined with (2, 6, 2, 0) becomes (4, 6, 4, 0).
     */
    private void unionPadding(Rect padding, Rect p) {
        padding.left = Math.max(padding.left, p.left);
        padding.right = Math.max(padding.right, p.right);
        padding.top = Math.max(padding.top, p.top);
        padding.bottom = Math.max(padding.bottom, p.bottom);
    }

    /**
     * get image from the formula field
     *
     * @param resultView - the view to collect the information
     * @return - FileProvider Uri for the image exported
     */
    @Override
    public Uri export(ResultView resultView) {
        try {
            Rect padding = new Rect(0, 0, 0, 0);
            final FormulaView srcView = resultView.getFormulaView();
            // With no formula view there is nothing to draw, so the export stops with the "Empty
            // input" message.
            if (srcView == null) {
                throw new ExpressionException("Empty input");
            }
            Context context = resultView.getContext();
            final TypedArray typedArray = context.getTheme()
                    .obtainStyledAttributes(new int[]{
                            R.attr.mainBackground,
                            R.attr.screenBackground,
                            R.attr.screenForeground
                    });

            //1. draw background of application/screen
            int appId = typedArray.getResourceId(0, -1);
            ArrayList<Drawable> drawables = new ArrayList<>();
            // -1 is the default when the theme does not resolve the attribute to a resource, so
            // that layer is skipped.
            if (appId != -1) {
                Drawable draw = ContextCompat.getDrawable(context, appId);
                if (draw != null) {
                    drawables.add(draw);
                    Rect p = new Rect();
                    draw.getPadding(p);
                    unionPadding(padding, p);
                }
            }
            int front = typedArray.getResourceId(1, -1);
            if (front != -1) {
                Drawable draw = ContextCompat.getDrawable(context, front);
                if (draw != null) {
                    drawables.add(draw);
                    Rect p = new Rect();
                    draw.getPadding(p);
                    unionPadding(padding, p);
                }
            }
            int done = typedArray.getResourceId(2, -1);
            if (done != -1) {
                Drawable draw = ContextCompat.getDrawable(context, done);
                if (draw != null) {
                    drawables.add(draw);
                    Rect p = new Rect();
                    draw.getPadding(p);
                    unionPadding(padding, p);
                }
            }
            // Called after all three indexes are read, because the TypedArray must not be used
            // after recycling.
            typedArray.recycle();

            //padding outside

            Bitmap bitmap = Bitmap.createBitmap(
                    padding.left + padding.right + srcView.getWidth() + resultView.getPaddingLeft()
                            + resultView.getPaddingRight(),
                    padding.top + padding.bottom + srcView.getHeight() + resultView.getPaddingTop()
                            + resultView.getPaddingBottom(),
                    Bitmap.Config.ARGB_8888);
            // The bitmap size is the formula size plus both margins on each axis; e.g. drawable
            // padding 4+4, formula width 200 and view padding 8+8 give a width of 224 pixels.
            Canvas canvas = new Canvas(bitmap);
            for (Drawable drawable : drawables) {
                // Each layer fills the whole bitmap and they are drawn in list order, so the
                // foreground is drawn over the two backgrounds.
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.draw(canvas);
            }

            // save and restore keep the translation below limited to drawing the formula.
            canvas.save();
            canvas.translate(padding.left + resultView.getPaddingLeft(),
                    padding.top + resultView.getPaddingTop());
            srcView.draw(canvas);
            canvas.restore();

            //save to file and return to user
            File dir = new File(context.getFilesDir(), "images");
            // A fixed name, so a new export replaces the file from the previous one.
            File file = new File(dir, "tmp.png");
            BitmapSaver bitmapSaver = new BitmapSaver();
            boolean saved = bitmapSaver.save(file, bitmap);
            // Frees the pixel memory once the file is written; the bitmap is not used after this.
            bitmap.recycle();

            if (!saved) {
                throw new ExpressionException("Can not write to file");
            } else {
                String PACKAGE = context.getPackageName();
                // The authority is the package name plus .fileprovider, and getUriForFile needs it
                // to match a FileProvider the app declares.
                String AUTHORITIES = PACKAGE + ".fileprovider";
                return FileProvider.getUriForFile(context, AUTHORITIES, file);
            }

        } catch (ExpressionException e) {
            // Rethrown unchanged so its own messages, such as "Empty input", are not wrapped a
            // second time.
            throw e;
        } catch (Exception e) {
            // Any other failure, from theme lookup to saving, is wrapped with its original
            // message.
            throw new ExpressionException(e.getMessage());
        }
    }

    protected Character createCharacter() {
        return null;
    }

    protected Comparable createComparable() {
        return null;
    }

    protected UnsatisfiedLinkError createUnsatisfiedError() {
        return null;
    }
}
