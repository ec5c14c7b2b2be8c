/*
 * Wraps a layout whose root is a FrameLayout and exposes its one AttentionBannerView child. bind
 * first looks up the banner and only then casts the root. When the banner is absent, bind throws a
 * NullPointerException that names the missing ID, and getRoot returns the root for the caller to
 * attach.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.AttentionBannerView;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttentionBannerBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AttentionBannerView banner;

  private AttentionBannerBinding2(@NonNull FrameLayout rootView,
      @NonNull AttentionBannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttentionBannerBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = ViewIds.attentionBanner;
      AttentionBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new AttentionBannerBinding2((FrameLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
