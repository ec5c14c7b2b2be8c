/*
 * Collects two FieldIconDisclosureView children and a hint TextView from a layout whose root is a
 * LinearLayout. bind looks them up one at a time and stops at the first one missing, reporting
 * that ID in a NullPointerException. Otherwise it casts the root and stores all four views in
 * final fields.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.FieldIconDisclosureView;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FieldDisclosureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FieldIconDisclosureView firstField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FieldIconDisclosureView secondField;

  /**
   * firstField and secondField share a type, so swapping them here or in bind compiles silently
   * but binds each field to the other view.
   */
  private FieldDisclosureBinding(@NonNull LinearLayout rootView,
      @NonNull FieldIconDisclosureView firstField, @NonNull TextView hintText,
      @NonNull FieldIconDisclosureView secondField) {
    this.rootView = rootView;
    this.firstField = firstField;
    this.hintText = hintText;
    this.secondField = secondField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldDisclosureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run firstField, secondField, hintText, so when several are missing only the
      // earliest in this order is named.
      id = ViewIds.firstField;
      FieldIconDisclosureView firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = ViewIds.secondField;
      FieldIconDisclosureView secondField = ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The constructor takes hintText between the two fields, unlike the lookup order above, and
      // the arguments must follow the constructor.
      return new FieldDisclosureBinding((LinearLayout) rootView, firstField, hintText, secondField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
