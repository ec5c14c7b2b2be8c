/*
 * Binds the disabled-account screen's inflated view tree to typed fields. bind looks up five
 * required children by resource id under a given root. It either returns a binding that holds
 * them, with the root as a FrameLayout, or throws with the name of the first id it could not find.
 * The private constructor sets the fields once and they are never reassigned, so a binding
 * reflects the views present when bind ran.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.layouts.ViewIds;

public final class FragmentDisabledAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private FragmentDisabledAccountBinding(@NonNull FrameLayout rootView, @NonNull TextView firstText,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.container = container;
    this.icon = icon;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisabledAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break the variable holds the id of the
    // view that was missing. Lookups run in field order and stop at the first null.
    missingId: {
      id = ViewIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout, even when
      // all five children were found.
      return new FragmentDisabledAccountBinding((FrameLayout) rootView, firstText, container, icon,
          secondText, thirdText);
    }
    // Reached only through a break; the id is turned into its resource name so the message names
    // the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
