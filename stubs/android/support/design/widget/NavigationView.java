/*
 * Stand-in for the design library's NavigationView (android.support.design.widget.NavigationView):
 * a vertical list of its menu's visible items, one row each (title and icon; a submenu as its
 * title followed by its items). The menu comes from the layout attribute app:menu (declared in
 * res/values/attrs.xml). getMenu() gives that real menu, so titles set on it show when the view
 * is shown again; a tapped row hands its item to the listener NavigationView.a
 * (OnNavigationItemSelectedListener, a(MenuItem) = onNavigationItemSelected).
 */
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {

    /** OnNavigationItemSelectedListener. */
    public interface a {
        boolean a(MenuItem item);
    }

    private final Menu menu;
    private a listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        menu = new PopupMenu(context, this).getMenu();
        int menuAttr = getResources().getIdentifier("menu", "attr", context.getPackageName());
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{menuAttr});
        int menuRes = values.getResourceId(0, 0);
        values.recycle();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        showItems();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(a listener) {
        this.listener = listener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && menu != null) {
            showItems();
        }
    }

    private void showItems() {
        removeAllViews();
        addRows(menu);
    }

    private void addRows(Menu items) {
        for (int index = 0; index < items.size(); index++) {
            final MenuItem item = items.getItem(index);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            int padding = Math.round(16 * getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(padding);
            addView(row);
            if (item.hasSubMenu()) {
                addRows(item.getSubMenu());
                continue;
            }
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.a(item);
                    }
                }
            });
        }
    }
}
