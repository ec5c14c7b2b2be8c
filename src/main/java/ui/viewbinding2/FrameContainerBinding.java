package ui.viewbinding2;

import android.view.View;
import android.widget.FrameLayout;

import k8.a_2;

/**
 * contentLayout is the root FrameLayout itself. No child is looked up.
 */
public final class FrameContainerBinding implements a_2 {
    private final FrameLayout rootView;
    public final FrameLayout contentLayout;

    private FrameContainerBinding(FrameLayout rootView, FrameLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    public static FrameContainerBinding bind(View rootView) {
        // Null is the only check. A root that is not a FrameLayout throws ClassCastException
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FrameContainerBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }

}
