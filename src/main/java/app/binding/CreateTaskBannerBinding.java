/*
 * Wraps a FrameLayout root together with the create-task banner found under it, failing at bind
 * time if that banner is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.CreateTaskBannerView;

import app.resourceids.ViewIds;
import k8.a_2;
import k8.b_2;

public final class CreateTaskBannerBinding implements a_2 {
  private final FrameLayout rootView;

  public final CreateTaskBannerView createTaskBanner;

  private CreateTaskBannerBinding(@NonNull FrameLayout rootView,
      @NonNull CreateTaskBannerView createTaskBanner) {
    this.rootView = rootView;
    this.createTaskBanner = createTaskBanner;
  }

  @NonNull
  public static CreateTaskBannerBinding bind(@NonNull View rootView) {
    int id = ViewIds.createTaskBanner;
    CreateTaskBannerView createTaskBanner = (CreateTaskBannerView) b_2.a(rootView, id);
    if (createTaskBanner == null) {
      // getResourceName turns the numeric id into its package:type/entry name for the message; it
      // would itself throw Resources.NotFoundException for an id unknown to those resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CreateTaskBannerBinding((FrameLayout) rootView, createTaskBanner);
  }
}
