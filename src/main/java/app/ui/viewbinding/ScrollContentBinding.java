/*
 * Binds a scrolling content screen. bind locates an included layout and binds it through
 * IconTextBinding, then looks up six more children in a fixed order. It implements a_2 rather than
 * ViewBinding, and its lookups go through b_2.a. A null result stops the chain, and the id of that
 * lookup goes into the thrown NullPointerException. On success the root FrameLayout is stored
 * twice, as rootView for getRoot and as rootFrame for field access.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import k8.a_2;
import k8.b_2;
import resourceids.dimens.IdRes;

public final class ScrollContentBinding implements a_2 {
    /**
     * The same FrameLayout instance as rootFrame, since bind passes the root for both.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the binding of the included layout rather than its root view. Its children are reached
     * through this binding.
     */
    @NonNull
    public final IconTextBinding iconTextInclude;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Not found by id: it is the root passed to bind, cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootFrame;

    private ScrollContentBinding(@NonNull FrameLayout rootView, @NonNull IconTextBinding iconTextInclude, @NonNull LinearLayout topLayout, @NonNull LinearLayout contentLayout, @NonNull TextView contentTitle, @NonNull FrameLayout contentFrame, @NonNull TextView contentText, @NonNull NestedScrollView scrollView, @NonNull FrameLayout rootFrame) {
        this.rootView = rootView;
        this.iconTextInclude = iconTextInclude;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.contentTitle = contentTitle;
        this.contentFrame = contentFrame;
        this.contentText = contentText;
        this.scrollView = scrollView;
        this.rootFrame = rootFrame;
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View view) {
        // Seeded with the include's id so a null include result, which has no else branch, is the
        // one reported. Later failures overwrite it.
        int id = IdRes.iconTextInclude;
        View includeView = b_2.a(view, id);
        if (includeView != null) {
            // Runs before the other lookups, so the included layout is bound even if a later child
            // is missing and bind then throws. Anything it throws escapes before those lookups.
            IconTextBinding iconTextInclude = IconTextBinding.bind(includeView);
            int topLayoutId = IdRes.topLayout;
            LinearLayout topLayout = (LinearLayout) b_2.a(view, topLayoutId);
            if (topLayout != null) {
                int contentLayoutId = IdRes.contentLayout;
                LinearLayout contentLayout = (LinearLayout) b_2.a(view, contentLayoutId);
                if (contentLayout != null) {
                    int contentTitleId = IdRes.contentTitle;
                    TextView contentTitle = (TextView) b_2.a(view, contentTitleId);
                    if (contentTitle != null) {
                        int contentFrameId = IdRes.contentFrame;
                        FrameLayout contentFrame = (FrameLayout) b_2.a(view, contentFrameId);
                        if (contentFrame != null) {
                            int contentTextId = IdRes.contentText;
                            TextView contentText = (TextView) b_2.a(view, contentTextId);
                            if (contentText != null) {
                                int scrollViewId = IdRes.scrollView;
                                NestedScrollView scrollView = (NestedScrollView) b_2.a(view, scrollViewId);
                                if (scrollView != null) {
                                    // the root frame is passed both as root and as its own field
                                    FrameLayout root = (FrameLayout) view;
                                    // The root cast runs only after all seven lookups succeed, so
                                    // a missing child is reported even for a root that is not a
                                    // FrameLayout.
                                    return new ScrollContentBinding(root, iconTextInclude, topLayout, contentLayout, contentTitle, contentFrame, contentText, scrollView, root);
                                }
                                // For example, if everything through contentText is found but the
                                // scroll view lookup gives null, id becomes IdRes.scrollView and
                                // the message names that resource.
                                id = scrollViewId;
                            } else {
                                id = contentTextId;
                            }
                        } else {
                            id = contentFrameId;
                        }
                    } else {
                        id = contentTitleId;
                    }
                } else {
                    id = contentLayoutId;
                }
            } else {
                id = topLayoutId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root FrameLayout, the same instance held in rootFrame.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
