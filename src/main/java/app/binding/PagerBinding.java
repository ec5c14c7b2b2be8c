/*
 * Binds a LinearLayout root containing a title text and a NonSwipableViewPager, resolving the
 * title first and the pager second.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalmefen.torteDor.pages.list.android.NonSwipableViewPager;

import app.resourceids.ViewIds;
import k8.a_2;
import k8.b_2;

public final class PagerBinding implements a_2 {
  private final LinearLayout rootView;

  public final TextView orderPriceTitle;

  public final NonSwipableViewPager orderPriceViewPager;

  private PagerBinding(@NonNull LinearLayout rootView, @NonNull TextView orderPriceTitle,
      @NonNull NonSwipableViewPager orderPriceViewPager) {
    this.rootView = rootView;
    this.orderPriceTitle = orderPriceTitle;
    this.orderPriceViewPager = orderPriceViewPager;
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both children are absent, id still holds orderPriceTitle
    // when the block is left, so the title is the one reported.
    missingId: {
      id = ViewIds.orderPriceTitle;
      TextView orderPriceTitle = (TextView) b_2.a(rootView, id);
      if (orderPriceTitle == null) {
        break missingId;
      }

      id = ViewIds.orderPriceViewPager;
      NonSwipableViewPager orderPriceViewPager = (NonSwipableViewPager) b_2.a(rootView, id);
      if (orderPriceViewPager == null) {
        break missingId;
      }

      // Both children are non-null here; the root is cast to LinearLayout last, so a root of
      // another type throws ClassCastException instead of returning a binding.
      return new PagerBinding((LinearLayout) rootView, orderPriceTitle, orderPriceViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
