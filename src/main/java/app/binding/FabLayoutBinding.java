/*
 * Binds a ConstraintLayout-rooted layout with two floating action buttons, two FrameLayouts and a
 * Lottie animation view into typed fields. bind resolves the five children by id in a fixed order
 * and then casts the root. A null lookup aborts to a NullPointerException that names the missing
 * id, so a returned binding always has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resourceids.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FloatingActionButton primaryFab;

  @NonNull
  public final FrameLayout secondaryFrame;

  @NonNull
  public final FloatingActionButton secondaryFab;

  @NonNull
  public final LottieAnimationView animation;

  private FabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull FloatingActionButton primaryFab, @NonNull FrameLayout secondaryFrame,
      @NonNull FloatingActionButton secondaryFab, @NonNull LottieAnimationView animation) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.primaryFab = primaryFab;
    this.secondaryFrame = secondaryFrame;
    this.secondaryFab = secondaryFab;
    this.animation = animation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fields and ids are not named alike: contentFrame comes from fabContainer, secondaryFrame from
   * bottomFrame and animation from secondaryAnimation. Match views by id when editing the layout.
   */
  @NonNull
  public static FabLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.fabContainer;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.primaryFab;
      FloatingActionButton primaryFab = ViewBindings.findChildViewById(rootView, id);
      if (primaryFab == null) {
        break missingId;
      }

      id = ViewIds.bottomFrame;
      FrameLayout secondaryFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFrame == null) {
        break missingId;
      }

      id = ViewIds.secondaryFab;
      FloatingActionButton secondaryFab = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFab == null) {
        break missingId;
      }

      id = ViewIds.secondaryAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new FabLayoutBinding((ConstraintLayout) rootView, contentFrame, primaryFab,
          secondaryFrame, secondaryFab, animation);
    }
    // getResourceName turns the stored id into a readable name. An id absent from these resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
