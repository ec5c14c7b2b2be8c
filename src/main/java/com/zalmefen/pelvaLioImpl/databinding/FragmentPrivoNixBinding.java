/*
 * Binds a list and a title button under one root view; bind throws naming the first missing id,
 * otherwise it returns both with the root that getRoot returns.
 */
package com.zalmefen.pelvaLioImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.pelvaLioImpl.R;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentPrivoNixBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button titleView;

  private FragmentPrivoNixBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView, @NonNull Button titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivoNixBinding bind(@NonNull View rootView) {
    // recyclerView comes first, so it is views[0] and the title is views[1].
    int[] ids = {R.id.recyclerView, R.id.titleView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A titleView that is not a Button, or a recyclerView that is not a RecyclerView, throws
    // ClassCastException here, after both lookups succeeded.
    return new FragmentPrivoNixBinding(rootView, (RecyclerView) views[0], (Button) views[1]);
  }
}
