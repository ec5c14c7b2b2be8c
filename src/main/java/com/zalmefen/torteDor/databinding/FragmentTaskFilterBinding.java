/*
 * Holds the header and footer views of the task-filter layout: a ConstraintLayout header, two
 * ImageViews, two TextViews, a ProgressBar and a GreenRoundedButton. bind finds the seven children
 * below the root in declared order and fails fast with a NullPointerException naming the first
 * missing id. Otherwise it returns a binding whose root is the given view cast to LinearLayout.
 * The fields are final and public so callers read them directly, while the root stays private
 * behind getRoot.
 */
package com.zalmefen.torteDor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.GreenRoundedButton;

/**
 * Binding for fragment_task_filter: the filter sheet's header (back, page icon and caption, clear action), its page container and the show-tasks button.
 */
public final class FragmentTaskFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header container. The back, icon, caption and action views are looked up from the root,
   * not from this container, so they are found wherever they sit below the root.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView captionText;

  /**
   * Bound to torte_dor_filter_action.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound to torte_dor_filter_progress.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final GreenRoundedButton greenButton;

  private FragmentTaskFilterBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintContainer, @NonNull ImageView backButton, @NonNull ImageView iconImage, @NonNull TextView captionText, @NonNull TextView titleText, @NonNull ProgressBar progressView, @NonNull GreenRoundedButton greenButton) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.backButton = backButton;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.titleText = titleText;
    this.progressView = progressView;
    this.greenButton = greenButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskFilterBinding bind(@NonNull View rootView) {
    int id;
    // Seven checks share one exit. Whichever lookup returns null breaks out with id set to its own
    // id, and no later lookup runs.
    missingId: {
      id = R.id.torte_dor_filter_header;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) break missingId;
      id = R.id.torte_dor_filter_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) break missingId;
      id = R.id.torte_dor_filter_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) break missingId;
      id = R.id.torte_dor_filter_caption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) break missingId;
      id = R.id.torte_dor_filter_action;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.torte_dor_filter_progress;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) break missingId;
      id = R.id.torte_dor_filter_show_tasks;
      GreenRoundedButton greenButton = ViewBindings.findChildViewById(rootView, id);
      if (greenButton == null) break missingId;
      // All seven views are known non-null here, which is what lets the constructor's parameters
      // carry @NonNull.
      return new FragmentTaskFilterBinding((LinearLayout) rootView, constraintContainer, backButton, iconImage, captionText, titleText, progressView, greenButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
