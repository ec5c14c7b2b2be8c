/*
 * Binds a layout whose root is a LinearLayout and that holds one required Toolbar,
 * toolbarRechargeFragment. bind looks it up, throws NullPointerException naming its resource when
 * it is absent, and otherwise wraps both in a new instance.
 */
package com.zalmefen.rechargeImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.rechargeImpl.R;

public final class FragmentRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarRechargeFragment;

  private FragmentRechargeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbarRechargeFragment) {
    this.rootView = rootView;
    this.toolbarRechargeFragment = toolbarRechargeFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // The id is kept in a local so the same value serves both the lookup and the resource name in
    // the error message.
    int id = R.id.toolbarRechargeFragment;
    Toolbar toolbarRechargeFragment = ViewBindings.findChildViewById(rootView, id);
    if (toolbarRechargeFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only with a non-null toolbar; the cast requires the root to be a LinearLayout.
    return new FragmentRechargeBinding((LinearLayout) rootView, toolbarRechargeFragment);
  }
}
