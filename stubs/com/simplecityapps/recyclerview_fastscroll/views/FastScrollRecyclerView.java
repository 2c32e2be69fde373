// Stand-in for the RecyclerView-FastScroll library:
// com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView. It is a plain RecyclerView
// (no fast-scroll thumb or section popup); the project only implements its SectionedAdapter.
package com.simplecityapps.recyclerview_fastscroll.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FastScrollRecyclerView extends RecyclerView {

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SectionedAdapter {

        String getSectionName(int position);
    }
}
