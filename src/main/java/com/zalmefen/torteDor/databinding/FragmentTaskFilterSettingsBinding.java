/*
 * Gathers the filter-settings form: a ScrollView, two FieldIconDisclosureView rows, a
 * NumberTextFieldView and five CellCommentWithSwitchView switches. bind searches below the root
 * for ten ids in a fixed order and returns only when every one is found. The first miss stops the
 * search and throws with that id's resource name. The root must be a FrameLayout, which getRoot
 * returns unchanged. The numbered field names carry no meaning of their own; the id each is looked
 * up under says which row it is.
 */
package com.zalmefen.torteDor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.CellCommentWithSwitchView;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.NumberTextFieldView;

/**
 * Binding for fragment_task_filter_settings: the categories and place rows, the minimum price and the five switches.
 */
public final class FragmentTaskFilterSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Bound to torte_dor_filter_categories_row.
   */
  @NonNull
  public final FieldIconDisclosureView disclosureOne;

  /**
   * Bound to torte_dor_filter_place_row.
   */
  @NonNull
  public final FieldIconDisclosureView disclosureTwo;

  /**
   * Bound to torte_dor_filter_min_price.
   */
  @NonNull
  public final NumberTextFieldView numberField;

  /**
   * The five switches map in order to the ids b2b, without_offers, only_vacancies, only_virtual
   * and sbr; for example, commentSwitchThree is bound to torte_dor_filter_only_vacancies.
   */
  @NonNull
  public final CellCommentWithSwitchView commentSwitchOne;

  @NonNull
  public final CellCommentWithSwitchView commentSwitchTwo;

  @NonNull
  public final CellCommentWithSwitchView commentSwitchThree;

  @NonNull
  public final CellCommentWithSwitchView commentSwitchFour;

  @NonNull
  public final CellCommentWithSwitchView commentSwitchFive;

  private FragmentTaskFilterSettingsBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scrollView, @NonNull FieldIconDisclosureView disclosureOne, @NonNull FieldIconDisclosureView disclosureTwo, @NonNull NumberTextFieldView numberField, @NonNull CellCommentWithSwitchView commentSwitchOne, @NonNull CellCommentWithSwitchView commentSwitchTwo, @NonNull CellCommentWithSwitchView commentSwitchThree, @NonNull CellCommentWithSwitchView commentSwitchFour, @NonNull CellCommentWithSwitchView commentSwitchFive) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.disclosureOne = disclosureOne;
    this.disclosureTwo = disclosureTwo;
    this.numberField = numberField;
    this.commentSwitchOne = commentSwitchOne;
    this.commentSwitchTwo = commentSwitchTwo;
    this.commentSwitchThree = commentSwitchThree;
    this.commentSwitchFour = commentSwitchFour;
    this.commentSwitchFive = commentSwitchFive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskFilterSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The scroll view is checked first, so a layout that lacks it reports
      // torte_dor_filter_settings_scroll even if the rows are also absent.
      id = R.id.torte_dor_filter_settings_scroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) break missingId;
      id = R.id.torte_dor_filter_categories_row;
      FieldIconDisclosureView disclosureOne = ViewBindings.findChildViewById(rootView, id);
      if (disclosureOne == null) break missingId;
      id = R.id.torte_dor_filter_place_row;
      FieldIconDisclosureView disclosureTwo = ViewBindings.findChildViewById(rootView, id);
      if (disclosureTwo == null) break missingId;
      id = R.id.torte_dor_filter_min_price;
      NumberTextFieldView numberField = ViewBindings.findChildViewById(rootView, id);
      if (numberField == null) break missingId;
      // The switches are checked last and in order, so a missing torte_dor_filter_sbr is reported
      // only after the other four switches were found.
      id = R.id.torte_dor_filter_b2b;
      CellCommentWithSwitchView commentSwitchOne = ViewBindings.findChildViewById(rootView, id);
      if (commentSwitchOne == null) break missingId;
      id = R.id.torte_dor_filter_without_offers;
      CellCommentWithSwitchView commentSwitchTwo = ViewBindings.findChildViewById(rootView, id);
      if (commentSwitchTwo == null) break missingId;
      id = R.id.torte_dor_filter_only_vacancies;
      CellCommentWithSwitchView commentSwitchThree = ViewBindings.findChildViewById(rootView, id);
      if (commentSwitchThree == null) break missingId;
      id = R.id.torte_dor_filter_only_virtual;
      CellCommentWithSwitchView commentSwitchFour = ViewBindings.findChildViewById(rootView, id);
      if (commentSwitchFour == null) break missingId;
      id = R.id.torte_dor_filter_sbr;
      CellCommentWithSwitchView commentSwitchFive = ViewBindings.findChildViewById(rootView, id);
      if (commentSwitchFive == null) break missingId;
      // The constructor argument order must match the parameter list; swapping two switches of the
      // same type would still compile but bind the wrong rows.
      return new FragmentTaskFilterSettingsBinding((FrameLayout) rootView, scrollView, disclosureOne, disclosureTwo, numberField, commentSwitchOne, commentSwitchTwo, commentSwitchThree, commentSwitchFour, commentSwitchFive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
