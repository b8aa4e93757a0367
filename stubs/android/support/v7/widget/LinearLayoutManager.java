/*
 * Stand-in for the support library's LinearLayoutManager
 * (android.support.v7.widget.LinearLayoutManager): rows one below the other, which is how the
 * RecyclerView stand-in lays them out.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
