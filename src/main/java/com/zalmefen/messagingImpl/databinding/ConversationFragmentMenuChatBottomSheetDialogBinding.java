/*
 * Wraps the inflated chat menu root and finds its five required children beneath it: chevron,
 * pager, indicator, profile button and call button. It builds the binding only if all five are
 * found, and throws otherwise. The lookups run in the order of the layout's messaging_chat_menu_*
 * ids, so when several views are missing, the error reports the first in that order.
 */
package com.zalmefen.messagingImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmefen.designSystem.view.ViewPagerIndicatorView;
import com.zalmefen.messagingImpl.R;

/**
 * The chat menu sheet: the chevron, the task pages with their indicator, the profile and call buttons.
 */
public final class ConversationFragmentMenuChatBottomSheetDialogBinding implements ViewBinding {
  /**
   * getRoot returns this same LinearLayout; it is the view passed to bind, cast, and not one found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names differ from the layout ids: this one is found through
   * R.id.messaging_chat_menu_chevron, and the same holds for the four fields below. A search by id
   * will not turn up the field name.
   */
  @NonNull
  public final ImageView chevronView;

  /**
   * Only the ViewPager2 itself is exposed; its adapter and pages are not touched here.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPagerIndicatorView indicator;

  @NonNull
  public final Button profileButton;

  @NonNull
  public final Button callButton;

  private ConversationFragmentMenuChatBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chevronView, @NonNull ViewPager2 viewPager,
      @NonNull ViewPagerIndicatorView indicator, @NonNull Button profileButton,
      @NonNull Button callButton) {
    this.rootView = rootView;
    this.chevronView = chevronView;
    this.viewPager = viewPager;
    this.indicator = indicator;
    this.profileButton = profileButton;
    this.callButton = callButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentMenuChatBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing id, which the
    // code after the block turns into a resource name for the message.
    missingId: {
      id = R.id.messaging_chat_menu_chevron;
      ImageView chevronView = ViewBindings.findChildViewById(rootView, id);
      if (chevronView == null) {
        break missingId;
      }
      id = R.id.messaging_chat_menu_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.messaging_chat_menu_indicator;
      ViewPagerIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.messaging_chat_menu_profile;
      Button profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }
      id = R.id.messaging_chat_menu_call;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }
      // All five views were found by now. The root cast to LinearLayout throws ClassCastException
      // if the layout's root is another type.
      return new ConversationFragmentMenuChatBottomSheetDialogBinding((LinearLayout) rootView,
          chevronView, viewPager, indicator, profileButton, callButton);
    }
    // The local String may share the label's name because Java keeps labels in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
