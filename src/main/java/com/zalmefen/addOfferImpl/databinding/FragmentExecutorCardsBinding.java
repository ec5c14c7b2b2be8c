/*
 * Binds the executor-cards layout. bind() finds the frame add_offer_cards_back_frame and the
 * RecyclerView add_offer_cards_list under a LinearLayout root, and getRoot() returns that root.
 */
package com.zalmefen.addOfferImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

public final class FragmentExecutorCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final RecyclerView itemList;

  private FragmentExecutorCardsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameOne, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.frameOne = frameOne;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExecutorCardsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. The back frame
    // is checked before the list, so if both are absent the NullPointerException names only the
    // back frame.
    missingId: {
      id = R.id.add_offer_cards_back_frame;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.add_offer_cards_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentExecutorCardsBinding((LinearLayout) rootView, frameOne, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
