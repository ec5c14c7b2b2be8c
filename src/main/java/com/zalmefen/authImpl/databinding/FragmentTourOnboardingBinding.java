/*
 * Binds the five child views of a FrameLayout-rooted layout: a LinearLayout, a plain View, a
 * ViewPager2, a TourOnboardingProgressIndicator and a TextView. bind nests one null check per
 * lookup, each inside the previous, so the innermost branch runs only when all are present and
 * builds the binding. Any failure falls out to the throw at the end, which names the id being
 * searched when it failed.
 */
package com.zalmefen.authImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmefen.authImpl.R;
import com.zalmefen.authImpl.tour.pages.onboarding.android.progressIndicator.TourOnboardingProgressIndicator;

/**
 * Binding for fragment_tour_onboarding: the pager of the tour's pages under a touch overlay, the
 * progress dots and the continue text, inside the content layout that takes the insets.
 */
public final class FragmentTourOnboardingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Declared as a plain View, so a view of any class under this id satisfies the lookup.
     */
    @NonNull
    public final View overlay;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TourOnboardingProgressIndicator progressIndicator;

    @NonNull
    public final TextView titleText;

    private FragmentTourOnboardingBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull View overlay, @NonNull ViewPager2 pager,
            @NonNull TourOnboardingProgressIndicator progressIndicator, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.overlay = overlay;
        this.pager = pager;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTourOnboardingBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and never after it, so on the fall-through path it is
        // the id of the first view not found; with pager absent, contentLayout and overlay were
        // found and the message names pager.
        int id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay != null) {
                id = R.id.pager;
                ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                if (pager != null) {
                    id = R.id.progressIndicator;
                    TourOnboardingProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
                    if (progressIndicator != null) {
                        id = R.id.titleText;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // The root is cast to FrameLayout only once all children are found; a
                            // root of another type fails here with a ClassCastException.
                            return new FragmentTourOnboardingBinding((FrameLayout) rootView, contentLayout,
                                    overlay, pager, progressIndicator, titleText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
