/*
 * Binds a ConstraintLayout-rooted status layout with six required child views, including a nested
 * content layout, a list and an animation view. bind resolves each child through b_2.a in declared
 * order and treats a null result as a missing view. It either returns a binding with every field
 * set or throws a NullPointerException naming the first id not found, and the lookups after that
 * id never run.
 */
package app.viewbinding.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.refs.ScreenIds;

import com.airbnb.lottie.LottieAnimationView;

import k8.a_2;
import k8.b_2;

public final class LottieStatusBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final ImageView icon;

  public final TextView title;

  public final FrameLayout container;

  public final RecyclerView list;

  public final LottieAnimationView animation;

  private LottieStatusBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ImageView icon, TextView title,
      FrameLayout container, RecyclerView list,
      LottieAnimationView animation) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.title = title;
    this.container = container;
    this.list = list;
    this.animation = animation;
  }

  public static LottieStatusBinding bind(View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // The content lookup comes first, so a layout lacking every child is reported by the content
      // id.
      id = ScreenIds.content;
      ConstraintLayout contentLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ScreenIds.icon;
      ImageView icon = (ImageView) b_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ScreenIds.title;
      TextView title = (TextView) b_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ScreenIds.container;
      FrameLayout container = (FrameLayout) b_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ScreenIds.recyclerView;
      RecyclerView list = (RecyclerView) b_2.a(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ScreenIds.animation;
      // The cast to LottieAnimationView happens before the null check, so a view of another class
      // under this id throws ClassCastException rather than reaching the missing-id path; the same
      // holds for each cast above.
      LottieAnimationView animation = (LottieAnimationView) b_2.a(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws only after all
      // six children resolve.
      return new LottieStatusBinding((ConstraintLayout) rootView, contentLayout, icon, title,
          container, list, animation);
    }
    // getResourceName turns the failing id into a package:type/entry name for the message. It
    // throws Resources.NotFoundException itself for an id unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
