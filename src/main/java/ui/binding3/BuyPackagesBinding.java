/*
 * Gathers the eleven child views of a FrameLayout-rooted screen into one object whose public final
 * fields hand them to callers. The constructor is private, so the static bind method is the only
 * way to build one. bind looks up each id in a fixed order through b_2.a, casts each result to its
 * widget type and stops at the first null. When every lookup succeeds, it casts the root to
 * FrameLayout and passes all the views to the constructor. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.addOfferImpl.pages.paymentVariant.android.BuyPackageCompoundView;

import k8.a_2;
import k8.b_2;
import app.modules.ViewResourceIds;

public final class BuyPackagesBinding implements a_2 {
  private final FrameLayout rootView;

  public final BuyPackageCompoundView firstPackage;

  public final BuyPackageCompoundView secondPackage;

  public final BuyPackageCompoundView thirdPackage;

  public final BuyPackageCompoundView fourthPackage;

  /**
   * Filled from ViewResourceIds.container, which CloudMessageBinding casts to ConstraintLayout, so
   * each binding works only on the layout it was written for.
   */
  public final LinearLayout listLayout;

  public final TextView titleText;

  /**
   * Holds the view found under ViewResourceIds.bottomFrame; animationView below comes from
   * ViewResourceIds.loadingAnimation.
   */
  public final FrameLayout frame;

  public final LottieAnimationView animationView;

  public final TextView footerText;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  private BuyPackagesBinding(FrameLayout rootView,
      BuyPackageCompoundView firstPackage,
      BuyPackageCompoundView secondPackage,
      BuyPackageCompoundView thirdPackage,
      BuyPackageCompoundView fourthPackage, LinearLayout listLayout,
      TextView titleText, FrameLayout frame,
      LottieAnimationView animationView, TextView footerText,
      FrameLayout leftFrame, FrameLayout rightFrame) {
    this.rootView = rootView;
    this.firstPackage = firstPackage;
    this.secondPackage = secondPackage;
    this.thirdPackage = thirdPackage;
    this.fourthPackage = fourthPackage;
    this.listLayout = listLayout;
    this.titleText = titleText;
    this.frame = frame;
    this.animationView = animationView;
    this.footerText = footerText;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }

  /**
   * rootView must be the inflated root of the matching layout. A null from b_2.a counts as a
   * missing view. A view of the wrong type under one of these ids throws ClassCastException at its
   * cast instead of the NullPointerException below.
   */
  public static BuyPackagesBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // Every path through this block ends in the return or a break, so the lines after it run only
    // when a view is missing.
    missingId: {
      id = ViewResourceIds.firstPackage;
      BuyPackageCompoundView firstPackage = (BuyPackageCompoundView) b_2.a(rootView, id);
      if (firstPackage == null) {
        break missingId;
      }

      id = ViewResourceIds.secondPackage;
      BuyPackageCompoundView secondPackage = (BuyPackageCompoundView) b_2.a(rootView, id);
      if (secondPackage == null) {
        break missingId;
      }

      id = ViewResourceIds.thirdPackage;
      BuyPackageCompoundView thirdPackage = (BuyPackageCompoundView) b_2.a(rootView, id);
      if (thirdPackage == null) {
        break missingId;
      }

      id = ViewResourceIds.fourthPackage;
      BuyPackageCompoundView fourthPackage = (BuyPackageCompoundView) b_2.a(rootView, id);
      if (fourthPackage == null) {
        break missingId;
      }

      id = ViewResourceIds.container;
      LinearLayout listLayout = (LinearLayout) b_2.a(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.packagesTitleText;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.bottomFrame;
      FrameLayout frame = (FrameLayout) b_2.a(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewResourceIds.loadingAnimation;
      LottieAnimationView animationView = (LottieAnimationView) b_2.a(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewResourceIds.footerText;
      TextView footerText = (TextView) b_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewResourceIds.leftFrame;
      FrameLayout leftFrame = (FrameLayout) b_2.a(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = ViewResourceIds.rightFrame;
      FrameLayout rightFrame = (FrameLayout) b_2.a(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a missing child is reported
      // before a root that is not a FrameLayout.
      return new BuyPackagesBinding((FrameLayout) rootView, firstPackage, secondPackage,
          thirdPackage, fourthPackage, listLayout, titleText, frame, animationView, footerText,
          leftFrame, rightFrame);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if the
    // fourth package view is missing, the first three are discarded and the message ends with the
    // name of ViewResourceIds.fourthPackage rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind need no throws clause and the error
    // surfaces where the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
