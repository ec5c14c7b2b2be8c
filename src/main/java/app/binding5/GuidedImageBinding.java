/*
 * Binds a ConstraintLayout-rooted layout holding a Guideline, two image views and a text view:
 * bind looks up each by ID in the order the fields are declared and builds the instance only when
 * all four exist, otherwise it throws naming the first missing ID.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import bindingsupport.Binding;
import bindingsupport.BindingViews;

import finishtask.R;

public final class GuidedImageBinding implements Binding {
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final ImageView startIcon;

  public final ImageView endIcon;

  public final TextView message;

  private GuidedImageBinding(ConstraintLayout rootView, Guideline guideline,
      ImageView startIcon, ImageView endIcon, TextView message) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.message = message;
  }

  public static GuidedImageBinding bind(View rootView) {
    int id;
    missingId: {
      // The Guideline is required just like the views; if it is absent, none of the lookups after
      // it run.
      id = R.id.guideline;
      Guideline guideline = (Guideline) BindingViews.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = (ImageView) BindingViews.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = (ImageView) BindingViews.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // The message field is filled from R.id.value.
      id = R.id.value;
      TextView message = (TextView) BindingViews.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens last, so a wrong root type surfaces as
      // ClassCastException only after every child was found.
      return new GuidedImageBinding((ConstraintLayout) rootView, guideline, startIcon, endIcon,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
