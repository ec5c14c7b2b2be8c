/*
 * Gives typed access to the pager area of a FrameLayout root: a container FrameLayout, a
 * ViewPager2 and a ViewPagerIndicatorView, each found by id through b_2.a. bind resolves them in
 * that order and throws a NullPointerException naming the first id that returns null. The root is
 * cast only when the binding is built. The class implements a_2, with the root held in a private
 * field.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.features2.ViewIds;
import com.zalmefen.designSystem.view.ViewPagerIndicatorView;
import k8.a_2;
import k8.b_2;

public final class PagerIndicatorBinding implements a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPagerIndicatorView indicatorView;

  private PagerIndicatorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ViewPager2 viewPager, @NonNull ViewPagerIndicatorView indicatorView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.viewPager = viewPager;
    this.indicatorView = indicatorView;
  }

  @NonNull
  public static PagerIndicatorBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      // Here frameLayout is a separate child found under pagerContainer, not the root itself. It
      // therefore gets its own null check.
      id = ViewIds.pagerContainer;
      FrameLayout frameLayout = (FrameLayout) b_2.a(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.pager;
      ViewPager2 viewPager = (ViewPager2) b_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The indicator is looked up after the pager. A layout with the pager but no indicator
      // reports pagerIndicator, and the binding is not built.
      id = ViewIds.pagerIndicator;
      ViewPagerIndicatorView indicatorView = (ViewPagerIndicatorView) b_2.a(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      return new PagerIndicatorBinding((FrameLayout) rootView, frameLayout, viewPager,
          indicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
