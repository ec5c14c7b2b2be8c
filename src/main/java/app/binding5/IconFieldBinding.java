/*
 * Binds a view whose root is a ScrollView to two FrameLayouts, an ImageView and a
 * FieldIconDisclosureView. bind fetches them by id through b_2.a in the order iconFrame,
 * iconImage, fieldDisclosure, bottomFrame. It returns a holder once all four are non-null and
 * otherwise throws a NullPointerException naming the first id that was null.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.zalmefen.designSystem.view.FieldIconDisclosureView;

import finishtask.ViewIds;
import k8.a_2;
import k8.b_2;

public final class IconFieldBinding implements a_2 {
  private final ScrollView root;

  public final FrameLayout frameFirst;

  public final ImageView imageView;

  public final FieldIconDisclosureView disclosureView;

  public final FrameLayout frameSecond;

  private IconFieldBinding(ScrollView root, FrameLayout frameFirst, ImageView imageView,
      FieldIconDisclosureView disclosureView, FrameLayout frameSecond) {
    this.root = root;
    this.frameFirst = frameFirst;
    this.imageView = imageView;
    this.disclosureView = disclosureView;
    this.frameSecond = frameSecond;
  }

  public static IconFieldBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.iconFrame;
      FrameLayout frameFirst = (FrameLayout) b_2.a(rootView, id);
      if (frameFirst == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView imageView = (ImageView) b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.fieldDisclosure;
      FieldIconDisclosureView disclosureView = (FieldIconDisclosureView) b_2.a(rootView, id);
      if (disclosureView == null) {
        break missingId;
      }

      id = ViewIds.bottomFrame;
      FrameLayout frameSecond = (FrameLayout) b_2.a(rootView, id);
      if (frameSecond == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings in this package, the passed view must be a
      // ScrollView here, or this cast throws ClassCastException after all four lookups have
      // succeeded.
      return new IconFieldBinding((ScrollView) rootView, frameFirst, imageView, disclosureView,
          frameSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
