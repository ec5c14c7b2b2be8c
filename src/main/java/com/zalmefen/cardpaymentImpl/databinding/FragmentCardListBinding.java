/*
 * Binds the card list layout's toolbar, list, message view and bottom container under a
 * FrameLayout root. bind runs the lookups inside a labeled block: a missing view breaks out of it
 * with id still set to that view's ID, and the code after the block throws a NullPointerException
 * naming it. Reaching the return inside the block means all four views were found.
 */
package com.zalmefen.cardpaymentImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.CloudMessageView;

/** The card list page's views (layout payments_card_list). */
public final class FragmentCardListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CloudMessageView messageView;

  @NonNull
  public final FrameLayout bottomContainer;

  private FragmentCardListBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView recyclerView, @NonNull CloudMessageView messageView,
      @NonNull FrameLayout bottomContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.messageView = messageView;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardListBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps to the first statement after the block; the return inside is the only
    // exit that skips the throw.
    missingId: {
      id = R.id.payments_card_list_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.payments_card_list_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.payments_card_list_message;
      CloudMessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      // The bottomContainer field is bound to the payments_card_list_progress ID, so field name
      // and layout ID differ.
      id = R.id.payments_card_list_progress;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      // The root is cast to FrameLayout only here, after every lookup passed.
      return new FragmentCardListBinding((FrameLayout) rootView, toolbar, recyclerView, messageView, bottomContainer);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
