/*
 * Binds the suggestion search screen under a FrameLayout root: toolbar, search input, avatar and
 * title, a SoltaZoContentView, tabs with their view pager, and an inner frame. bind finds the
 * eight children in that order and builds the binding only when all are present. Otherwise it
 * throws with the resource name of the first one missing.
 */
package com.zalmefen.createTaskImpl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.zalmefen.R;
import com.zalmefen.createTaskImpl.suggests.android.content.SoltaZoContentView;

/**
 * Typed references for fragment_task_suggest: the search bar, the suggestion list, the pages and
 * the progress overlay.
 */
public final class FragmentSoltaZoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Toolbar toolbar;

  public final EditText searchInput;

  public final ImageView avatarImage;

  public final TextView titleView;

  /**
   * A custom view type; the id must resolve to a SoltaZoContentView, because the lookup's result
   * is assigned to this type.
   */
  public final SoltaZoContentView suggestContent;

  public final TabLayout tabLayout;

  public final ViewPager pager;

  /**
   * An inner FrameLayout, separate from rootView, found by the frameLayout id.
   */
  public final FrameLayout frameLayout;

  private FragmentSoltaZoBinding(FrameLayout rootView, Toolbar toolbar, EditText searchInput,
      ImageView avatarImage, TextView titleView, SoltaZoContentView suggestContent,
      TabLayout tabLayout, ViewPager pager, FrameLayout frameLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.avatarImage = avatarImage;
    this.titleView = titleView;
    this.suggestContent = suggestContent;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.frameLayout = frameLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if the toolbar, search input and avatar are found but the title is not, id stays at
   * R.id.titleView and the exception names that resource. The views after it are never looked up.
   */
  public static FragmentSoltaZoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.suggestContent;
      SoltaZoContentView suggestContent = ViewBindings.findChildViewById(rootView, id);
      if (suggestContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root itself is not looked up; it is the bind argument cast to FrameLayout.
      return new FragmentSoltaZoBinding((FrameLayout) rootView, toolbar, searchInput, avatarImage,
          titleView, suggestContent, tabLayout, pager, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
