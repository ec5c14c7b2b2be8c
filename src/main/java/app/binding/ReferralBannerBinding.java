/*
 * Wraps a FrameLayout root and the referral banner found beneath it under the shared banner id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.ReferralBannerView;

import app.resourceids.ViewIds;
import k8.a_2;
import k8.b_2;

public final class ReferralBannerBinding implements a_2 {
  private final FrameLayout rootView;

  public final ReferralBannerView referralBanner;

  private ReferralBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ReferralBannerView referralBanner) {
    this.rootView = rootView;
    this.referralBanner = referralBanner;
  }

  @NonNull
  public static ReferralBannerBinding bind(@NonNull View rootView) {
    int id = ViewIds.banner;
    // The view under the banner id must be a ReferralBannerView; another class there, such as the
    // one InfluencerBannerBinding expects under the same id, throws ClassCastException on this
    // cast.
    ReferralBannerView referralBanner = (ReferralBannerView) b_2.a(rootView, id);
    if (referralBanner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ReferralBannerBinding((FrameLayout) rootView, referralBanner);
  }
}
