/*
 * Holds the typed root and toolbar of one layout. The constructor is private, so bind is the only
 * way to get an instance, and it either returns a complete binding or throws.
 */
package com.zalmefen.drareRiaImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Typed references for activity_offer_templates: the toolbar.
 */
public final class ActivityDrareRiaBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  private ActivityDrareRiaBinding(LinearLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block lets one null check jump to the shared throw. id still holds R.id.toolbar
   * there, so the message is the fixed text followed by that resource's name in package:type/entry
   * form.
   */
  public static ActivityDrareRiaBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDrareRiaBinding((LinearLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
