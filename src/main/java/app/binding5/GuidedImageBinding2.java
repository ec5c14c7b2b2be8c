/*
 * Binds a ConstraintLayout-rooted view to a Guideline, two ImageViews and a TextView, each fetched
 * by id through b_2.a and cast to its type. bind checks them in the order guideline, topImage,
 * bottomImage, headerText and stops at the first null, throwing a NullPointerException with that
 * id's resource name. Only a full set produces a holder.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import finishtask.ViewIds;
import k8.a_2;
import k8.b_2;

public final class GuidedImageBinding2 implements a_2 {
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout layout helper that is looked up and stored like any other child, so it must
   * also be present in the layout or bind fails.
   */
  public final Guideline guideline;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final TextView labelText;

  private GuidedImageBinding2(ConstraintLayout root, Guideline guideline, ImageView imageFirst,
      ImageView imageSecond, TextView labelText) {
    this.root = root;
    this.guideline = guideline;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.labelText = labelText;
  }

  public static GuidedImageBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.guideline;
      Guideline guideline = (Guideline) b_2.a(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.topImage;
      ImageView imageFirst = (ImageView) b_2.a(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = ViewIds.bottomImage;
      ImageView imageSecond = (ImageView) b_2.a(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      TextView labelText = (TextView) b_2.a(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new GuidedImageBinding2((ConstraintLayout) rootView, guideline, imageFirst, imageSecond,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
