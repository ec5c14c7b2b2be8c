/*
 * Wraps a bottom-sheet view tree and keeps direct references to its close image, item RecyclerView
 * and ad frame, so callers read fields instead of repeating lookups. The static bind method is the
 * only way to build an instance: it finds each child by id in a fixed order and either returns a
 * complete binding or throws. getRoot returns the same view that was passed to bind.
 */
package com.zalmefen.torteDor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Binding for fragment_cluster_details_bottom_sheet: the views the fragment looks up.
 */
public final class FragmentClusterDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final FrameLayout adBanner;

  private FragmentClusterDetailsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull RecyclerView itemsList, @NonNull FrameLayout adBanner) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.itemsList = itemsList;
    this.adBanner = adBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClusterDetailsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path. id always holds the id
    // last tried, so the message names the first view not found; for example, a missing list
    // yields torte_dor_cluster_list.
    missingId: {
      id = R.id.torte_dor_cluster_close;
      // findChildViewById searches the root's descendants but skips the root itself.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) break missingId;
      id = R.id.torte_dor_cluster_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) break missingId;
      id = R.id.torte_dor_cluster_ad;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) break missingId;
      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with a
      // ClassCastException, after all three children were found.
      return new FragmentClusterDetailsBottomSheetBinding((LinearLayout) rootView, closeButton, itemsList, adBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
