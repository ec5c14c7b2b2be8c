/*
 * Binds a LinearLayout root to the one required androidx Toolbar below it. bind has no loop or
 * labeled block: a single lookup, a single null check and a single return.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.taskCardImpl.R;

/**
 * The offer packs' screen (layout fragment_buy_offers_pack): its toolbar above the page's frame.
 */
public final class FragmentIxlaRiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentIxlaRiaBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxlaRiaBinding bind(@NonNull View rootView) {
    // The variable's type makes this an androidx.appcompat Toolbar. A platform
    // android.widget.Toolbar is a different class and would throw ClassCastException here.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast after the toolbar is found. A root of another class fails at this point.
    return new FragmentIxlaRiaBinding((LinearLayout) rootView, toolbar);
  }
}
