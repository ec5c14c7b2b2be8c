/*
 * Gives typed fields for seven children of a fragment layout whose root is a FrameLayout: two
 * FrameLayouts, two TextViews, a ConstraintLayout, a RecyclerView and a CloudMessageView. bind
 * resolves the add_offer_templates ids one after another beneath the root and builds the binding
 * only when all seven resolve. Any miss throws a NullPointerException naming that id.
 */
package com.zalmefen.addOfferImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.CloudMessageView;

public final class FragmentDrareRiaListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the FrameLayout found under the id add_offer_templates_back.
   */
  @NonNull
  public final FrameLayout leftFrame;

  /**
   * Holds the TextView with id add_offer_templates_create, and subtitleText below holds the one
   * with id add_offer_templates_empty; the pairing of fields to ids is the one set in bind.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The RecyclerView with id add_offer_templates_list; this binding only finds it and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A CloudMessageView from the program's design system, looked up like any other child; if the id
   * resolves to a view of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CloudMessageView messageView;

  @NonNull
  public final FrameLayout bottomFrame;

  private FragmentDrareRiaListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout leftFrame, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull CloudMessageView messageView, @NonNull FrameLayout bottomFrame) {
    this.rootView = rootView;
    this.leftFrame = leftFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.messageView = messageView;
    this.bottomFrame = bottomFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrareRiaListBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so a layout lacking both add_offer_templates_list and
    // add_offer_templates_bottom fails on the list id, the fifth of seven.
    int id;
    missingId: {
      id = R.id.add_offer_templates_back;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.add_offer_templates_create;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.add_offer_templates_empty;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.add_offer_templates_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.add_offer_templates_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.add_offer_templates_message;
      CloudMessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.add_offer_templates_bottom;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      return new FragmentDrareRiaListBinding((FrameLayout) rootView, leftFrame, titleText, subtitleText, contentLayout, recyclerView, messageView, bottomFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
