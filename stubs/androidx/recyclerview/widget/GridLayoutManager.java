// Stand-in for AndroidX's GridLayoutManager: the items in rows of equal columns, scrolling down.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Creates every item's view at once in equal-weight rows, unlike AndroidX, whose grid recycles
 * item views while scrolling.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    View layOut(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        Context context = recyclerView.getContext();
        LinearLayout rows = RecyclerView.list(context, LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i % spanCount == 0) {
                row = RecyclerView.list(context, LinearLayout.HORIZONTAL);
                row.setWeightSum(spanCount);
                rows.addView(row);
            }
            View item = RecyclerView.itemView(adapter, row, i);
            row.addView(item, new LinearLayout.LayoutParams(0, item.getLayoutParams().height, 1));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        return scroll;
    }
}
