/*
 * Binds a FrameLayout-rooted screen into typed fields: a no-internet error view, an error image
 * and title, two LinearLayout containers, a progress frame, a RecyclerView and a
 * SwipeRefreshLayout. bind resolves the eight children in a fixed order and returns a binding only
 * when every one was found. The first absent id is reported in a NullPointerException. The binding
 * only holds references and changes no view state itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resourceids.ViewIds;

import com.zalmefen.designSystem.view.NoInternetErrorView;

public final class NoInternetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoInternetErrorView noInternetView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private NoInternetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull NoInternetErrorView noInternetView, @NonNull ImageView errorImage,
      @NonNull TextView errorTitle, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout buttonContainer, @NonNull FrameLayout progressFrame,
      @NonNull RecyclerView itemsRecycler, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noInternetView = noInternetView;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.contentContainer = contentContainer;
    this.buttonContainer = buttonContainer;
    this.progressFrame = progressFrame;
    this.itemsRecycler = itemsRecycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * bind needs the root to be a ViewGroup containing all eight ids. An id variable shared across
   * the steps lets the single throw after the block name whichever lookup failed.
   */
  @NonNull
  public static NoInternetLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.noInternetView;
      NoInternetErrorView noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = ViewIds.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = ViewIds.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // The progressView id is read here as a FrameLayout, while the task bubble binding reads the
      // same id as a LottieAnimationView. The type comes from whichever layout was inflated, and a
      // mismatch throws ClassCastException at this assignment.
      id = ViewIds.progressView;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      // recyclerView and refreshLayout are looked up last, so a missing list is reported only when
      // the six views before it were found.
      id = ViewIds.recyclerView;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast follows all lookups and throws ClassCastException if the root is not a
      // FrameLayout.
      return new NoInternetLayoutBinding((FrameLayout) rootView, noInternetView, errorImage,
          errorTitle, contentContainer, buttonContainer, progressFrame, itemsRecycler,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
