/*
 * View binding for the badge list item: a FrameLayout root holding one BigBadgeView. inflate()
 * creates the layout and optionally adds it to the parent before binding. bind() casts the root to
 * FrameLayout, and the constructor finds the badge straight away. So every binding it returns
 * holds a badge, and a layout without R.id.badge fails with an exception.
 */
package app.ui.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import com.zalmefen.designSystem.badges.BigBadgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.myProfileImpl.R;

/**
 * Binding for profiles_item_badge.
 */
public final class ProfileItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BigBadgeView badge;

    private ProfileItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // This lookup happens in the constructor, so a missing badge makes bind() throw.
        this.badge = find(rootView, R.id.badge);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams here. Whether the view joins the parent is
        // decided on the next line.
        View root = inflater.inflate(R.layout.profiles_item_badge, parent, false);
        // This branch needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileItemBinding bind(@NonNull View rootView) {
        return new ProfileItemBinding((FrameLayout) rootView);
    }

    /**
     * Generic lookup: the caller's field type fixes T. Throws with the resource name when the id
     * is not found.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
