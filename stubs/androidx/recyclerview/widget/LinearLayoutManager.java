package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for androidx LinearLayoutManager (not served): RecyclerView's items in one vertical column.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    /** The last item whose view shows, wholly or in part, inside the list; -1 when none does. */
    public int findLastVisibleItemPosition() {
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            if (child.getTop() < recyclerView.getHeight() && child.getBottom() > 0) {
                return i;
            }
        }
        return -1;
    }
}
