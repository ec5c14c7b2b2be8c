/*
 * Binds a LinearLayout root to an icon disclosure, a switch with title and subtitle, and a second
 * disclosure that has a description. bind looks them up through b_2.a in that order and casts each
 * to its class. On the first null it throws a NullPointerException carrying that ID's resource
 * name. Otherwise it returns a binding whose three fields are all set.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.registration4.ViewIds;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.editTaskImpl.android.views.SwitchWithTitleAndSubtitle;
import k8.a_2;
import k8.b_2;

public final class SubtitleDisclosureBinding implements a_2 {
  private final LinearLayout rootView;

  public final FieldIconDisclosureView disclosure1;

  public final SwitchWithTitleAndSubtitle titleAndSubtitle1;

  public final FieldIconDisclosureView disclosureWithDescription;

  private SubtitleDisclosureBinding(LinearLayout rootView,
      FieldIconDisclosureView disclosure1,
      SwitchWithTitleAndSubtitle titleAndSubtitle1,
      FieldIconDisclosureView disclosureWithDescription) {
    this.rootView = rootView;
    this.disclosure1 = disclosure1;
    this.titleAndSubtitle1 = titleAndSubtitle1;
    this.disclosureWithDescription = disclosureWithDescription;
  }

  public static SubtitleDisclosureBinding bind(View rootView) {
    int id;
    missingId: {
      // The disclosure7 lookup runs first, so if it and a later view are both missing, only
      // disclosure7 is reported.
      id = ViewIds.disclosure7;
      FieldIconDisclosureView disclosure1 = (FieldIconDisclosureView) b_2.a(rootView, id);
      if (disclosure1 == null) {
        break missingId;
      }

      // switch_with_title_and_subtitle1 is also read by SubtitleFormBinding, so both layouts must
      // give it to a SwitchWithTitleAndSubtitle.
      id = ViewIds.switch_with_title_and_subtitle1;
      SwitchWithTitleAndSubtitle titleAndSubtitle1 = (SwitchWithTitleAndSubtitle) b_2.a(rootView, id);
      if (titleAndSubtitle1 == null) {
        break missingId;
      }

      // This reads disclosure_with_description2, not the disclosure_with_description ID used in
      // SubtitleFormBinding.
      id = ViewIds.disclosure_with_description2;
      FieldIconDisclosureView disclosureWithDescription = (FieldIconDisclosureView) b_2.a(rootView, id);
      if (disclosureWithDescription == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new SubtitleDisclosureBinding((LinearLayout) rootView, disclosure1, titleAndSubtitle1,
          disclosureWithDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
