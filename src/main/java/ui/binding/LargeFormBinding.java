/*
 * Gathers seventeen child views of a form whose root is a FrameLayout: number fields, icon
 * disclosures and their containers, titled switches, a Lottie progress view and a scroll view.
 * bind resolves them one by one through b_2.a in a fixed order, keeping the current ID in a single
 * local, and stops at the first null result. On success it fills the final fields through the
 * private constructor. On failure it turns that ID into its resource name and throws.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import app.registration4.ViewIds;
import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.NumberTextFieldView;
import com.zalmefen.editTaskImpl.android.views.SwitchWithTitleView;
import k8.a_2;
import k8.b_2;

public final class LargeFormBinding implements a_2 {
  /**
   * This is the view passed to bind, cast to FrameLayout. bind fails with ClassCastException if
   * the root has another type.
   */
  private final FrameLayout rootView;

  /**
   * This view is found under the content_container ID, so the layout must give that ID to a
   * NestedScrollView. A view of another class under that ID makes the cast in bind throw
   * ClassCastException.
   */
  public final NestedScrollView scrollView;

  public final NumberTextFieldView v1;

  public final NumberTextFieldView v2;

  public final FieldIconDisclosureView vDisclosure1;

  public final LinearLayout vDisclosureContainer1;

  public final FieldIconDisclosureView vDisclosure2;

  public final LinearLayout vDisclosureContainer2;

  public final SwitchWithTitleView vSwitchTitle1;

  /**
   * This container is found under the containerRecyclerView ID, which RecyclerLottieBinding also
   * reads as a FrameLayout.
   */
  public final FrameLayout vSwitchWithTitleContainer1;

  public final LinearLayout vSwitchWithTitleContainer2;

  public final SwitchWithTitleView vSwitchTitle2;

  /**
   * This view is found under the progressView ID, which RecyclerLottieBinding also uses for its
   * LottieAnimationView.
   */
  public final LottieAnimationView vProgressTaskReady;

  public final FieldIconDisclosureView vDisclosure3;

  public final LinearLayout vDisclosureContainer3;

  public final FieldIconDisclosureView vDisclosure4;

  public final NumberTextFieldView v3;

  public final NumberTextFieldView v4;

  /**
   * The constructor is private, so every instance comes from bind, which passes only non-null
   * views.
   */
  private LargeFormBinding(FrameLayout rootView, NestedScrollView scrollView,
      NumberTextFieldView v1, NumberTextFieldView v2,
      FieldIconDisclosureView vDisclosure1,
      LinearLayout vDisclosureContainer1,
      FieldIconDisclosureView vDisclosure2,
      LinearLayout vDisclosureContainer2,
      SwitchWithTitleView vSwitchTitle1,
      FrameLayout vSwitchWithTitleContainer1,
      LinearLayout vSwitchWithTitleContainer2,
      SwitchWithTitleView vSwitchTitle2,
      LottieAnimationView vProgressTaskReady,
      FieldIconDisclosureView vDisclosure3,
      LinearLayout vDisclosureContainer3,
      FieldIconDisclosureView vDisclosure4,
      NumberTextFieldView v3, NumberTextFieldView v4) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.v1 = v1;
    this.v2 = v2;
    this.vDisclosure1 = vDisclosure1;
    this.vDisclosureContainer1 = vDisclosureContainer1;
    this.vDisclosure2 = vDisclosure2;
    this.vDisclosureContainer2 = vDisclosureContainer2;
    this.vSwitchTitle1 = vSwitchTitle1;
    this.vSwitchWithTitleContainer1 = vSwitchWithTitleContainer1;
    this.vSwitchWithTitleContainer2 = vSwitchWithTitleContainer2;
    this.vSwitchTitle2 = vSwitchTitle2;
    this.vProgressTaskReady = vProgressTaskReady;
    this.vDisclosure3 = vDisclosure3;
    this.vDisclosureContainer3 = vDisclosureContainer3;
    this.vDisclosure4 = vDisclosure4;
    this.v3 = v3;
    this.v4 = v4;
  }

  public static LargeFormBinding bind(View rootView) {
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Breaking out of this block skips the return and lands on the throw below, and no lookup
    // after the first missing one runs.
    missingId: {
      id = ViewIds.content_container;
      // Each result is cast before its null test. Casting null is allowed, but a view of the wrong
      // class throws ClassCastException here instead of the missing-view error.
      NestedScrollView scrollView = (NestedScrollView) b_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The order of these lookups decides which ID is reported when several are absent. If
      // decimal1 and disclosure3 were both missing, only decimal1 would be named, because the
      // break happens before disclosure3 is looked up.
      id = ViewIds.decimal1;
      NumberTextFieldView v1 = (NumberTextFieldView) b_2.a(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = ViewIds.decimal2;
      NumberTextFieldView v2 = (NumberTextFieldView) b_2.a(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = ViewIds.disclosure1;
      FieldIconDisclosureView vDisclosure1 = (FieldIconDisclosureView) b_2.a(rootView, id);
      if (vDisclosure1 == null) {
        break missingId;
      }

      id = ViewIds.disclosure1_container;
      LinearLayout vDisclosureContainer1 = (LinearLayout) b_2.a(rootView, id);
      if (vDisclosureContainer1 == null) {
        break missingId;
      }

      id = ViewIds.disclosure2;
      FieldIconDisclosureView vDisclosure2 = (FieldIconDisclosureView) b_2.a(rootView, id);
      if (vDisclosure2 == null) {
        break missingId;
      }

      id = ViewIds.disclosure2_container;
      LinearLayout vDisclosureContainer2 = (LinearLayout) b_2.a(rootView, id);
      if (vDisclosureContainer2 == null) {
        break missingId;
      }

      id = ViewIds.switch_title1;
      SwitchWithTitleView vSwitchTitle1 = (SwitchWithTitleView) b_2.a(rootView, id);
      if (vSwitchTitle1 == null) {
        break missingId;
      }

      id = ViewIds.containerRecyclerView;
      FrameLayout vSwitchWithTitleContainer1 = (FrameLayout) b_2.a(rootView, id);
      if (vSwitchWithTitleContainer1 == null) {
        break missingId;
      }

      id = ViewIds.switch_with_title2_container;
      LinearLayout vSwitchWithTitleContainer2 = (LinearLayout) b_2.a(rootView, id);
      if (vSwitchWithTitleContainer2 == null) {
        break missingId;
      }

      id = ViewIds.switch_title2;
      SwitchWithTitleView vSwitchTitle2 = (SwitchWithTitleView) b_2.a(rootView, id);
      if (vSwitchTitle2 == null) {
        break missingId;
      }

      id = ViewIds.progressView;
      LottieAnimationView vProgressTaskReady = (LottieAnimationView) b_2.a(rootView, id);
      if (vProgressTaskReady == null) {
        break missingId;
      }

      id = ViewIds.disclosure3;
      FieldIconDisclosureView vDisclosure3 = (FieldIconDisclosureView) b_2.a(rootView, id);
      if (vDisclosure3 == null) {
        break missingId;
      }

      id = ViewIds.disclosure3_container;
      LinearLayout vDisclosureContainer3 = (LinearLayout) b_2.a(rootView, id);
      if (vDisclosureContainer3 == null) {
        break missingId;
      }

      id = ViewIds.disclosure4;
      FieldIconDisclosureView vDisclosure4 = (FieldIconDisclosureView) b_2.a(rootView, id);
      if (vDisclosure4 == null) {
        break missingId;
      }

      id = ViewIds.decimal3;
      NumberTextFieldView v3 = (NumberTextFieldView) b_2.a(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = ViewIds.decimal4;
      NumberTextFieldView v4 = (NumberTextFieldView) b_2.a(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups returned non-null. The root cast comes
      // after the child lookups, so a root of the wrong type fails only once every child was
      // found.
      return new LargeFormBinding((FrameLayout) rootView, scrollView, v1, v2, vDisclosure1,
          vDisclosureContainer1, vDisclosure2, vDisclosureContainer2, vSwitchTitle1,
          vSwitchWithTitleContainer1, vSwitchWithTitleContainer2, vSwitchTitle2,
          vProgressTaskReady, vDisclosure3, vDisclosureContainer3, vDisclosure4, v3, v4);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not a known resource, and
    // that exception would replace the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message carries the
    // resource name, for example the content_container entry when the scroll view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
