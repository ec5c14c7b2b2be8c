/*
 * Binds a LinearLayout root with a FrameLayout container, a divider View, a title TextView, a
 * content LinearLayout, a payment block and a RecyclerView list. bind checks them in that order
 * inside a labeled block; the first null breaks out and leads to a NullPointerException carrying
 * that id's resource name. The payment block view is handed to ConstraintImageTextBinding.bind,
 * and only the resulting nested binding is stored. The root is cast to LinearLayout after all
 * lookups pass.
 */
package app.taskcard.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.registrar.RegionIds;
import binding.ConstraintImageTextBinding;

public final class PaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from RegionIds.paymentContainerId.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Filled from RegionIds.headerId, the same id that OffersListBinding binds to its header field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintImageTextBinding paymentBlock;

  @NonNull
  public final RecyclerView list;

  private PaymentDetailsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull View divider, @NonNull TextView title, @NonNull LinearLayout content,
      @NonNull ConstraintImageTextBinding paymentBlock, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.title = title;
    this.content = content;
    this.paymentBlock = paymentBlock;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = RegionIds.paymentContainerId;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = RegionIds.headerId;
      // The divider field takes the view under headerId, kept as a plain View so any view class
      // fits.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = RegionIds.titleId;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = RegionIds.contentId;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = RegionIds.paymentBlockId;
      View paymentBlock = ViewBindings.findChildViewById(rootView, id);
      if (paymentBlock == null) {
        break missingId;
      }
      // Runs before the list lookup, so the nested bind is called even if list is missing, and
      // exceptions from it leave bind uncaught.
      ConstraintImageTextBinding binding_paymentBlock = ConstraintImageTextBinding.bind(paymentBlock);

      id = RegionIds.listId;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new PaymentDetailsBinding((LinearLayout) rootView, container, divider, title, content,
          binding_paymentBlock, list);
    }
    // Example: with every view found except the list, id equals RegionIds.listId and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
