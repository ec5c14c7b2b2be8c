/*
 * Gathers a header TextView, a content FrameLayout, a RecyclerView, a LottieAnimationView and a
 * bottom TextView from a layout whose root is a ConstraintLayout, behind the a_2 interface. bind
 * fetches each child through b_2.a in that order, and the first null result triggers a
 * NullPointerException carrying its ID. Once all five are present, the root is cast and the views
 * are stored in final fields.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

public final class RecyclerListBinding2 implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView emptyText;

  /**
   * headerText and emptyText are both TextView, so their positions here and at the call in bind
   * must be kept in step by hand.
   */
  private RecyclerListBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
      @NonNull FrameLayout contentFrame, @NonNull RecyclerView list,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.contentFrame = contentFrame;
    this.list = list;
    this.loadingAnimation = loadingAnimation;
    this.emptyText = emptyText;
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is fetched first, so a layout lacking several views reports
      // ViewIds.listHeaderText before any other.
      id = ViewIds.listHeaderText;
      TextView headerText = b_2.a(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = b_2.a(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The list uses ViewIds.recyclerList, while the list holders built on a FrameLayout root use
      // ViewIds.itemList.
      id = ViewIds.recyclerList;
      RecyclerView list = b_2.a(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.loadingAnimation;
      LottieAnimationView loadingAnimation = b_2.a(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ViewIds.bottomText;
      TextView emptyText = b_2.a(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another layout type fails with
      // ClassCastException instead of the missing-ID message.
      return new RecyclerListBinding2((ConstraintLayout) rootView, headerText, contentFrame, list,
          loadingAnimation, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
