/*
 * Binds the video player layout. bind looks up the player view and then the loading animation
 * under the given root. If both are found, it returns a binding that holds them with the root cast
 * to FrameLayout. If either is missing, it leaves the labelled block and throws a
 * NullPointerException that names the resource of the missing id.
 */
package com.zalmefen.videoPlayerImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.videoPlayerImpl.R;

/**
 * View binding of the video player's layout (fragment_video_player): the player and its loading
 * animation.
 */
public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LottieAnimationView lottieView;

  private FragmentVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first view that was
    // not found.
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }
      // The root must be a FrameLayout; any other type fails this cast with a ClassCastException.
      return new FragmentVideoPlayerBinding((FrameLayout) rootView, playerView, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
