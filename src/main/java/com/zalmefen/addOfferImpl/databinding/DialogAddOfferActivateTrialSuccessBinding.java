/*
 * Wraps an inflated dialog layout whose root is a LinearLayout, keeping typed references to its
 * message TextView and close Button. bind looks for both children below the given root and builds
 * the binding only if both are found; getRoot then returns that same root.
 */
package com.zalmefen.addOfferImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

public final class DialogAddOfferActivateTrialSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button closeButton;

  private DialogAddOfferActivateTrialSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddOfferActivateTrialSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. The message
    // TextView is looked up before the close Button, so if both are absent the message id is the
    // one reported.
    missingId: {
      id = R.id.add_offer_trial_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.add_offer_trial_close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new DialogAddOfferActivateTrialSuccessBinding((LinearLayout) rootView, messageText, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
