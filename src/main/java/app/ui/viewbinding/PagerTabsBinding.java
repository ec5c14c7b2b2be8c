/*
 * Binds a LinearLayout that pairs a ViewPager2 with a TabLayout and the FrameLayout around the
 * tabs. The binding only holds these views; nothing here links the tabs to the pager.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import resourceids.ViewIds;

public final class PagerTabsBinding implements androidx.viewbinding.ViewBinding {
    public final ViewPager2 pager;
    private final LinearLayout root;
    public final FrameLayout tabContainer;
    public final TabLayout tabs;

    private PagerTabsBinding(LinearLayout linearLayout, ViewPager2 viewPager2, TabLayout tabLayout, FrameLayout frameLayout) {
        this.root = linearLayout;
        this.pager = viewPager2;
        this.tabs = tabLayout;
        this.tabContainer = frameLayout;
    }

    /**
     * Lookups run pager, then tabs, then tab container, and the first null ends the chain with its
     * id in the exception message. Every result is cast, so a view of another class under one of
     * these ids throws ClassCastException instead.
     */
    public static PagerTabsBinding bind(View view) {
        int id = ViewIds.pager;
        ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (viewPager2 != null) {
            id = ViewIds.tabs;
            TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = ViewIds.tabContainer;
                FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    return new PagerTabsBinding((LinearLayout) view, viewPager2, tabLayout, frameLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
