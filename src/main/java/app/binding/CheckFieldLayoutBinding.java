/*
 * Binds a FrameLayout-rooted layout holding a check field, a nested scroll view and a content
 * LinearLayout to typed fields. The static bind looks up the three children in that order. It
 * either constructs the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resourceids.ViewIds;

import com.zalmefen.designSystem.view.CheckFieldView;

public final class CheckFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckFieldView checkField;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  private CheckFieldLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CheckFieldView checkField, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.checkField = checkField;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The three lookups share one id variable. Breaking out of the labeled block leaves it at the
   * failed lookup's id, so the message names scrollView, for example, when only that view is
   * absent.
   */
  @NonNull
  public static CheckFieldLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.checkField;
      CheckFieldView checkField = ViewBindings.findChildViewById(rootView, id);
      if (checkField == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is some
      // other view type.
      return new CheckFieldLayoutBinding((FrameLayout) rootView, checkField, scrollView,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
