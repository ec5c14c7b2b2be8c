/*
 * Binds the categories page layout. bind finds the toolbar and then the list under the root, and
 * returns a binding of both with the root cast to FrameLayout. The first id not found is named in
 * a NullPointerException.
 */
package com.zalmefen.zenreRiaSettingsImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Binding of the categories page (fragment_tasks_subscription_categories): the toolbar and the list.
 */
public final class FragmentTeldeRaCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView list;

  private FragmentTeldeRaCategoriesBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeldeRaCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is looked up first, so when both views are missing only its id is reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new FragmentTeldeRaCategoriesBinding((FrameLayout) rootView, toolbar, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
