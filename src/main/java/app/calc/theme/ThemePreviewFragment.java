/*
 * Shows a full-screen picture of the calculator in one theme, with the theme's label. A PNG cached
 * under themes/<label>.png in the cache directory is loaded when present; otherwise the theme's
 * layout is inflated off-screen with the keyboard layout chosen in KeyboardSettings, drawn into a
 * bitmap the size of the display, written to that cache file and shown.
 */
package app.calc.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.keyboard.KeyboardSettings;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.tool.calculator.casio.programmable.R;

import java.io.CharArrayReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.StringWriter;
import java.math.BigDecimal;

public class ThemePreviewFragment extends Fragment {

    private static final String STYLE_KEY = "style";
    private static final String INDEX_KEY = "index";
    private Bitmap previewBitmap;
    public FileWriter writer;
    private Error error;
    public BigDecimal amount;

    /**
     * Style and position travel in the arguments bundle, so they are still there when the system
     * recreates the fragment.
     */
    public static ThemePreviewFragment newInstance(int style, int idx) {
        Bundle args = new Bundle();
        args.putInt(STYLE_KEY, style);
        args.putInt(INDEX_KEY, idx);
        ThemePreviewFragment fragment = new ThemePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Runtime createRuntime() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Only a preview drawn here has a bitmap; cached previews loaded by Picasso leave it null.
        if (previewBitmap != null) previewBitmap.recycle();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme2, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        TextView txtName = (TextView) view.findViewById(R.id.txt_name);
        int theme = getArguments().getInt(STYLE_KEY);
        int idx = getArguments().getInt(INDEX_KEY);

        // The position must index ThemeHelper's current theme list, the same list the pager builds
        // its pages from.
        String themeName = ThemeHelper.getThemes(getContext()).get(idx).getLabel();
        txtName.setText(themeName);
        try {
            final File file = new File(getContext().getCacheDir(), "themes/" + themeName + ".png");
            if (file.exists()) {
                // A cached image ends the method here without drawing a preview.
                Picasso.get().load(file).into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // A cache file Picasso cannot decode is deleted so the next visit draws
                        // and saves it again.
                        file.delete();
                    }
                });
                return view;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Wrapping the context with the page's style makes the preview inflate with that theme,
        // not the activity's theme.
        ContextThemeWrapper context = new ContextThemeWrapper(getContext(), theme);
        LayoutInflater inflater2 = LayoutInflater.from(context);
        View themePreviewView = inflater2.inflate(R.layout.fragment_theme, null);
        ViewGroup container2 = (ViewGroup) themePreviewView.findViewById(R.id.fragment_keyboard);
        // The preview shows the same keyboard variant the user has chosen.
        if (new KeyboardSettings(context).isAlternateLayout()) {
            inflater2.inflate(R.layout.keyboard_alternate, container2);
        } else {
            inflater2.inflate(R.layout.keyboard_standard, container2);
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Measuring and laying out at exactly the screen size gives the detached view real
        // dimensions, since it is never attached to a window and would otherwise measure zero.
        themePreviewView.measure(
                View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY));
        themePreviewView.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        previewBitmap = Bitmap.createBitmap(
                themePreviewView.getMeasuredWidth(),
                themePreviewView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(previewBitmap);
        themePreviewView.draw(canvas);
        try {
            Context context1 = getContext();
            if (context1 != null) {
                // Same path checked above, so the next visit to this theme uses the saved PNG.
                File cacheFile = new File(context1.getCacheDir(), "themes/" + themeName + ".png");
                cacheFile.getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(cacheFile);
                try {
                    previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                } finally {
                    // The stream is closed even when compress throws; any error is only logged and
                    // the bitmap is still shown.
                    fos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageView.setImageBitmap(previewBitmap);
        return view;
    }


    public StringWriter createTextWriter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public CharSequence createCharSequence() {
        return null;
    }

    public CharArrayReader createCharReader() {
        return null;
    }

}
