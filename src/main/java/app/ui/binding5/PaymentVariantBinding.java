/*
 * Holds typed references to nine required child views of a ConstraintLayout root, among them a
 * text field, a YouTube player view, a Lottie animation and several containers. bind looks each
 * one up in a fixed order and stops at the first that is missing, throwing with its resource name.
 * Only when all nine are found does it call the private constructor, which is the only way to
 * build an instance. The root stays private, while the children are public final fields.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.zalmefen.designSystem.view.TextFieldView;

import app.registrar.ViewIds;

public final class PaymentVariantBinding implements k8.a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextFieldView textField;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final YouTubePlayerView videoPlayer;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final FrameLayout placeholderContainer;

  @NonNull
  public final TextView subtitle;

  /**
   * Unlike contentLayout in the toolbar binding, this inner ConstraintLayout is looked up by ID
   * rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private PaymentVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextFieldView textField, @NonNull TextView titleText, @NonNull ImageView icon,
      @NonNull YouTubePlayerView videoPlayer, @NonNull FrameLayout videoContainer,
      @NonNull FrameLayout placeholderContainer, @NonNull TextView subtitle,
      @NonNull ConstraintLayout bodyLayout, @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.textField = textField;
    this.titleText = titleText;
    this.icon = icon;
    this.videoPlayer = videoPlayer;
    this.videoContainer = videoContainer;
    this.placeholderContainer = placeholderContainer;
    this.subtitle = subtitle;
    this.bodyLayout = bodyLayout;
    this.loadingAnimation = loadingAnimation;
  }

  /**
   * Находит обязательные представления; если какого-то нет, бросает исключение с именем его ресурса.
   */
  @NonNull
  public static PaymentVariantBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so when a break leaves the labelled block it still
    // holds the ID whose lookup returned null. For example, if textField and titleText are found
    // but icon is not, the message ends with the resource name of ViewIds.icon, and none of the
    // later six views is looked up.
    int id;
    missingId: {
      id = ViewIds.textField;
      TextFieldView textField = (TextFieldView) k8.b_2.a(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) k8.b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = (ImageView) k8.b_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.videoPlayer;
      YouTubePlayerView videoPlayer = (YouTubePlayerView) k8.b_2.a(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = ViewIds.videoContainer;
      FrameLayout videoContainer = (FrameLayout) k8.b_2.a(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = ViewIds.placeholderContainer;
      FrameLayout placeholderContainer = (FrameLayout) k8.b_2.a(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = (TextView) k8.b_2.a(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.bodyLayout;
      ConstraintLayout bodyLayout = (ConstraintLayout) k8.b_2.a(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewIds.loadingAnimation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) k8.b_2.a(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed. A root of the wrong type therefore
      // surfaces as ClassCastException, never as the missing-view message.
      return new PaymentVariantBinding((ConstraintLayout) rootView, textField, titleText, icon,
          videoPlayer, videoContainer, placeholderContainer, subtitle, bodyLayout, loadingAnimation);
    }
    // getResourceName returns the full package:type/entry name. It throws
    // Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
