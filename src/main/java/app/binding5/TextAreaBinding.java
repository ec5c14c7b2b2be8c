/*
 * Binds a LinearLayout root holding a TextAreaView and a TextView: bind finds the text area first
 * and the counter second, and throws NullPointerException naming whichever ID is missing first.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.designSystem.view.TextAreaView;

import bindingsupport.Binding;
import bindingsupport.BindingViews;

import finishtask.R;

public final class TextAreaBinding implements Binding {
  private final LinearLayout rootView;

  public final TextAreaView textArea;

  public final TextView counter;

  private TextAreaBinding(LinearLayout rootView, TextAreaView textArea,
      TextView counter) {
    this.rootView = rootView;
    this.textArea = textArea;
    this.counter = counter;
  }

  public static TextAreaBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.textArea;
      TextAreaView textArea = (TextAreaView) BindingViews.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      // The counter field comes from R.id.value.
      id = R.id.value;
      TextView counter = (TextView) BindingViews.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a wrong root type throws
      // ClassCastException only once both children exist.
      return new TextAreaBinding((LinearLayout) rootView, textArea, counter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
