// Stand-in for AndroidX's LinearLayoutManager: the items in one scrolling row or column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Creates every item's view at once in one scrolling LinearLayout, unlike AndroidX, whose manager
 * recycles item views while scrolling.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final int orientation;
    private final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    View layOut(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        Context context = recyclerView.getContext();
        LinearLayout list = RecyclerView.list(context, orientation);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            list.addView(RecyclerView.itemView(adapter, list, i), reverseLayout ? 0 : i);
        }
        if (orientation == HORIZONTAL) {
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.addView(list);
            return scroll;
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        return scroll;
    }
}
