/*
 * Binds a LinearLayout root that contains three nested LinearLayouts, a title TextView and an icon
 * ImageView. bind looks up the five IDs in sequence and nests each null check inside the previous
 * one. It returns the binding only when all five exist; otherwise it throws a NullPointerException
 * that names the first missing ID. The fields are final and public, so callers read the views
 * directly after binding.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bootstrap.IdRes;

public final class LinearLayoutsBinding implements ViewBinding {
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * These three must be LinearLayout instances; a view of another type under IdRes.firstLayout,
     * secondLayout or thirdLayout makes bind throw ClassCastException.
     */
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final TextView titleView;
    public final ImageView iconView;

    private LinearLayoutsBinding(LinearLayout rootView, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout, TextView titleView,
            ImageView iconView) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public static LinearLayoutsBinding bind(View rootView) {
        // The three layouts are checked before the title and icon, so if a layout and the icon are
        // both absent, the layout's ID is reported.
        int id;
        id = IdRes.firstLayout;
        LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstLayout != null) {
            id = IdRes.secondLayout;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLayout != null) {
                id = IdRes.thirdLayout;
                LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (thirdLayout != null) {
                    id = IdRes.layoutsTitle;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = IdRes.layoutsIcon;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iconView != null) {
                            // The root must itself be a LinearLayout for this cast to succeed.
                            return new LinearLayoutsBinding((LinearLayout) rootView, firstLayout,
                                    secondLayout, thirdLayout, titleView, iconView);
                        }
                    }
                }
            }
        }
        // id is the ID from the last failed lookup; e.g. with IdRes.layoutsTitle missing the
        // message names layoutsTitle and IdRes.layoutsIcon is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
