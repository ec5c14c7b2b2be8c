/*
 * Binds a FrameLayout-rooted screen with two FrameLayouts, a LottieAnimationView and a
 * CentringToolbar, found with ViewBindings.findChildViewById in that order. firstFrame is taken
 * from the contentFrame id and secondFrame from the container id, so the field names do not match
 * the ids. bind either returns a binding with all four set or throws a NullPointerException naming
 * the first missing id. getRoot returns the root it was given.
 */
package app.viewbinding.secondary;

import android.view.View;
import android.widget.FrameLayout;

import app.draneZa.IdResources;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CentringToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout firstFrame;

  public final FrameLayout secondFrame;

  public final LottieAnimationView animation;

  public final CentringToolbar toolbar;

  private DualFrameBinding(FrameLayout rootView, FrameLayout firstFrame,
      FrameLayout secondFrame, LottieAnimationView animation,
      CentringToolbar toolbar) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.animation = animation;
    this.toolbar = toolbar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DualFrameBinding bind(View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = IdResources.contentFrame;
      FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = IdResources.container;
      FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = IdResources.animation;
      // Casts to LottieAnimationView before the null check, so a view of another class under the
      // animation id throws ClassCastException.
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = IdResources.toolbar;
      CentringToolbar toolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DualFrameBinding((FrameLayout) rootView, firstFrame, secondFrame, animation,
          toolbar);
    }
    // If both frames resolve but the animation does not, id is IdResources.animation here and the
    // toolbar was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
