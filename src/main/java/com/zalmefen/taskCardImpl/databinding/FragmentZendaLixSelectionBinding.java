/*
 * Binds the pack selection page: bind looks up the content layout, the tabs, the pager, the title
 * and the container frame below an inflated root and stores them with the root. The first id not
 * found ends binding with a NullPointerException that carries the id's resource name.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.zalmefen.taskCardImpl.R;

/**
 * The offer packs' selection page (layout fragment_offers_pack_selection): the packs' tabs and
 * pages with the pay button, and the progress frame over them.
 */
public final class FragmentZendaLixSelectionBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so the layout's root must be a FrameLayout, or bind throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout containerFrame;

  private FragmentZendaLixSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager,
      @NonNull TextView titleText, @NonNull FrameLayout containerFrame) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.titleText = titleText;
    this.containerFrame = containerFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZendaLixSelectionBinding bind(@NonNull View rootView) {
    // The index of each id here decides its cast below: 0 LinearLayout, 1 TabLayout, 2 ViewPager2,
    // 3 TextView, 4 FrameLayout.
    int[] ids = {R.id.contentLayout, R.id.tabLayout, R.id.pager, R.id.titleText, R.id.containerFrame};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // A null here means the id is absent below the root; the loop stops at once, so later ids
      // are not looked up.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentZendaLixSelectionBinding((FrameLayout) rootView, (LinearLayout) views[0],
        (TabLayout) views[1], (ViewPager2) views[2], (TextView) views[3], (FrameLayout) views[4]);
  }
}
