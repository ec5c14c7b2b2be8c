/*
 * Wraps a root view with no child lookups; bind rejects null with a NullPointerException and
 * otherwise stores the view, which getRoot returns.
 */
package ui.viewbinding2;

import android.view.View;

import k8.a_2;

public final class RootViewBinding implements a_2 {
    private final View rootView;

    private RootViewBinding(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Accepts any non-null view type, since no cast is applied.
     */
    public static RootViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RootViewBinding(rootView);
    }

    public View getRoot() {
        return rootView;
    }
}
