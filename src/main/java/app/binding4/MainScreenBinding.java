/*
 * Wraps an inflated main-screen view tree so callers reach its 21 child views through typed final
 * fields instead of repeated id lookups. The static bind method is the only way to build an
 * instance. It looks up each child under the given root by an id from ViewIds, throws on the first
 * one missing, then hands all of them plus the root to the private constructor. After bind
 * returns, the binding holds fixed references and never searches again, so it stays tied to the
 * one view tree passed to bind.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.features2.ViewIds;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalmefen.taskCardImpl.pages.main.android.views.MainToolbarCollapsingLayout;
import com.zalmefen.taskCardImpl.pages.main.android.views.TrialTimerMainButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that accepts any binding can reach this screen's root through
 * getRoot without knowing the child fields.
 */
public final class MainScreenBinding implements ViewBinding {

    /**
     * The view passed to bind, kept private and reachable only through getRoot; bind requires it
     * to be a FrameLayout.
     */
    private final FrameLayout rootLayout;

    /**
     * Every public field is final and set once in the constructor, and bind guarantees none is
     * null, so callers can use them without null checks.
     */
    public final TextView title;
    public final AppBarLayout appBar;
    public final View appBarShadow;
    public final FrameLayout toolbarContainer;
    public final View toolbarDivider;
    public final MainToolbarCollapsingLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;

    /**
     * Fields typed with custom or library view classes need the view inflated at their id to be
     * that class or a subclass, otherwise the cast in bind throws ClassCastException rather than
     * the missing-view NullPointerException.
     */
    public final ViewPager2 pager;
    public final View tabDivider;
    public final TrialTimerMainButton trialTimerButton;
    public final LinearLayout leftActions;
    public final LinearLayout rightActions;

    public final FrameLayout contentFrame;
    public final LottieAnimationView loadingAnimation;
    public final ImageView closeIcon;

    public final TextView badgeText;

    public final FrameLayout bottomBar;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabs;
    public final FrameLayout tabsContainer;
    public final TextView footerText;

    /**
     * Private so instances come only from bind; it stores each argument in the field of the same
     * name with no checks, relying on bind to have rejected nulls already.
     */
    private MainScreenBinding(
            FrameLayout rootLayout,
            TextView title,
            AppBarLayout appBar,
            View appBarShadow,
            FrameLayout toolbarContainer,
            View toolbarDivider,
            MainToolbarCollapsingLayout collapsingToolbar,
            CoordinatorLayout coordinator,
            ViewPager2 pager,
            View tabDivider,
            TrialTimerMainButton trialTimerButton,
            LinearLayout leftActions,
            LinearLayout rightActions,
            FrameLayout contentFrame,
            LottieAnimationView loadingAnimation,
            ImageView closeIcon,
            TextView badgeText,
            FrameLayout bottomBar,
            SwipeRefreshLayout refreshLayout,
            TabLayout tabs,
            FrameLayout tabsContainer,
            TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.title = title;
        this.appBar = appBar;
        this.appBarShadow = appBarShadow;
        this.toolbarContainer = toolbarContainer;
        this.toolbarDivider = toolbarDivider;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.pager = pager;
        this.tabDivider = tabDivider;
        this.trialTimerButton = trialTimerButton;
        this.leftActions = leftActions;
        this.rightActions = rightActions;
        this.contentFrame = contentFrame;
        this.loadingAnimation = loadingAnimation;
        this.closeIcon = closeIcon;
        this.badgeText = badgeText;
        this.bottomBar = bottomBar;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
        this.tabsContainer = tabsContainer;
        this.footerText = footerText;
    }

    /**
     * Returns the view given to bind; the FrameLayout return type narrows ViewBinding's View
     * return, so holders of this class get the FrameLayout without casting.
     */
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Builds the binding from a layout that is already inflated. Each step sets id, searches under
     * rootView, casts and null-checks, and the first null ends the method, so with two children
     * missing only the earlier one in this order is reported. The root itself is cast only in the
     * final return.
     */
    public static MainScreenBinding bind(View rootView) {
        // id is reassigned before each lookup so that every failure message names exactly the id
        // that was just searched for, not an earlier one.
        int id = ViewIds.title;
        // findChildViewById returns null when no view with this id exists under rootView; casting
        // null does not throw, so the check below is what catches a missing view.
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            // getResourceName turns the numeric id into its package:type/entry resource name, so
            // the message names the view instead of showing a bare number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.appBarShadow;
        // Plain View fields get no cast, so any view class placed at this id is accepted.
        View appBarShadow = ViewBindings.findChildViewById(rootView, id);
        if (appBarShadow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.toolbarContainer;
        FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (toolbarContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.toolbarDivider;
        View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
        if (toolbarDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.collapsingToolbar;
        MainToolbarCollapsingLayout collapsingToolbar = (MainToolbarCollapsingLayout) ViewBindings.findChildViewById(rootView, id);
        if (collapsingToolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.coordinator;
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
        if (coordinator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // If the layout has no view at ViewIds.pager, the seven lookups above succeed, this one
        // returns null and bind throws here naming the pager id; tabDivider and every later child
        // are never searched.
        id = ViewIds.pager;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.tabDivider;
        View tabDivider = ViewBindings.findChildViewById(rootView, id);
        if (tabDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.trialTimerButton;
        TrialTimerMainButton trialTimerButton = (TrialTimerMainButton) ViewBindings.findChildViewById(rootView, id);
        if (trialTimerButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.leftActions;
        LinearLayout leftActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (leftActions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.rightActions;
        LinearLayout rightActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rightActions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.contentFrame;
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.loadingAnimation;
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (loadingAnimation == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.closeIcon;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.badgeText;
        TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (badgeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.bottomBar;
        FrameLayout bottomBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.refreshLayout;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.tabs;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabs == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.tabsContainer;
        FrameLayout tabsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabsContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Last child lookup; getting past this check means all 21 children were found.
        id = ViewIds.footerText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast of rootView to FrameLayout happens here, after the children, so a missing child
        // is reported before a wrong root type. Arguments must follow the constructor's parameter
        // order; several parameters share a type, such as the five FrameLayout ones, so a swapped
        // pair would still compile and the order has to be checked by hand.
        return new MainScreenBinding(
                (FrameLayout) rootView,
                title,
                appBar,
                appBarShadow,
                toolbarContainer,
                toolbarDivider,
                collapsingToolbar,
                coordinator,
                pager,
                tabDivider,
                trialTimerButton,
                leftActions,
                rightActions,
                contentFrame,
                loadingAnimation,
                closeIcon,
                badgeText,
                bottomBar,
                refreshLayout,
                tabs,
                tabsContainer,
                footerText
        );
    }
}
