/*
 * Binds the executor's offers page: bind finds the scroll view and the three offer views and
 * passes them with the root to the constructor. Unlike the other bindings here, each id may also
 * match the root itself, so the layout can have one of these views as its root. A view found under
 * neither rule ends binding with a NullPointerException naming its id.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.taskCardImpl.R;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.view.NoOfferView;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.view.SelectedOfferView;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.view.UnselectedOfferView;

/**
 * The executor's offers page (layout task_card_pages_offers_for_executor): the scroll view with the
 * three offer blocks, of which the page shows one.
 */
public final class FragmentTaskOffersForExecutorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NoOfferView noOfferView;

  @NonNull
  public final UnselectedOfferView unselectedOfferView;

  @NonNull
  public final SelectedOfferView selectedOfferView;

  private FragmentTaskOffersForExecutorBinding(@NonNull View rootView, @NonNull NestedScrollView scrollView,
      @NonNull NoOfferView noOfferView, @NonNull UnselectedOfferView unselectedOfferView,
      @NonNull SelectedOfferView selectedOfferView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.noOfferView = noOfferView;
    this.unselectedOfferView = unselectedOfferView;
    this.selectedOfferView = selectedOfferView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskOffersForExecutorBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.task_card_pages_offers_scroll, R.id.task_card_pages_no_offer_view,
        R.id.task_card_pages_unselected_offer_view, R.id.task_card_pages_selected_offer_view};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // findChildViewById looks only below the root, so this check lets the root stand in for a
      // view; for example, a root whose id is task_card_pages_offers_scroll fills views[0] with
      // the root.
      if (views[i] == null && rootView.getId() == ids[i]) {
        views[i] = rootView;
      }
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast follows the id order above; the root is passed uncast, since it may be any view,
    // including the scroll view itself.
    return new FragmentTaskOffersForExecutorBinding(rootView, (NestedScrollView) views[0],
        (NoOfferView) views[1], (UnselectedOfferView) views[2], (SelectedOfferView) views[3]);
  }
}
