/*
 * Binds a layout whose root is a NestedScrollView to a container and three offer views: one for no
 * offer, one selected and one unselected. bind passes the root and each ID to b_2.a in order,
 * stops at the first null result and throws a NullPointerException naming that resource. The root
 * also serves as the scrollView field, so rootView and scrollView hold the same object.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import app.features2.ViewIds;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.view.NoOfferView;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.view.SelectedOfferView;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.view.UnselectedOfferView;
import k8.a_2;
import k8.b_2;

public final class OfferListBinding implements a_2 {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NoOfferView noOfferView;

  /**
   * Not looked up by ID; this field is set from the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SelectedOfferView selectedOfferView;

  @NonNull
  public final UnselectedOfferView unselectedOfferView;

  private OfferListBinding(@NonNull final NestedScrollView rootView,
      @NonNull final FrameLayout container, @NonNull final NoOfferView noOfferView,
      @NonNull final NestedScrollView scrollView,
      @NonNull final SelectedOfferView selectedOfferView,
      @NonNull final UnselectedOfferView unselectedOfferView) {
    this.rootView = rootView;
    this.container = container;
    this.noOfferView = noOfferView;
    this.scrollView = scrollView;
    this.selectedOfferView = selectedOfferView;
    this.unselectedOfferView = unselectedOfferView;
  }

  @NonNull
  public static OfferListBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ViewIds.container;
      final FrameLayout container = b_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.noOfferView;
      final NoOfferView noOfferView = b_2.a(rootView, id);
      if (noOfferView == null) {
        break missingId;
      }

      // The root is cast before the last two lookups, so a root that is not a NestedScrollView
      // fails with ClassCastException before the selected and unselected views are checked.
      final NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.selectedOfferView;
      final SelectedOfferView selectedOfferView = b_2.a(rootView, id);
      if (selectedOfferView == null) {
        break missingId;
      }

      id = ViewIds.unselectedOfferView;
      final UnselectedOfferView unselectedOfferView = b_2.a(rootView, id);
      if (unselectedOfferView == null) {
        break missingId;
      }

      // This cast repeats the one already made for scrollView, on the same object.
      return new OfferListBinding((NestedScrollView) rootView, container, noOfferView, scrollView, selectedOfferView, unselectedOfferView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
