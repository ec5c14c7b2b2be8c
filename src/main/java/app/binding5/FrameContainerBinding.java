/*
 * Turns a ConstraintLayout-rooted view into a holder for three FrameLayouts and one TextView,
 * looking up each one by id through b_2.a in a fixed order. The holder is built only when every
 * lookup returns non-null. The first null result ends the labeled block, and bind then throws a
 * NullPointerException naming that id's resource.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import finishtask.ViewIds;
import k8.a_2;
import k8.b_2;

public final class FrameContainerBinding implements a_2 {
  private final ConstraintLayout root;

  public final FrameLayout frameFirst;

  public final FrameLayout frameSecond;

  public final TextView textLabel;

  public final FrameLayout frameThird;

  private FrameContainerBinding(ConstraintLayout root, FrameLayout frameFirst,
      FrameLayout frameSecond, TextView textLabel, FrameLayout frameThird) {
    this.root = root;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.textLabel = textLabel;
    this.frameThird = frameThird;
  }

  public static FrameContainerBinding bind(View rootView) {
    int id;
    // The label lets each failed check jump straight to the error path below. id keeps the value
    // set just before the failing lookup, such as endFrame when only the last view is absent.
    missingId: {
      id = ViewIds.startFrame;
      FrameLayout frameFirst = (FrameLayout) b_2.a(rootView, id);
      if (frameFirst == null) {
        break missingId;
      }

      id = ViewIds.middleFrame;
      FrameLayout frameSecond = (FrameLayout) b_2.a(rootView, id);
      if (frameSecond == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView textLabel = (TextView) b_2.a(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = ViewIds.endFrame;
      FrameLayout frameThird = (FrameLayout) b_2.a(rootView, id);
      if (frameThird == null) {
        break missingId;
      }

      return new FrameContainerBinding((ConstraintLayout) rootView, frameFirst, frameSecond,
          textLabel, frameThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
