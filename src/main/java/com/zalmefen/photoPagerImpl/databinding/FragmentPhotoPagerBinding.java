/*
 * Binds a pager, a back button and a title under a FrameLayout root. bind nests one null check per
 * lookup and keeps the last id tried in id, so a miss at any depth falls through to the throw that
 * names it. Only with all three found does it return an instance.
 */
package com.zalmefen.photoPagerImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.HackyViewPager;
import com.zalmefen.photoPagerImpl.R;

/**
 * Binding for fragment_photo_pager: the photos' pager under a bar with the back button and the
 * "n of m" title.
 */
public final class FragmentPhotoPagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HackyViewPager viewPager;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView title;

    private FragmentPhotoPagerBinding(@NonNull FrameLayout rootView, @NonNull HackyViewPager viewPager,
            @NonNull ImageView backButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.backButton = backButton;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoPagerBinding bind(@NonNull View rootView) {
        // viewPager is looked up first; if it is missing, id still holds R.id.viewPager when the
        // throw below runs.
        int id = R.id.viewPager;
        HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager != null) {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The root is cast to FrameLayout only here, after all three children were
                    // found; another root type throws ClassCastException instead of the message
                    // below.
                    return new FragmentPhotoPagerBinding((FrameLayout) rootView, viewPager, backButton, title);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
