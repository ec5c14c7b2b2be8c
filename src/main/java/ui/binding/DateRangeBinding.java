/*
 * Binds a date range layout: a FrameLayout root containing a NestedScrollView (id
 * content_container) and two DateFieldView fields for the start and end dates. bind looks them up
 * through ViewBindings in the order scroll container, start field, end field. It throws a
 * NullPointerException naming the first id that is not found.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;

import com.zalmefen.designSystem.view.DateFieldView;

import app.registration4.ViewIds;

/**
 * Экран выбора диапазона дат.
 */
public final class DateRangeBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final DateFieldView endDateField;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final DateFieldView startDateField;

  /**
   * The parameter order (end field, scroll view, start field) differs from the lookup order in
   * bind. Only the argument positions in bind tie each view to its field.
   */
  private DateRangeBinding(@NonNull FrameLayout rootView, @NonNull DateFieldView endDateField,
      @NonNull NestedScrollView scrollContainer, @NonNull DateFieldView startDateField) {
    this.rootView = rootView;
    this.endDateField = endDateField;
    this.scrollContainer = scrollContainer;
    this.startDateField = startDateField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.content_container;
      // Because findChildViewById searches below the root, the scroll view must be a descendant of
      // the FrameLayout root, not the root itself.
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.start_date_field;
      DateFieldView startDateField = (DateFieldView) ViewBindings.findChildViewById(rootView, id);
      if (startDateField == null) {
        break missingId;
      }

      id = ViewIds.end_date_field;
      DateFieldView endDateField = (DateFieldView) ViewBindings.findChildViewById(rootView, id);
      if (endDateField == null) {
        break missingId;
      }

      // startDateField and endDateField share the DateFieldView type. Swapping them in this call
      // still compiles and silently binds the range the wrong way round.
      return new DateRangeBinding((FrameLayout) rootView, endDateField, scrollContainer,
          startDateField);
    }
    // Reached only after a break. id holds the failing lookup, for example ViewIds.end_date_field
    // when the scroll view and start field exist but the end field does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
