/*
 * Wraps an inflated layout whose root is itself an AttentionBannerView and exposes that root
 * through both getRoot and the public bannerView field; bind does no child lookups, only a null
 * check and a cast.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalmefen.designSystem.view.AttentionBannerView;

public final class AttentionBannerBinding implements ViewBinding {
  private final AttentionBannerView rootView;

  public final AttentionBannerView bannerView;

  private AttentionBannerBinding(@NonNull AttentionBannerView rootView,
      AttentionBannerView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public AttentionBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttentionBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and bannerView are the same object, and a root of any other class fails here with
    // ClassCastException.
    AttentionBannerView bannerView = (AttentionBannerView) rootView;

    return new AttentionBannerBinding((AttentionBannerView) rootView, bannerView);
  }
}
