/*
 * Binds one RecyclerView, itemList, which may be either the root view itself or one of its
 * descendants.
 */
package com.zalmefen.finishTaskImpl.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.finishTaskImpl.R;

public final class FragmentSelroLioLorbeRexBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView itemList;

  private FragmentSelroLioLorbeRexBinding(@NonNull View rootView, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelroLioLorbeRexBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.itemList};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // the layout's root is the list itself
      views[i] = rootView.getId() == ids[i] ? rootView : ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // When the root matched, rootView and itemList are the same object, and the cast succeeds only
    // because that root is a RecyclerView.
    return new FragmentSelroLioLorbeRexBinding(rootView, (RecyclerView) views[0]);
  }
}
