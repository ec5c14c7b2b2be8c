/*
 * Binds a ConstraintLayout-rooted screen that holds a LottieAnimationView with frame, linear and
 * text views around it: bind resolves seven required children by resource ID, one after another,
 * and either returns an instance holding all of them or throws NullPointerException naming the
 * first ID without a view.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import bindingsupport.Binding;
import bindingsupport.BindingViews;

import finishtask.R;

public final class LottieLayoutBinding implements Binding {
  private final ConstraintLayout rootView;

  public final FrameLayout container;

  public final LottieAnimationView animation;

  public final FrameLayout emptyContainer;

  public final TextView label;

  public final LinearLayout actions;

  public final TextView hint;

  public final FrameLayout footer;

  private LottieLayoutBinding(ConstraintLayout rootView, FrameLayout container,
      LottieAnimationView animation, FrameLayout emptyContainer,
      TextView label, LinearLayout actions, TextView hint,
      FrameLayout footer) {
    this.rootView = rootView;
    this.container = container;
    this.animation = animation;
    this.emptyContainer = emptyContainer;
    this.label = label;
    this.actions = actions;
    this.hint = hint;
    this.footer = footer;
  }

  public static LottieLayoutBinding bind(View rootView) {
    int id;
    // On any null lookup, control breaks out of this block to the throw; assigning id before each
    // lookup is what lets the message name the right one.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) BindingViews.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.animation;
      // The result is cast to LottieAnimationView, so a view of another class under R.id.animation
      // throws ClassCastException here instead of being reported as missing.
      LottieAnimationView animation = (LottieAnimationView) BindingViews.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // emptyContainer is read from R.id.content.
      id = R.id.content;
      FrameLayout emptyContainer = (FrameLayout) BindingViews.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) BindingViews.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayout actions = (LinearLayout) BindingViews.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = (TextView) BindingViews.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = (FrameLayout) BindingViews.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // All seven children are non-null at this point; the root cast to ConstraintLayout is the
      // last step that can fail.
      return new LottieLayoutBinding((ConstraintLayout) rootView, container, animation,
          emptyContainer, label, actions, hint, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
