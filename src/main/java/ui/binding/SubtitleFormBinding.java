/*
 * Collects the eight child views of a LinearLayout form: two switches with title and subtitle, a
 * disclosure with a description, a number field, an icon, a container and two single-select views.
 * bind resolves them through b_2.a in a fixed order, casting each to its expected class. The
 * shared id local records which lookup is in progress. The first null result ends the labeled
 * block and leads to a NullPointerException naming that ID. When all are found, the private
 * constructor stores them in final fields, so the binding never changes after bind returns.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.registration4.ViewIds;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.NumberTextFieldView;
import com.zalmefen.editTaskImpl.android.views.SingleSelectView;
import com.zalmefen.editTaskImpl.android.views.SwitchWithTitleAndSubtitle;
import k8.a_2;
import k8.b_2;

public final class SubtitleFormBinding implements a_2 {
  /**
   * This is the view passed to bind, cast to LinearLayout once all children were found.
   */
  private final LinearLayout rootView;

  public final SwitchWithTitleAndSubtitle vSwitchTitleAndSubtitle1;

  public final SwitchWithTitleAndSubtitle vSwitchTitleAndSubtitle2;

  public final FieldIconDisclosureView vDisclosureWithDescription;

  /**
   * The field holds a NumberTextFieldView found under the description2 ID, so the layout must use
   * that class for it, or the cast in bind throws ClassCastException.
   */
  public final NumberTextFieldView vDescription2;

  public final ImageView vIcon;

  /**
   * This must be a FrameLayout found under container_expectation.
   */
  public final FrameLayout vContainerExpectation;

  public final SingleSelectView singleSelectView1;

  public final SingleSelectView singleSelectView2;

  private SubtitleFormBinding(LinearLayout rootView,
      SwitchWithTitleAndSubtitle vSwitchTitleAndSubtitle1,
      SwitchWithTitleAndSubtitle vSwitchTitleAndSubtitle2,
      FieldIconDisclosureView vDisclosureWithDescription,
      NumberTextFieldView vDescription2, ImageView vIcon,
      FrameLayout vContainerExpectation, SingleSelectView singleSelectView1,
      SingleSelectView singleSelectView2) {
    this.rootView = rootView;
    this.vSwitchTitleAndSubtitle1 = vSwitchTitleAndSubtitle1;
    this.vSwitchTitleAndSubtitle2 = vSwitchTitleAndSubtitle2;
    this.vDisclosureWithDescription = vDisclosureWithDescription;
    this.vDescription2 = vDescription2;
    this.vIcon = vIcon;
    this.vContainerExpectation = vContainerExpectation;
    this.singleSelectView1 = singleSelectView1;
    this.singleSelectView2 = singleSelectView2;
  }

  public static SubtitleFormBinding bind(View rootView) {
    int id;
    // The labeled block turns every failed check into a jump to the throw below, so the return
    // runs only when all eight lookups succeed.
    missingId: {
      // id is set before each lookup, so after a break it still names the missing view. For
      // example, if icon is absent, the four views before it were found, and the message names
      // icon.
      id = ViewIds.switch_with_title_and_subtitle1;
      SwitchWithTitleAndSubtitle vSwitchTitleAndSubtitle1 = (SwitchWithTitleAndSubtitle) b_2.a(rootView, id);
      if (vSwitchTitleAndSubtitle1 == null) {
        break missingId;
      }

      id = ViewIds.switch_with_title_and_subtitle2;
      SwitchWithTitleAndSubtitle vSwitchTitleAndSubtitle2 = (SwitchWithTitleAndSubtitle) b_2.a(rootView, id);
      if (vSwitchTitleAndSubtitle2 == null) {
        break missingId;
      }

      // This reads disclosure_with_description, a different ID from disclosure_with_description2
      // used in SubtitleDisclosureBinding.
      id = ViewIds.disclosure_with_description;
      FieldIconDisclosureView vDisclosureWithDescription = (FieldIconDisclosureView) b_2.a(rootView, id);
      if (vDisclosureWithDescription == null) {
        break missingId;
      }

      id = ViewIds.description2;
      NumberTextFieldView vDescription2 = (NumberTextFieldView) b_2.a(rootView, id);
      if (vDescription2 == null) {
        break missingId;
      }

      // A view found under this ID but of a class other than ImageView fails the cast with
      // ClassCastException before the null check.
      id = ViewIds.icon;
      ImageView vIcon = (ImageView) b_2.a(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      id = ViewIds.container_expectation;
      FrameLayout vContainerExpectation = (FrameLayout) b_2.a(rootView, id);
      if (vContainerExpectation == null) {
        break missingId;
      }

      // The two single-select views use IDs 1 and 2, separate from single_select_view3 and
      // single_select_view4 read by the other single-select bindings.
      id = ViewIds.single_select_view1;
      SingleSelectView singleSelectView1 = (SingleSelectView) b_2.a(rootView, id);
      if (singleSelectView1 == null) {
        break missingId;
      }

      id = ViewIds.single_select_view2;
      SingleSelectView singleSelectView2 = (SingleSelectView) b_2.a(rootView, id);
      if (singleSelectView2 == null) {
        break missingId;
      }

      // The root cast comes after all child lookups, so a wrong root type is reported only when
      // every child exists.
      return new SubtitleFormBinding((LinearLayout) rootView, vSwitchTitleAndSubtitle1,
          vSwitchTitleAndSubtitle2, vDisclosureWithDescription, vDescription2, vIcon,
          vContainerExpectation, singleSelectView1, singleSelectView2);
    }
    // getResourceName throws Resources.NotFoundException for an ID the resources do not know, and
    // that exception would replace the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
