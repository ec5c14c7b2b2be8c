/*
 * Wraps a LinearLayout root and nine TextViews below it. These include views named as buttons; a
 * Button extends TextView and fits such a field. bind fills a TextView array in id order and
 * throws on the first missing view. The constructor then copies the array elements into final
 * fields by position.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.taskCardImpl.R;

public final class FragmentGarvoNorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView bidButton;

  @NonNull
  public final TextView discountsButton;

  @NonNull
  public final TextView noDiscountsButton;

  /**
   * The constructor reads positions 0 to 8, so the array must hold at least nine entries. It keeps
   * the elements, not the array, so later writes to the array do not reach the fields.
   */
  private FragmentGarvoNorBinding(@NonNull LinearLayout rootView, @NonNull TextView[] views) {
    this.rootView = rootView;
    this.titleText = views[0];
    this.subtitleText = views[1];
    this.priceText = views[2];
    this.badgeText = views[3];
    this.hintText = views[4];
    this.primaryButton = views[5];
    this.bidButton = views[6];
    this.discountsButton = views[7];
    this.noDiscountsButton = views[8];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarvoNorBinding bind(@NonNull View rootView) {
    // The order of the nine ids must match the constructor's positions. For example, index 6
    // becomes bidButton and index 8 becomes noDiscountsButton.
    int[] ids = {R.id.titleText, R.id.subtitleText, R.id.priceText, R.id.badgeText, R.id.hintText,
        R.id.primaryButton, R.id.bidButton, R.id.discountsButton, R.id.noDiscountsButton};
    // Because this array is typed TextView[], the type check happens as each element is assigned,
    // not at the constructor.
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The generic result is cast to TextView on assignment. A view of another class throws
      // ClassCastException here, before the null check.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Only the root still needs a cast. A root that is not a LinearLayout fails here after all
    // nine children were found.
    return new FragmentGarvoNorBinding((LinearLayout) rootView, views);
  }
}
