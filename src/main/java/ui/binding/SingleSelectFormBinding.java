/*
 * Binds a LinearLayout root to one number field, two icon disclosures and a single-select view.
 * bind resolves them through b_2.a in that order, each cast to its expected class. It stops at the
 * first null and throws a NullPointerException naming that ID. If all four are present, it builds
 * the binding through the private constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.registration4.ViewIds;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.NumberTextFieldView;
import com.zalmefen.editTaskImpl.android.views.SingleSelectView;
import k8.a_2;
import k8.b_2;

public final class SingleSelectFormBinding implements a_2 {
  private final LinearLayout rootView;

  public final NumberTextFieldView v1;

  public final FieldIconDisclosureView vDisclosure1;

  public final FieldIconDisclosureView vDisclosure2;

  public final SingleSelectView vSingleSelect;

  private SingleSelectFormBinding(LinearLayout rootView, NumberTextFieldView v1,
      FieldIconDisclosureView vDisclosure1,
      FieldIconDisclosureView vDisclosure2,
      SingleSelectView vSingleSelect) {
    this.rootView = rootView;
    this.v1 = v1;
    this.vDisclosure1 = vDisclosure1;
    this.vDisclosure2 = vDisclosure2;
    this.vSingleSelect = vSingleSelect;
  }

  public static SingleSelectFormBinding bind(View rootView) {
    int id;
    missingId: {
      // These IDs (decimal5, disclosure5, disclosure6, single_select_view3) differ from those in
      // LargeFormBinding and SubtitleFormBinding. So the fields v1 and vDisclosure1 here do not
      // hold the same views as the like-named fields there.
      id = ViewIds.decimal5;
      NumberTextFieldView v1 = (NumberTextFieldView) b_2.a(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = ViewIds.disclosure5;
      FieldIconDisclosureView vDisclosure1 = (FieldIconDisclosureView) b_2.a(rootView, id);
      if (vDisclosure1 == null) {
        break missingId;
      }

      id = ViewIds.disclosure6;
      FieldIconDisclosureView vDisclosure2 = (FieldIconDisclosureView) b_2.a(rootView, id);
      if (vDisclosure2 == null) {
        break missingId;
      }

      id = ViewIds.single_select_view3;
      SingleSelectView vSingleSelect = (SingleSelectView) b_2.a(rootView, id);
      if (vSingleSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike most bindings in this package, which cast to
      // FrameLayout. Any other type makes this cast throw ClassCastException.
      return new SingleSelectFormBinding((LinearLayout) rootView, v1, vDisclosure1, vDisclosure2,
          vSingleSelect);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
