// Stand-in for the MaterialSearchView library: com.miguelcatalan.materialsearchview.MaterialSearchView,
// a search box for the toolbar. The project only implements its query listener, so that is all this
// stand-in holds.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialSearchView extends FrameLayout {

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnQueryTextListener {

        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
