/*
 * Stand-in for the support library's Fragment under the obfuscated name the app uses
 * (android.support.v4.a.j). It hands on to the framework's android.app.Fragment, so lifecycle,
 * arguments and transactions are the framework's. The app overrides the lifecycle under the
 * obfuscated names: a(Bundle) = onCreate, a(LayoutInflater, ViewGroup, Bundle) = onCreateView,
 * p() = onResume, c() = onDestroy, d() = onDetach; each override calls its super.
 */
package android.support.v4.a;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.e;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class j extends android.app.Fragment {

    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void p() {
        super.onResume();
    }

    public void c() {
        super.onDestroy();
    }

    public void d() {
        super.onDetach();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public final void onResume() {
        p();
    }

    @Override
    public final void onDestroy() {
        c();
    }

    @Override
    public final void onDetach() {
        d();
    }

    /** The host activity (getActivity). */
    public final e i() {
        return (e) getActivity();
    }

    /** getString. */
    public final String a(int resId) {
        return getString(resId);
    }

    /** getResources. */
    public final Resources j() {
        return getResources();
    }

    /** getArguments. */
    public final Bundle g() {
        return getArguments();
    }

    /** setArguments. */
    public final void g(Bundle args) {
        setArguments(args);
    }
}
