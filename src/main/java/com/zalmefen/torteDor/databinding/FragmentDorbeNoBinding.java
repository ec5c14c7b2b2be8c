/*
 * Binds a fragment view to its title TextView and ViewPager, both found by id below the root given
 * to bind. bind checks the title first, then the pager, and throws as soon as one is absent, so a
 * returned binding never holds a null field.
 */
package com.zalmefen.torteDor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.zalmefen.R;

/**
 * Binding for fragment_dorbe_no: the views the fragment looks up.
 */
public final class FragmentDorbeNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager pager;

  private FragmentDorbeNoBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.title = title;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorbeNoBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that failed, and getResourceName turns it into the name
    // used in the exception text.
    missingId: {
      id = R.id.torte_dor_trial_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.torte_dor_list_pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) break missingId;
      // The cast assumes the root is a LinearLayout; it runs only once both lookups succeeded.
      return new FragmentDorbeNoBinding((LinearLayout) rootView, title, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
