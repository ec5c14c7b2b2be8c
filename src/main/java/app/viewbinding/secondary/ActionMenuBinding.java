/*
 * Binds an action menu layout whose FrameLayout root contains seventeen required child views: an
 * action button with bubble, a container, an animation view, four icons, and six labels
 * interleaved in lookup order with four dividers. bind resolves the ids from IdResources through
 * b_2.a in a fixed order and treats a null result as a missing view. Only when all seventeen are
 * found does it cast the root and build the binding. The first missing view stops the sequence
 * with a NullPointerException naming its resource, and the views after it are not looked up.
 */
package app.viewbinding.secondary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.draneZa.IdResources;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;

import k8.a_2;
import k8.b_2;

public final class ActionMenuBinding implements a_2 {
  private final FrameLayout rootView;

  public final MainButtonWithBubbleView actionButton;

  public final FrameLayout container;

  public final LottieAnimationView animation;

  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  public final ImageView icon4;

  public final TextView label1;

  public final View divider1;

  public final TextView label2;

  public final View divider2;

  public final TextView label3;

  public final View divider3;

  public final TextView label4;

  public final View divider4;

  public final TextView label5;

  public final TextView label6;

  /**
   * Private constructor. bind is the only shown path that creates an instance, and it passes only
   * views it has checked for null.
   */
  private ActionMenuBinding(FrameLayout rootView,
      MainButtonWithBubbleView actionButton, FrameLayout container,
      LottieAnimationView animation, ImageView icon1, ImageView icon2,
      ImageView icon3, ImageView icon4, TextView label1,
      View divider1, TextView label2, View divider2,
      TextView label3, View divider3, TextView label4,
      View divider4, TextView label5, TextView label6) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.animation = animation;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.label1 = label1;
    this.divider1 = divider1;
    this.label2 = label2;
    this.divider2 = divider2;
    this.label3 = label3;
    this.divider3 = divider3;
    this.label4 = label4;
    this.divider4 = divider4;
    this.label5 = label5;
    this.label6 = label6;
  }

  public static ActionMenuBinding bind(View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = IdResources.actionButton;
      MainButtonWithBubbleView actionButton = (MainButtonWithBubbleView) b_2.a(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdResources.container;
      FrameLayout container = (FrameLayout) b_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdResources.animation;
      LottieAnimationView animation = (LottieAnimationView) b_2.a(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The icons are looked up in order one to four, so with icon2 absent the message names icon2
      // even if icon3 and icon4 are missing too.
      id = IdResources.icon1;
      ImageView icon1 = (ImageView) b_2.a(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = IdResources.icon2;
      ImageView icon2 = (ImageView) b_2.a(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = IdResources.icon3;
      ImageView icon3 = (ImageView) b_2.a(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = IdResources.icon4;
      ImageView icon4 = (ImageView) b_2.a(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = IdResources.label1;
      TextView label1 = (TextView) b_2.a(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = IdResources.divider1;
      // The dividers are kept as plain View without a cast, so any view class under these ids
      // passes. Labels and icons are cast and fail with ClassCastException if the view has another
      // class.
      View divider1 = b_2.a(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = IdResources.label2;
      TextView label2 = (TextView) b_2.a(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = IdResources.divider2;
      View divider2 = b_2.a(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = IdResources.label3;
      TextView label3 = (TextView) b_2.a(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = IdResources.divider3;
      View divider3 = b_2.a(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = IdResources.label4;
      TextView label4 = (TextView) b_2.a(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = IdResources.divider4;
      View divider4 = b_2.a(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = IdResources.label5;
      TextView label5 = (TextView) b_2.a(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = IdResources.label6;
      TextView label6 = (TextView) b_2.a(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all seventeen lookups succeed, so a wrong
      // root type is found last.
      return new ActionMenuBinding((FrameLayout) rootView, actionButton, container, animation,
          icon1, icon2, icon3, icon4, label1, divider1, label2, divider2, label3, divider3, label4,
          divider4, label5, label6);
    }
    // If every view up to label4 is found but divider4 is not, id holds IdResources.divider4 and
    // label5 and label6 are never looked up. The message then ends with divider4's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
