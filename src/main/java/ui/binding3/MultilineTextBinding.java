/*
 * Wraps a FrameLayout-rooted message layout: a title, a multiline text field, a hint text, a
 * fourth text view and two frame containers. bind resolves each one by id in a fixed order. The
 * first missing child ends the search with a NullPointerException naming its resource, so no
 * partly filled binding is ever returned.
 */
package ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.modules.ViewResourceIds;
import com.zalmefen.designSystem.view.MultilineTextFieldView;

public final class MultilineTextBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView titleView;

  public final MultilineTextFieldView multilineField;

  public final TextView hintView;

  /**
   * Bound to the headerText id.
   */
  public final TextView counterView;

  /**
   * Bound to the firstContainer id.
   */
  public final FrameLayout leftLayout;

  /**
   * Bound to the secondContainer id.
   */
  public final FrameLayout rightLayout;

  private MultilineTextBinding(FrameLayout rootView, TextView titleView,
      MultilineTextFieldView multilineField, TextView hintView, TextView counterView,
      FrameLayout leftLayout, FrameLayout rightLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.multilineField = multilineField;
    this.hintView = hintView;
    this.counterView = counterView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MultilineTextBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the failing
    // view. With messageField absent, for example, the error names messageField and the remaining
    // four ids are never tried.
    missingId: {
      id = ViewResourceIds.messageTitleText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewResourceIds.messageField;
      MultilineTextFieldView multilineField = ViewBindings.findChildViewById(rootView, id);
      if (multilineField == null) {
        break missingId;
      }

      id = ViewResourceIds.messageHintText;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = ViewResourceIds.headerText;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = ViewResourceIds.firstContainer;
      FrameLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.secondContainer;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // Only reached after all six children are found; the cast fails with a ClassCastException if
      // the root is not a FrameLayout.
      return new MultilineTextBinding((FrameLayout) rootView, titleView, multilineField, hintView,
          counterView, leftLayout, rightLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
