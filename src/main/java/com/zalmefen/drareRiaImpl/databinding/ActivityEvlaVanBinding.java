/*
 * Pairs a LinearLayout root with its toolbar. The private constructor means instances come only
 * from bind, which passes the toolbar on only after its null check.
 */
package com.zalmefen.drareRiaImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Typed references for activity_edit_offer_template: the toolbar.
 */
public final class ActivityEvlaVanBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  private ActivityEvlaVanBinding(LinearLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null toolbar breaks out of missingId and skips the return; getResourceName then turns
   * R.id.toolbar back into its name for the exception. A root that isn't a LinearLayout fails at
   * the cast instead.
   */
  public static ActivityEvlaVanBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEvlaVanBinding((LinearLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
