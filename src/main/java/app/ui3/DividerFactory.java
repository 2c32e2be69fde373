/*
 * Builds a full-width divider view for list views from the current theme, preferring the app's own
 * divider attribute and falling back to the platform list divider. The result is an ImageView
 * sized by the caller's height, ready to add to a list. The remaining members hold a stream and an
 * error and take no part in building the divider.
 */
package app.ui3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.tool.calculator.casio.programmable.R;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class DividerFactory {

    protected StringIndexOutOfBoundsException indexError;
    protected FileInputStream inputFile;

    /**
     * Create a simple divider for the list view
     */
    public static View createDivider(Context context, int height) {
        TypedValue value = new TypedValue();
        // resolveAttribute returns false when the theme does not define the app attribute, which
        // is the only case in which the platform attribute is tried.
        if (!context.getTheme().resolveAttribute(R.attr.screenListViewDivider, value, true)) {
            context.getTheme().resolveAttribute(android.R.attr.listDivider, value, true);
        }
        // resolveRefs was true in both lookups, so resourceId points at the final drawable
        // resource.
        Drawable drawable = context.getResources().getDrawable(value.resourceId);
        ImageView imageView = new ImageView(context);
        // Center crop fills the view at whatever height is requested, cutting the drawable instead
        // of stretching it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(new LayerDrawable(new Drawable[]{drawable}));
        // AbsListView layout params fit a list header or footer; the height is passed through
        // unchanged as pixels.
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return imageView;
    }

    private ObjectInputStream openObjectStream() {
        return null;
    }
}
