/*
 * Binds a LinearLayout-rooted layout to its multiline text field and description text,
 * implementing a_2 rather than ViewBinding. bind fetches both children through b_2.a, stops at the
 * first null result with a NullPointerException naming that ID, and casts the root to LinearLayout
 * when constructing.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.designSystem.view.MultilineTextFieldView;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

public final class MultilineFieldBinding2 implements a_2 {
  private final LinearLayout rootView;

  public final MultilineTextFieldView multilineField;

  public final TextView descriptionText;

  private MultilineFieldBinding2(LinearLayout rootView,
      MultilineTextFieldView multilineField, TextView descriptionText) {
    this.rootView = rootView;
    this.multilineField = multilineField;
    this.descriptionText = descriptionText;
  }

  public static MultilineFieldBinding2 bind(View rootView) {
    // Each lookup breaks out on the first missing child, whose ID is then reported.
    int id;
    missingId: {
      id = ViewIds.multilineField;
      // The value from b_2.a is cast before the null check, so a view of another class under this
      // ID throws ClassCastException here.
      MultilineTextFieldView multilineField = (MultilineTextFieldView) b_2.a(rootView, id);
      if (multilineField == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      TextView descriptionText = (TextView) b_2.a(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new MultilineFieldBinding2((LinearLayout) rootView, multilineField, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
