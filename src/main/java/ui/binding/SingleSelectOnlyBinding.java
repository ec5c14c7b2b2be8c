/*
 * Wraps a LinearLayout root and its single SingleSelectView, found under single_select_view4
 * through b_2.a. bind either returns the binding or throws a NullPointerException naming that ID.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.registration4.ViewIds;
import com.zalmefen.editTaskImpl.android.views.SingleSelectView;
import k8.a_2;
import k8.b_2;

public final class SingleSelectOnlyBinding implements a_2 {
  private final LinearLayout rootView;

  public final SingleSelectView singleSelectView1;

  private SingleSelectOnlyBinding(LinearLayout rootView,
      SingleSelectView singleSelectView1) {
    this.rootView = rootView;
    this.singleSelectView1 = singleSelectView1;
  }

  public static SingleSelectOnlyBinding bind(View rootView) {
    int id;
    missingId: {
      // With only one lookup, a break here always reports single_select_view4.
      id = ViewIds.single_select_view4;
      SingleSelectView singleSelectView1 = (SingleSelectView) b_2.a(rootView, id);
      if (singleSelectView1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new SingleSelectOnlyBinding((LinearLayout) rootView, singleSelectView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
