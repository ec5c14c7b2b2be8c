/*
 * Binds a FrameLayout root to a divider view and an attention banner, failing fast with a named id
 * when either is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.AttentionBannerView;

import app.resourceids.ViewIds;
import k8.a_2;
import k8.b_2;

public final class AttentionBannerExtraBinding implements a_2 {
  private final FrameLayout rootView;

  public final View bannerDivider;

  public final AttentionBannerView topAttentionBanner;

  private AttentionBannerExtraBinding(@NonNull FrameLayout rootView,
      @NonNull View bannerDivider, @NonNull AttentionBannerView topAttentionBanner) {
    this.rootView = rootView;
    this.bannerDivider = bannerDivider;
    this.topAttentionBanner = topAttentionBanner;
  }

  @NonNull
  public static AttentionBannerExtraBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, then breaks out on a null result; the code
    // after the block reads that id, so the message names the first view not found, checking the
    // divider before the banner.
    missingId: {
      id = ViewIds.bannerDivider;
      View bannerDivider = b_2.a(rootView, id);
      if (bannerDivider == null) {
        break missingId;
      }

      // The topAttentionBanner field is filled from the attentionBanner id, not from an id of its
      // own name.
      id = ViewIds.attentionBanner;
      AttentionBannerView topAttentionBanner = (AttentionBannerView) b_2.a(rootView, id);
      if (topAttentionBanner == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new AttentionBannerExtraBinding((FrameLayout) rootView, bannerDivider, topAttentionBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
