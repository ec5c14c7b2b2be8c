/*
 * Binds a LinearLayout group of form fields: one NumberTextFieldView and three
 * FieldIconDisclosureView entries. bind checks first_disclosure_field, number_field,
 * second_disclosure_field and third_disclosure_field in that order through k8.b_2.a. It throws a
 * NullPointerException naming the first id that yields null.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.NumberTextFieldView;

import app.registration4.ViewIds;

public final class FieldGroupBinding implements k8.a_2 {
  private final LinearLayout rootView;

  @NonNull
  public final NumberTextFieldView numberField;

  @NonNull
  public final FieldIconDisclosureView firstField;

  @NonNull
  public final FieldIconDisclosureView thirdField;

  @NonNull
  public final FieldIconDisclosureView secondField;

  /**
   * The parameters put thirdField before secondField. Any call must follow this order rather than
   * the numbering in the names.
   */
  private FieldGroupBinding(@NonNull LinearLayout rootView,
      @NonNull NumberTextFieldView numberField, @NonNull FieldIconDisclosureView firstField,
      @NonNull FieldIconDisclosureView thirdField, @NonNull FieldIconDisclosureView secondField) {
    this.rootView = rootView;
    this.numberField = numberField;
    this.firstField = firstField;
    this.thirdField = thirdField;
    this.secondField = secondField;
  }

  @NonNull
  public static FieldGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.first_disclosure_field;
      // The three disclosure fields share one type, so the id alone decides which local variable,
      // and therefore which field, each view ends up in.
      FieldIconDisclosureView firstField = (FieldIconDisclosureView) k8.b_2.a(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = ViewIds.number_field;
      NumberTextFieldView numberField = (NumberTextFieldView) k8.b_2.a(rootView, id);
      if (numberField == null) {
        break missingId;
      }

      id = ViewIds.second_disclosure_field;
      FieldIconDisclosureView secondField = (FieldIconDisclosureView) k8.b_2.a(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = ViewIds.third_disclosure_field;
      FieldIconDisclosureView thirdField = (FieldIconDisclosureView) k8.b_2.a(rootView, id);
      if (thirdField == null) {
        break missingId;
      }

      // thirdField is passed before secondField to match the constructor. All three disclosure
      // fields share a type, so only the names check this order, not the compiler.
      return new FieldGroupBinding((LinearLayout) rootView, numberField, firstField, thirdField,
          secondField);
    }
    // id still holds the lookup that failed, for example ViewIds.third_disclosure_field when the
    // first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
