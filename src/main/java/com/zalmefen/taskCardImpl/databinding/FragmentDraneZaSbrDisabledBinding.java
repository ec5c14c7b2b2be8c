/*
 * Finds six children below a FrameLayout root: footerText, priceText, progressContainer, dateText,
 * subtitleText and titleText, in that order. Each lookup stores its id before searching. A null
 * breaks out of the labeled block to one throw that reports the last stored id. A successful pass
 * hands all six, plus the cast root, to the private constructor, whose final fields then stay
 * fixed.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.taskCardImpl.R;

/** Binding of fragment_choose_executor_sbr_disabled, the warning before choosing an executor without a safe deal. */
public final class FragmentDraneZaSbrDisabledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments come in bind's lookup order. Five of them are TextViews, so swapping two of them
   * would still compile and would attach the wrong view to a field.
   */
  private FragmentDraneZaSbrDisabledBinding(@NonNull FrameLayout rootView, @NonNull TextView footerText, @NonNull TextView priceText, @NonNull FrameLayout progressContainer, @NonNull TextView dateText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.priceText = priceText;
    this.progressContainer = progressContainer;
    this.dateText = dateText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraneZaSbrDisabledBinding bind(@NonNull View rootView) {
    // id is declared outside the block because the throw that follows must read it after the
    // break.
    int id;
    missingId: {
      // footerText is tried first. Its name is reported whenever it is absent, regardless of what
      // else is missing.
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.progressContainer;
      // progressContainer is the one child cast to FrameLayout. A view of another class under that
      // id throws ClassCastException at this assignment.
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // This is the last lookup. If only titleText is absent, five lookups succeed, id holds
      // R.id.titleText when the break fires, and the message names it.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root is cast here, after all six children were found. A root that is not a FrameLayout
      // throws ClassCastException at this point.
      return new FragmentDraneZaSbrDisabledBinding((FrameLayout) rootView, footerText, priceText, progressContainer, dateText, subtitleText, titleText);
    }
    // This is reached only by a break, never after the return, so id always names a child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
