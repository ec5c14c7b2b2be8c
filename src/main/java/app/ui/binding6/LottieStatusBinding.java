/*
 * Holds a LinearLayout root with a LottieAnimationView and five TextViews. bind() looks up the
 * action, detail, title, caption, animation and subtitle views through k8.b_2.a, in that order. It
 * stops at the first null with a NullPointerException naming that id. contentLayout is not looked
 * up: it is the root itself, the same object as the private rootView.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.resources.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieStatusBinding implements k8.a_2 {
  private final LinearLayout rootView;

  public final TextView actionText;

  public final LinearLayout contentLayout;

  public final LottieAnimationView animationView;

  public final TextView captionText;

  public final TextView detailText;

  public final TextView subtitleText;

  public final TextView titleText;

  private LottieStatusBinding(LinearLayout rootView, TextView actionText,
      LinearLayout contentLayout, LottieAnimationView animationView,
      TextView captionText, TextView detailText, TextView subtitleText,
      TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.captionText = captionText;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static LottieStatusBinding bind(View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.actionText;
      TextView actionText = (TextView) k8.b_2.a(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup; it comes after the action text check, so a
      // non-LinearLayout root throws ClassCastException only once the action text has been found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.detailText;
      TextView detailText = (TextView) k8.b_2.a(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) k8.b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = (TextView) k8.b_2.a(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.animationView;
      LottieAnimationView animationView = (LottieAnimationView) k8.b_2.a(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = (TextView) k8.b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The arguments follow the field order, and five of them are TextViews, so they must be
      // passed exactly in this order, since any swap among them would still compile.
      return new LottieStatusBinding((LinearLayout) rootView, actionText, contentLayout,
          animationView, captionText, detailText, subtitleText, titleText);
    }
    // With the first five lookups passing and the subtitle missing, id is ViewIds.subtitleText,
    // and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
