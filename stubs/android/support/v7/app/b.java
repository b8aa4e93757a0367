/*
 * Stand-in for the support library's ActionBarDrawerToggle under the obfuscated name the app uses
 * (android.support.v7.app.b). The toolbar's navigation button opens and closes the drawer at the
 * start side; a() (syncState) shows the button, described by the open or close string as the
 * drawer's state asks. The button is a plain square: the library's animated icon is not drawn.
 */
package android.support.v7.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class b implements DrawerLayout.DrawerListener {

    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openDescription;
    private final int closeDescription;

    public b(Activity activity, final DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.g(Gravity.START)) {
                    drawer.f(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
            }
        });
    }

    /** syncState. */
    public void a() {
        if (toolbar.getNavigationIcon() == null) {
            int background = toolbar.getBackground() instanceof ColorDrawable
                    ? ((ColorDrawable) toolbar.getBackground()).getColor() : Color.WHITE;
            int size = Math.round(20 * toolbar.getResources().getDisplayMetrics().density);
            GradientDrawable icon = new GradientDrawable();
            icon.setColor(Color.luminance(background) < 0.5f ? Color.WHITE : Color.DKGRAY);
            icon.setSize(size, size);
            toolbar.setNavigationIcon(icon);
        }
        toolbar.setNavigationContentDescription(drawer.g(Gravity.START) ? closeDescription : openDescription);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        a();
    }
}
