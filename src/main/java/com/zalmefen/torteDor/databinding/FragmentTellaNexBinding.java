/*
 * Binds the task-browser layout, holding thirteen views: an inner LinearLayout and Toolbar, the
 * search box and clear button, the filter card with its Lottie animation, icon and count, a title,
 * a ProgressBar and a ViewFlipper. bind finds the twelve children below the LinearLayout root in
 * declared order. Each lookup must succeed before the next runs, and the first null ends binding
 * with a NullPointerException naming the missing id. All fields are final and public, and they are
 * set once in the private constructor, which only bind calls.
 */
package com.zalmefen.torteDor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.R;

/**
 * Binding for fragment_task_browser: the views the fragment looks up.
 */
public final class FragmentTellaNexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final CardView cardView;

  /**
   * A LottieAnimationView from the Lottie library, bound to torte_dor_filter_animation alongside
   * the filterIcon image.
   */
  @NonNull
  public final LottieAnimationView filterAnimation;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a ProgressBar and found under torte_dor_loading_animation.
   */
  @NonNull
  public final ProgressBar loadingAnimation;

  /**
   * Bound to torte_dor_view_flipper; this binding does not choose which child it shows.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentTellaNexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout, @NonNull Toolbar toolbar, @NonNull FrameLayout searchContainer, @NonNull EditText searchField, @NonNull ImageView clearButton, @NonNull CardView cardView, @NonNull LottieAnimationView filterAnimation, @NonNull ImageView filterIcon, @NonNull TextView filterCount, @NonNull TextView titleText, @NonNull ProgressBar loadingAnimation, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.toolbar = toolbar;
    this.searchContainer = searchContainer;
    this.searchField = searchField;
    this.clearButton = clearButton;
    this.cardView = cardView;
    this.filterAnimation = filterAnimation;
    this.filterIcon = filterIcon;
    this.filterCount = filterCount;
    this.titleText = titleText;
    this.loadingAnimation = loadingAnimation;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTellaNexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Nested views such as searchField inside searchContainer are also found from the root,
      // since the search covers every descendant. The order here only decides which missing id is
      // reported first.
      id = R.id.torte_dor_inner_layout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) break missingId;
      id = R.id.torte_dor_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.torte_dor_search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) break missingId;
      id = R.id.torte_dor_search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) break missingId;
      id = R.id.torte_dor_clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) break missingId;
      id = R.id.torte_dor_filter_card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) break missingId;
      id = R.id.torte_dor_filter_animation;
      LottieAnimationView filterAnimation = ViewBindings.findChildViewById(rootView, id);
      if (filterAnimation == null) break missingId;
      // The task-filter binding also uses torte_dor_filter_icon. Lookups are per root, so each
      // binding finds the view in its own tree.
      id = R.id.torte_dor_filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) break missingId;
      id = R.id.torte_dor_filter_count;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) break missingId;
      id = R.id.torte_dor_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.torte_dor_loading_animation;
      ProgressBar loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) break missingId;
      id = R.id.torte_dor_view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) break missingId;
      // Twelve children plus the root go to the constructor in field order; same-typed neighbours
      // such as filterCount and titleText must not be swapped.
      return new FragmentTellaNexBinding((LinearLayout) rootView, innerLayout, toolbar, searchContainer, searchField, clearButton, cardView, filterAnimation, filterIcon, filterCount, titleText, loadingAnimation, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
