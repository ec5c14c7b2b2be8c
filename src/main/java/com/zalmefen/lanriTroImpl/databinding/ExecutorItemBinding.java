/*
 * Binds an executor row: its root LinearLayout plus thirteen views, from the profile block and
 * avatar through the name, the review counts, the badges, the validation and insurance blocks, the
 * about text, and the contact and help buttons. bind resolves each view by id in a fixed order. It
 * either returns one binding holding every view or throws at the first id it cannot find, so a
 * caller never gets a binding with a null field. The fields are final and public, and the private
 * constructor sets each one once.
 */
package com.zalmefen.lanriTroImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.badges.BadgesView;
import com.zalmefen.designSystem.view.HelpButton;
import com.zalmefen.lanriTroImpl.R;

/**
 * View binding of an executor's row (item_executor).
 */
public final class ExecutorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout profileView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView fullNameView;

  @NonNull
  public final TextView positiveReviewsView;

  @NonNull
  public final TextView negativeReviewsView;

  @NonNull
  public final BadgesView badgesView;

  @NonNull
  public final LinearLayout validationContainer;

  @NonNull
  public final TextView validationTextView;

  @NonNull
  public final LinearLayout insuranceContainer;

  @NonNull
  public final TextView insuranceTextView;

  @NonNull
  public final TextView aboutView;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final HelpButton helpButton;

  /**
   * This constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ExecutorItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout profileView, @NonNull ImageView avatarView, @NonNull TextView fullNameView, @NonNull TextView positiveReviewsView, @NonNull TextView negativeReviewsView, @NonNull BadgesView badgesView, @NonNull LinearLayout validationContainer, @NonNull TextView validationTextView, @NonNull LinearLayout insuranceContainer, @NonNull TextView insuranceTextView, @NonNull TextView aboutView, @NonNull Button contactButton, @NonNull HelpButton helpButton) {
    this.rootView = rootView;
    this.profileView = profileView;
    this.avatarView = avatarView;
    this.fullNameView = fullNameView;
    this.positiveReviewsView = positiveReviewsView;
    this.negativeReviewsView = negativeReviewsView;
    this.badgesView = badgesView;
    this.validationContainer = validationContainer;
    this.validationTextView = validationTextView;
    this.insuranceContainer = insuranceContainer;
    this.insuranceTextView = insuranceTextView;
    this.aboutView = aboutView;
    this.contactButton = contactButton;
    this.helpButton = helpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExecutorItemBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the error path after the block names exactly the view
    // that was missing.
    int id;
    // Each break leaves this labeled block and skips the constructor call; only a lookup run that
    // passes every check reaches the return.
    missingId: {
      id = R.id.profileView;
      LinearLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.fullNameView;
      TextView fullNameView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameView == null) {
        break missingId;
      }
      id = R.id.positiveReviewsView;
      TextView positiveReviewsView = ViewBindings.findChildViewById(rootView, id);
      if (positiveReviewsView == null) {
        break missingId;
      }
      id = R.id.negativeReviewsView;
      TextView negativeReviewsView = ViewBindings.findChildViewById(rootView, id);
      if (negativeReviewsView == null) {
        break missingId;
      }
      id = R.id.badgesView;
      // The generic lookup returns the type of its target variable, so the assignment casts the
      // found view to BadgesView; a view of another class under this id throws ClassCastException.
      BadgesView badgesView = ViewBindings.findChildViewById(rootView, id);
      if (badgesView == null) {
        break missingId;
      }
      id = R.id.validationContainer;
      LinearLayout validationContainer = ViewBindings.findChildViewById(rootView, id);
      if (validationContainer == null) {
        break missingId;
      }
      id = R.id.validationTextView;
      TextView validationTextView = ViewBindings.findChildViewById(rootView, id);
      if (validationTextView == null) {
        break missingId;
      }
      id = R.id.insuranceContainer;
      LinearLayout insuranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContainer == null) {
        break missingId;
      }
      id = R.id.insuranceTextView;
      TextView insuranceTextView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTextView == null) {
        break missingId;
      }
      id = R.id.aboutView;
      TextView aboutView = ViewBindings.findChildViewById(rootView, id);
      if (aboutView == null) {
        break missingId;
      }
      id = R.id.contactButton;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }
      id = R.id.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }
      // The root is cast to LinearLayout without a check, so a layout whose root has another type
      // throws ClassCastException here.
      return new ExecutorItemBinding((LinearLayout) rootView, profileView, avatarView, fullNameView, positiveReviewsView, negativeReviewsView, badgesView, validationContainer, validationTextView, insuranceContainer, insuranceTextView, aboutView, contactButton, helpButton);
    }
    // If helpButton is the one missing, for example, the earlier lookups all succeeded and id is
    // R.id.helpButton, so the message ends in a name of the form package:id/helpButton.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and its callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
