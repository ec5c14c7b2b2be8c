/*
 * Holds typed references to the views of one task row, so the code that fills the row never
 * searches for them again. bind looks up twelve required child views by id in a fixed order and
 * stops at the first one it cannot find. Only when all twelve are present does it build the
 * binding through the private constructor. A missing view ends in a NullPointerException naming
 * that view's resource, and getRoot hands back the row's LinearLayout root.
 */
package com.zalmefen.torteDor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nex3z.flowlayout.FlowLayout;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.TaskStatusTextView;

/**
 * Binding for torte_dor_cluster_task_item (a task row of the map's cluster sheet): the views its
 * adapter sets.
 */
public final class TaskItemBinding implements ViewBinding {
  /**
   * The row's own view, which bind receives and casts; it is not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View offeredBadge;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TaskStatusTextView textVariantsView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView bonusesView;

  @NonNull
  public final View sbrBadge;

  @NonNull
  public final View recommendedBadge;

  @NonNull
  public final View parcelWorthBadge;

  @NonNull
  public final View b2bBadge;

  /**
   * FlowLayout places its children in rows and wraps onto a new row when the width runs out, so
   * the row's height grows with the number of tags.
   */
  @NonNull
  public final FlowLayout tagsFlow;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup returned a
   * view.
   */
  private TaskItemBinding(@NonNull LinearLayout rootView, @NonNull View offeredBadge, @NonNull ImageView categoryIcon, @NonNull TextView titleText, @NonNull TextView addressText, @NonNull TaskStatusTextView textVariantsView, @NonNull TextView priceText, @NonNull TextView bonusesView, @NonNull View sbrBadge, @NonNull View recommendedBadge, @NonNull View parcelWorthBadge, @NonNull View b2bBadge, @NonNull FlowLayout tagsFlow) {
    this.rootView = rootView;
    this.offeredBadge = offeredBadge;
    this.categoryIcon = categoryIcon;
    this.titleText = titleText;
    this.addressText = addressText;
    this.textVariantsView = textVariantsView;
    this.priceText = priceText;
    this.bonusesView = bonusesView;
    this.sbrBadge = sbrBadge;
    this.recommendedBadge = recommendedBadge;
    this.parcelWorthBadge = parcelWorthBadge;
    this.b2bBadge = b2bBadge;
    this.tagsFlow = tagsFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // not found; reaching the return means none failed.
    missingId: {
      id = R.id.torte_dor_cluster_task_offered_badge;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id.
      View offeredBadge = ViewBindings.findChildViewById(rootView, id);
      if (offeredBadge == null) break missingId;
      id = R.id.torte_dor_cluster_task_category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) break missingId;
      id = R.id.torte_dor_cluster_task_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.torte_dor_cluster_task_address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) break missingId;
      id = R.id.torte_dor_cluster_task_text_variants;
      TaskStatusTextView textVariantsView = ViewBindings.findChildViewById(rootView, id);
      if (textVariantsView == null) break missingId;
      id = R.id.torte_dor_cluster_task_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) break missingId;
      id = R.id.torte_dor_cluster_task_bonuses;
      TextView bonusesView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesView == null) break missingId;
      id = R.id.torte_dor_cluster_task_sbr_badge;
      View sbrBadge = ViewBindings.findChildViewById(rootView, id);
      if (sbrBadge == null) break missingId;
      id = R.id.torte_dor_cluster_task_recommended_badge;
      View recommendedBadge = ViewBindings.findChildViewById(rootView, id);
      if (recommendedBadge == null) break missingId;
      id = R.id.torte_dor_cluster_task_parcel_worth_badge;
      View parcelWorthBadge = ViewBindings.findChildViewById(rootView, id);
      if (parcelWorthBadge == null) break missingId;
      id = R.id.torte_dor_cluster_task_b2b_badge;
      View b2bBadge = ViewBindings.findChildViewById(rootView, id);
      if (b2bBadge == null) break missingId;
      id = R.id.torte_dor_cluster_task_tags_flow;
      FlowLayout tagsFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagsFlow == null) break missingId;
      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new TaskItemBinding((LinearLayout) rootView, offeredBadge, categoryIcon, titleText, addressText, textVariantsView, priceText, bonusesView, sbrBadge, recommendedBadge, parcelWorthBadge, b2bBadge, tagsFlow);
    }
    // getResourceName gives the full package:id/name form, so a missing title view reports a name
    // ending in id/torte_dor_cluster_task_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
