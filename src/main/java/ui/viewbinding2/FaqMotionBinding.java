/*
 * Binds an FAQ row whose root is a LinearLayout. The row holds a divider, a MotionLayout, a
 * FaqItemTextView, a TextView and an ImageView. bind resolves the five IDs through b_2.a in a
 * fixed order and returns an instance only when none of the results is null. Otherwise it throws a
 * NullPointerException naming the first ID that failed. The class implements a_2 and exposes the
 * root through getRoot.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.features.faq.android.FaqItemTextView;

import k8.a_2;
import k8.b_2;
import app.bootstrap.IdRes;

public final class FaqMotionBinding implements a_2 {
    private final LinearLayout rootView;
    /**
     * Kept as a plain View, so the divider may be any view type; it is the only child here that
     * bind does not cast.
     */
    public final View dividerView;
    public final MotionLayout motionLayout;
    public final TextView titleView;
    public final ImageView iconView;
    public final FaqItemTextView faqItemView;

    /**
     * The constructor takes faqItemView before titleView and iconView, which differs from the
     * field order, so any new call site must follow this parameter order.
     */
    private FaqMotionBinding(LinearLayout rootView, View dividerView, MotionLayout motionLayout,
            FaqItemTextView faqItemView, TextView titleView, ImageView iconView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.motionLayout = motionLayout;
        this.iconView = iconView;
        this.faqItemView = faqItemView;
        this.titleView = titleView;
    }

    public static FaqMotionBinding bind(View rootView) {
        int id;
        id = IdRes.divider;
        View dividerView = b_2.a(rootView, id);
        if (dividerView != null) {
            id = IdRes.motionLayout;
            MotionLayout motionLayout = (MotionLayout) b_2.a(rootView, id);
            if (motionLayout != null) {
                id = IdRes.faqItemText;
                FaqItemTextView faqItemView = (FaqItemTextView) b_2.a(rootView, id);
                if (faqItemView != null) {
                    id = IdRes.subtitle;
                    // The field titleView is filled from the view with IdRes.subtitle, not from a
                    // title ID.
                    TextView titleView = (TextView) b_2.a(rootView, id);
                    if (titleView != null) {
                        id = IdRes.faqIcon;
                        ImageView iconView = (ImageView) b_2.a(rootView, id);
                        if (iconView != null) {
                            return new FaqMotionBinding(
                                    (LinearLayout) rootView,
                                    dividerView,
                                    motionLayout,
                                    faqItemView,
                                    titleView,
                                    iconView);
                        }
                    }
                }
            }
        }
        // id still holds the ID from the failed step; e.g. a missing MotionLayout leaves id ==
        // IdRes.motionLayout, and the later three lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
