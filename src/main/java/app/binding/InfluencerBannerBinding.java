/*
 * Wraps a FrameLayout root and the influencer banner beneath it, exposed as exchangeInviteBanner.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalmefen.torteDor.android.InfluencerBannerView;

import app.resourceids.ViewIds;
import k8.a_2;
import k8.b_2;

public final class InfluencerBannerBinding implements a_2 {
  private final FrameLayout rootView;

  public final InfluencerBannerView exchangeInviteBanner;

  private InfluencerBannerBinding(@NonNull FrameLayout rootView,
      @NonNull InfluencerBannerView exchangeInviteBanner) {
    this.rootView = rootView;
    this.exchangeInviteBanner = exchangeInviteBanner;
  }

  @NonNull
  public static InfluencerBannerBinding bind(@NonNull View rootView) {
    // The lookup uses the generic banner id, which ReferralBannerBinding also uses; the cast to
    // InfluencerBannerView decides which banner class this layout must hold, and a different class
    // there throws ClassCastException.
    int id = ViewIds.banner;
    InfluencerBannerView exchangeInviteBanner = (InfluencerBannerView) b_2.a(rootView, id);
    if (exchangeInviteBanner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new InfluencerBannerBinding((FrameLayout) rootView, exchangeInviteBanner);
  }
}
