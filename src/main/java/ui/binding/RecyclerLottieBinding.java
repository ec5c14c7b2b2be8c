/*
 * Collects the views of a FrameLayout root that holds a bottom container, a container around a
 * RecyclerView, the RecyclerView itself and a Lottie progress view. bind looks up each child
 * through b_2.a in that fixed order and casts it to its expected class. The first null result ends
 * the lookups and leads to a NullPointerException naming that ID. If all four are found, the root
 * is cast and the binding built.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.registration4.ViewIds;
import com.airbnb.lottie.LottieAnimationView;
import k8.a_2;
import k8.b_2;

public final class RecyclerLottieBinding implements a_2 {
  private final FrameLayout rootView;

  public final FrameLayout bottomContainer;

  public final FrameLayout containerRecyclerView;

  public final RecyclerView paymentsRecycler;

  public final LottieAnimationView progressView;

  private RecyclerLottieBinding(FrameLayout rootView,
      FrameLayout bottomContainer, FrameLayout containerRecyclerView,
      RecyclerView paymentsRecycler, LottieAnimationView progressView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.containerRecyclerView = containerRecyclerView;
    this.paymentsRecycler = paymentsRecycler;
    this.progressView = progressView;
  }

  /**
   * Each lookup overwrites id first, so the error path always reports the ID of the view that
   * failed.
   */
  public static RecyclerLottieBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.bottomContainer;
      FrameLayout bottomContainer = (FrameLayout) b_2.a(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The containerRecyclerView ID is also read by LargeFormBinding, where it must likewise be a
      // FrameLayout.
      id = ViewIds.containerRecyclerView;
      FrameLayout containerRecyclerView = (FrameLayout) b_2.a(rootView, id);
      if (containerRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.payments_recycler;
      RecyclerView paymentsRecycler = (RecyclerView) b_2.a(rootView, id);
      if (paymentsRecycler == null) {
        break missingId;
      }

      id = ViewIds.progressView;
      LottieAnimationView progressView = (LottieAnimationView) b_2.a(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast only after all four children were found, so a wrong root type shows up as
      // ClassCastException here.
      return new RecyclerLottieBinding((FrameLayout) rootView, bottomContainer, containerRecyclerView,
          paymentsRecycler, progressView);
    }
    // The numeric ID becomes its resource name; an ID unknown to the resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
