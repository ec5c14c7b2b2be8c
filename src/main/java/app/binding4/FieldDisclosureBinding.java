package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.FieldIconDisclosureView;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

/**
 * Binds a LinearLayout holding two FieldIconDisclosureView fields and a hint text, all required.
 */
public final class FieldDisclosureBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FieldIconDisclosureView firstField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FieldIconDisclosureView secondField;

  /**
   * hintText sits between the two fields in the parameter list but is looked up last. firstField
   * and secondField share a type, so swapping them compiles.
   */
  private FieldDisclosureBinding(@NonNull LinearLayout rootView,
      @NonNull FieldIconDisclosureView firstField, @NonNull TextView hintText,
      @NonNull FieldIconDisclosureView secondField) {
    this.rootView = rootView;
    this.firstField = firstField;
    this.hintText = hintText;
    this.secondField = secondField;
  }

  @NonNull
  public static FieldDisclosureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is first field, second field, then hint; the exception names the first of
      // these that is absent.
      id = ViewIds.firstField;
      FieldIconDisclosureView firstField = b_2.a(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = ViewIds.secondField;
      FieldIconDisclosureView secondField = b_2.a(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = b_2.a(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new FieldDisclosureBinding((LinearLayout) rootView, firstField, hintText, secondField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
