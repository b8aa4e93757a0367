/*
 * Stand-in for the support library's FragmentManager under the obfuscated name the app uses
 * (android.support.v4.a.o). It hands on to the framework's android.app.FragmentManager of the
 * host activity.
 */
package android.support.v4.a;

import android.app.FragmentManager;

public class o {

    private final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction. */
    public t a() {
        return new t(manager.beginTransaction());
    }

    /** findFragmentById. */
    public j a(int id) {
        return (j) manager.findFragmentById(id);
    }

    /** getBackStackEntryCount. */
    public int d() {
        return manager.getBackStackEntryCount();
    }

    /** popBackStack. */
    public void b() {
        manager.popBackStack();
    }
}
