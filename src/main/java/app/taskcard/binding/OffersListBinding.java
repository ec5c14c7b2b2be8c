/*
 * Binds a LinearLayout root with a header View, a title TextView, a content LinearLayout, a
 * payment block and a RecyclerView list. bind looks each one up in order and breaks out of the
 * labeled block at the first null, which leads to a NullPointerException naming that id. The
 * payment block is found as a plain View and then wrapped by ConstraintImageTextBinding.bind, so
 * the field holds that nested binding rather than the view.
 */
package app.taskcard.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.registrar.RegionIds;
import binding.ConstraintImageTextBinding;

public final class OffersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View header;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout content;

  /**
   * Nested binding built from the view under RegionIds.paymentBlockId; the raw view itself is not
   * stored in a field.
   */
  @NonNull
  public final ConstraintImageTextBinding paymentBlock;

  @NonNull
  public final RecyclerView list;

  private OffersListBinding(@NonNull LinearLayout rootView, @NonNull View header,
      @NonNull TextView title, @NonNull LinearLayout content,
      @NonNull ConstraintImageTextBinding paymentBlock, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.header = header;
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
  public static OffersListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = RegionIds.headerId;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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
      // The nested bind runs before the list lookup, so it is called even when list later turns
      // out missing, and anything it throws propagates out of bind unchanged.
      ConstraintImageTextBinding binding_paymentBlock = ConstraintImageTextBinding.bind(paymentBlock);

      id = RegionIds.listId;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new OffersListBinding((LinearLayout) rootView, header, title, content,
          binding_paymentBlock, list);
    }
    // For example, a null list after the payment block has bound leaves id at RegionIds.listId,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
