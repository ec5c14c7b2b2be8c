/*
 * Binds a task settings form: a FrameLayout root with nine child views, namely five switch cells,
 * two disclosure fields, a number field and a NestedScrollView. bind resolves them in a fixed
 * order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.zalmefen.designSystem.view.CellCommentWithSwitchView;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.NumberTextFieldView;

import app.resourceids.ViewIds;
import k8.a_2;
import k8.b_2;

public final class TaskSettingsFormBinding implements a_2 {
  private final FrameLayout rootView;

  /**
   * Five fields share the CellCommentWithSwitchView type; each is tied to its own id in bind, so
   * swapping two ids in the layout would swap the fields without any error.
   */
  public final CellCommentWithSwitchView settingsAcceptResponsesField;

  /**
   * Both disclosure fields use FieldIconDisclosureView and are told apart only by id.
   */
  public final FieldIconDisclosureView settingsTaskPeriodField;

  public final FieldIconDisclosureView settingsAcquaintancesField;

  /**
   * The only field of type NumberTextFieldView; the cast in bind throws ClassCastException if
   * another class sits under this id.
   */
  public final NumberTextFieldView settingsMaxInfluencersField;

  public final CellCommentWithSwitchView settingsUnconfirmedPerformerField;

  public final CellCommentWithSwitchView settingsRatingField;

  public final CellCommentWithSwitchView settingsSaveInProfessionalsField;

  public final CellCommentWithSwitchView settingsBonusTipsField;

  /**
   * Checked last, so it is reported missing only when every field before it was found.
   */
  public final NestedScrollView settingsFormScroll;

  private TaskSettingsFormBinding(@NonNull FrameLayout rootView,
      @NonNull CellCommentWithSwitchView settingsAcceptResponsesField,
      @NonNull FieldIconDisclosureView settingsTaskPeriodField,
      @NonNull FieldIconDisclosureView settingsAcquaintancesField,
      @NonNull NumberTextFieldView settingsMaxInfluencersField,
      @NonNull CellCommentWithSwitchView settingsUnconfirmedPerformerField,
      @NonNull CellCommentWithSwitchView settingsRatingField,
      @NonNull CellCommentWithSwitchView settingsSaveInProfessionalsField,
      @NonNull CellCommentWithSwitchView settingsBonusTipsField,
      @NonNull NestedScrollView settingsFormScroll) {
    this.rootView = rootView;
    this.settingsAcceptResponsesField = settingsAcceptResponsesField;
    this.settingsTaskPeriodField = settingsTaskPeriodField;
    this.settingsAcquaintancesField = settingsAcquaintancesField;
    this.settingsMaxInfluencersField = settingsMaxInfluencersField;
    this.settingsUnconfirmedPerformerField = settingsUnconfirmedPerformerField;
    this.settingsRatingField = settingsRatingField;
    this.settingsSaveInProfessionalsField = settingsSaveInProfessionalsField;
    this.settingsBonusTipsField = settingsBonusTipsField;
    this.settingsFormScroll = settingsFormScroll;
  }

  @NonNull
  public static TaskSettingsFormBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the nine lookups; when one returns null the break leaves id
    // naming it, so a missing rating switch passes ViewIds.settingsRatingField to the error path.
    missingId: {
      id = ViewIds.settingsAcceptResponsesField;
      // The cast runs before the null check, so a view of the wrong class under this id throws
      // ClassCastException rather than the missing-view error.
      CellCommentWithSwitchView settingsAcceptResponsesField = (CellCommentWithSwitchView) b_2.a(rootView, id);
      if (settingsAcceptResponsesField == null) {
        break missingId;
      }

      id = ViewIds.settingsTaskPeriodField;
      FieldIconDisclosureView settingsTaskPeriodField = (FieldIconDisclosureView) b_2.a(rootView, id);
      if (settingsTaskPeriodField == null) {
        break missingId;
      }

      id = ViewIds.settingsAcquaintancesField;
      FieldIconDisclosureView settingsAcquaintancesField = (FieldIconDisclosureView) b_2.a(rootView, id);
      if (settingsAcquaintancesField == null) {
        break missingId;
      }

      id = ViewIds.settingsMaxInfluencersField;
      NumberTextFieldView settingsMaxInfluencersField = (NumberTextFieldView) b_2.a(rootView, id);
      if (settingsMaxInfluencersField == null) {
        break missingId;
      }

      id = ViewIds.settingsUnconfirmedPerformerField;
      CellCommentWithSwitchView settingsUnconfirmedPerformerField = (CellCommentWithSwitchView) b_2.a(rootView, id);
      if (settingsUnconfirmedPerformerField == null) {
        break missingId;
      }

      id = ViewIds.settingsRatingField;
      CellCommentWithSwitchView settingsRatingField = (CellCommentWithSwitchView) b_2.a(rootView, id);
      if (settingsRatingField == null) {
        break missingId;
      }

      id = ViewIds.settingsSaveInProfessionalsField;
      CellCommentWithSwitchView settingsSaveInProfessionalsField = (CellCommentWithSwitchView) b_2.a(rootView, id);
      if (settingsSaveInProfessionalsField == null) {
        break missingId;
      }

      id = ViewIds.settingsBonusTipsField;
      CellCommentWithSwitchView settingsBonusTipsField = (CellCommentWithSwitchView) b_2.a(rootView, id);
      if (settingsBonusTipsField == null) {
        break missingId;
      }

      id = ViewIds.settingsFormScroll;
      NestedScrollView settingsFormScroll = (NestedScrollView) b_2.a(rootView, id);
      if (settingsFormScroll == null) {
        break missingId;
      }

      // All nine children are non-null here; the root is cast to FrameLayout last, so a root of
      // another type still throws ClassCastException.
      return new TaskSettingsFormBinding((FrameLayout) rootView, settingsAcceptResponsesField,
          settingsTaskPeriodField, settingsAcquaintancesField, settingsMaxInfluencersField,
          settingsUnconfirmedPerformerField, settingsRatingField, settingsSaveInProfessionalsField,
          settingsBonusTipsField, settingsFormScroll);
    }
    // getResourceName yields the package:type/entry form of id; an id absent from the root's
    // resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
