/*
 * Binds the payment-variant layout under a LinearLayout root. bind() resolves a back frame, a
 * progress frame, a list container and four BuyPackageCompoundView entries, and fails with a
 * NullPointerException that names the first absent id. The four package views are separate fields,
 * each read from its own id, and listLayout is held beside them. bind() does not check that the
 * package views sit inside that container.
 */
package com.zalmefen.addOfferImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.addOfferImpl.pages.paymentVariant.android.BuyPackageCompoundView;

public final class FragmentPaymentVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout leftFrame;

  /**
   * Read from add_offer_payment_variant_progress.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * Read from add_offer_payment_variant_trial.
   */
  @NonNull
  public final BuyPackageCompoundView firstPackage;

  /**
   * Read from add_offer_payment_variant_bid.
   */
  @NonNull
  public final BuyPackageCompoundView secondPackage;

  /**
   * Read from add_offer_payment_variant_limited_package.
   */
  @NonNull
  public final BuyPackageCompoundView thirdPackage;

  /**
   * Read from add_offer_payment_variant_package.
   */
  @NonNull
  public final BuyPackageCompoundView fourthPackage;

  private FragmentPaymentVariantBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout leftFrame,
      @NonNull FrameLayout frame, @NonNull LinearLayout listLayout, @NonNull BuyPackageCompoundView firstPackage,
      @NonNull BuyPackageCompoundView secondPackage, @NonNull BuyPackageCompoundView thirdPackage,
      @NonNull BuyPackageCompoundView fourthPackage) {
    this.rootView = rootView;
    this.leftFrame = leftFrame;
    this.frame = frame;
    this.listLayout = listLayout;
    this.firstPackage = firstPackage;
    this.secondPackage = secondPackage;
    this.thirdPackage = thirdPackage;
    this.fourthPackage = fourthPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentVariantBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated first each time so that a break leaves it on
    // the missing view. For example, it holds add_offer_payment_variant_bid when the trial view
    // exists but the bid view does not.
    missingId: {
      id = R.id.add_offer_payment_variant_back;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.add_offer_payment_variant_progress;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.add_offer_payment_variant_list;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.add_offer_payment_variant_trial;
      // The layout must place a BuyPackageCompoundView, or a subclass of it, under each package
      // id. Any other view class fails the implicit cast with ClassCastException.
      BuyPackageCompoundView firstPackage = ViewBindings.findChildViewById(rootView, id);
      if (firstPackage == null) {
        break missingId;
      }

      id = R.id.add_offer_payment_variant_bid;
      BuyPackageCompoundView secondPackage = ViewBindings.findChildViewById(rootView, id);
      if (secondPackage == null) {
        break missingId;
      }

      id = R.id.add_offer_payment_variant_limited_package;
      BuyPackageCompoundView thirdPackage = ViewBindings.findChildViewById(rootView, id);
      if (thirdPackage == null) {
        break missingId;
      }

      id = R.id.add_offer_payment_variant_package;
      BuyPackageCompoundView fourthPackage = ViewBindings.findChildViewById(rootView, id);
      if (fourthPackage == null) {
        break missingId;
      }

      return new FragmentPaymentVariantBinding((LinearLayout) rootView, leftFrame, frame, listLayout,
          firstPackage, secondPackage, thirdPackage, fourthPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
