/*
 * Holds typed references to a LinearLayout root and eight children: two FrameLayouts, two
 * no-internet views, a SwipeRefreshLayout, a TabLayout, a CentringToolbar and a ViewPager2. bind
 * looks up each child under the root by the ViewIds constant of the same name, in the same order
 * as the constructor parameters. It throws NullPointerException naming the first one that is
 * missing; getRoot returns the root.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.ViewIds;

import com.google.android.material.tabs.TabLayout;
import com.zalmefen.designSystem.view.CentringToolbar;
import com.zalmefen.designSystem.view.NoInternetCloudMessageView;
import com.zalmefen.designSystem.view.NoInternetErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabbedScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final NoInternetCloudMessageView noInternetCloudMessage;

    @NonNull
    public final NoInternetErrorView noInternetErrorView;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CentringToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * contentFrame and overlayFrame are both FrameLayout, so swapping them in bind would compile
     * yet bind the wrong frames.
     */
    private TabbedScreenBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout contentFrame,
            @NonNull NoInternetCloudMessageView noInternetCloudMessage,
            @NonNull NoInternetErrorView noInternetErrorView,
            @NonNull FrameLayout overlayFrame, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TabLayout tabLayout, @NonNull CentringToolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.noInternetCloudMessage = noInternetCloudMessage;
        this.noInternetErrorView = noInternetErrorView;
        this.overlayFrame = overlayFrame;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabbedScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so a break leaves id holding the ID that was
        // not found, for the message after the block.
        missingId: {
            id = ViewIds.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // Both no-internet views are required here; if either one is absent, the whole bind
            // fails.
            id = ViewIds.noInternetCloudMessage;
            NoInternetCloudMessageView noInternetCloudMessage = ViewBindings.findChildViewById(rootView, id);
            if (noInternetCloudMessage == null) {
                break missingId;
            }

            id = ViewIds.noInternetErrorView;
            NoInternetErrorView noInternetErrorView = ViewBindings.findChildViewById(rootView, id);
            if (noInternetErrorView == null) {
                break missingId;
            }

            id = ViewIds.overlayFrame;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            id = ViewIds.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = ViewIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Unlike bindings that cast the root first, this cast runs only after all eight
            // lookups succeed, so a root that is not a LinearLayout but has every child present
            // throws ClassCastException here.
            return new TabbedScreenBinding((LinearLayout) rootView, contentFrame,
                    noInternetCloudMessage, noInternetErrorView, overlayFrame, swipeRefresh,
                    tabLayout, toolbar, viewPager);
        }
        // Reached only through a break; e.g. if toolbar is missing, the six views before it were
        // found, viewPager is never searched, and the message names the resource of
        // ViewIds.toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
