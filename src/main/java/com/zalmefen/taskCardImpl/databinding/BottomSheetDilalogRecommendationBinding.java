/*
 * Binds a layout holding an ImageView and a RecyclerView under a LinearLayout root. Unlike the
 * other bindings, bind takes its ids from ViewIds rather than the module's R class, so the layout
 * must use those ids. Lookups run image first, then list, and the first missing one is reported.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.features2.ViewIds;

public final class BottomSheetDilalogRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetDilalogRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDilalogRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // If imageView is missing, id stays ViewIds.imageView at the break and recyclerView is never
    // looked up.
    missingId: {
      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout.
      return new BottomSheetDilalogRecommendationBinding((LinearLayout) rootView, imageView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
