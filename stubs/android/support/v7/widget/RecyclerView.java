/*
 * Stand-in for the support library's RecyclerView (android.support.v7.widget.RecyclerView): a
 * scrolling view that, once it has an adapter and a layout manager, shows one row per adapter
 * position, each row a holder made and bound by the adapter. Rows are all made at once and not
 * recycled, which suits the short lists of this app. Obfuscated names as the app uses them:
 * adapter a (a() = getItemCount, b(ViewGroup, int) = onCreateViewHolder, a(w, int) =
 * onBindViewHolder, b(int) = getItemViewType, c() = notifyDataSetChanged) and holder w.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {

    /** Adapter. */
    public abstract static class a {

        private RecyclerView view;

        public abstract int a();

        public abstract w b(ViewGroup parent, int viewType);

        public abstract void a(w holder, int position);

        public int b(int position) {
            return 0;
        }

        /** notifyDataSetChanged: the rows are made and bound again. */
        public final void c() {
            if (view != null) {
                view.showRows();
            }
        }
    }

    /** ViewHolder. */
    public abstract static class w {

        public final View itemView;

        public w(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    private final LinearLayout rows;
    private a adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        showRows();
    }

    /** Rows are not animated here. */
    public void setItemAnimator(ag animator) {
    }

    public void setAdapter(a adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
        }
        showRows();
    }

    private void showRows() {
        rows.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        for (int position = 0; position < adapter.a(); position++) {
            w holder = adapter.b(rows, adapter.b(position));
            adapter.a(holder, position);
            rows.addView(holder.itemView);
        }
    }
}
