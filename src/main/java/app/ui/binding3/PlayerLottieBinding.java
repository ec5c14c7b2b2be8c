/*
 * View binding for a FrameLayout root holding a PlayerView and a LottieAnimationView. bind looks
 * up each child by id through k8.b_2.a. If either lookup returns null, it fails with that view's
 * resource name.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;

import app.registry.extra.PlayerLottieIds;

public final class PlayerLottieBinding implements k8.a_2 {
  private final FrameLayout root;

  public final PlayerView playerView;

  public final LottieAnimationView lottieView;

  private PlayerLottieBinding(FrameLayout root, PlayerView playerView,
      LottieAnimationView lottieView) {
    this.root = root;
    this.playerView = playerView;
    this.lottieView = lottieView;
  }

  // Root view of the bound layout.
  public FrameLayout b() {
    return root;
  }

  public static PlayerLottieBinding bind(View rootView) {
    // Holds the id of the lookup tried last, so after a break the message names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block to the error path; the method returns only when
    // both views are found.
    missingId: {
      id = PlayerLottieIds.playerView;
      PlayerView playerView = (PlayerView) k8.b_2.a(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = PlayerLottieIds.lottieView;
      LottieAnimationView lottieView = (LottieAnimationView) k8.b_2.a(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new PlayerLottieBinding((FrameLayout) rootView, playerView, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
