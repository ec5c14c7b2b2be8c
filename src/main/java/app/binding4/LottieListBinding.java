/*
 * Builds the same six-view list holder as LottieEmptyListBinding, from a FrameLayout root and in
 * the same lookup order, but implements a_2 and obtains each child through b_2.a. A null result at
 * any step ends bind with a NullPointerException naming the ID in use at that moment. This class
 * declares no getRoot of its own.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

public final class LottieListBinding implements a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order puts titleText second, unlike the field order. The two TextView arguments
   * can be swapped without a compile error.
   */
  private LottieListBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull TextView titleText, @NonNull FrameLayout contentFrame, @NonNull RecyclerView list,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.divider = divider;
    this.contentFrame = contentFrame;
    this.list = list;
    this.loadingAnimation = loadingAnimation;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }

  @NonNull
  public static LottieListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewIds.leadingView is the same constant used for the leading view in
      // LottieEmptyListBinding and for leftIcon in ToolbarScreenBinding.
      id = ViewIds.leadingView;
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.listTitle;
      TextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = b_2.a(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.itemList;
      RecyclerView list = b_2.a(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.loadingAnimation;
      LottieAnimationView loadingAnimation = b_2.a(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // ViewIds.bottomText also backs footerText in ToolbarScreenBinding.
      id = ViewIds.bottomText;
      TextView emptyText = b_2.a(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six results are non-null, so a root of another
      // type surfaces as ClassCastException.
      return new LottieListBinding((FrameLayout) rootView, divider, titleText, contentFrame, list,
          loadingAnimation, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
