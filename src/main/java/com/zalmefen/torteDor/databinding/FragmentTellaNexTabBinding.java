/*
 * Binds this screen's tab layout, holding its single TabLayout child and the LinearLayout root;
 * bind throws, naming torte_dor_tab_layout, when that child is missing.
 */
package com.zalmefen.torteDor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.zalmefen.R;

/**
 * Binding for fragment_tella_nex_tab: the views the fragment looks up.
 */
public final class FragmentTellaNexTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentTellaNexTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTellaNexTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the root's descendants but not the root itself, so a root that is the
      // TabLayout would not match.
      id = R.id.torte_dor_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;
      // Reached only after the lookup succeeded; a root that is not a LinearLayout fails this
      // cast.
      return new FragmentTellaNexTabBinding((LinearLayout) rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
