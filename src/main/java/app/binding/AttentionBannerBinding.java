/*
 * Wraps a FrameLayout root and the attention banner view found under it, so callers reach the
 * banner through a typed field instead of looking it up by id; bind throws if the banner is
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.AttentionBannerView;

import app.resourceids.ViewIds;
import k8.a_2;
import k8.b_2;

public final class AttentionBannerBinding implements a_2 {
  private final FrameLayout rootView;

  public final AttentionBannerView topAttentionBanner;

  private AttentionBannerBinding(@NonNull FrameLayout rootView,
      @NonNull AttentionBannerView topAttentionBanner) {
    this.rootView = rootView;
    this.topAttentionBanner = topAttentionBanner;
  }

  @NonNull
  public static AttentionBannerBinding bind(@NonNull View rootView) {
    int id = ViewIds.topAttentionBanner;
    AttentionBannerView topAttentionBanner = (AttentionBannerView) b_2.a(rootView, id);
    if (topAttentionBanner == null) {
      // The resource name, not the raw integer, goes into the message, so a missing view is
      // reported by its layout id name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AttentionBannerBinding((FrameLayout) rootView, topAttentionBanner);
  }
}
