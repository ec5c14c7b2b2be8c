/*
 * Gives typed access to the views of a ScrollView-rooted layout: the root and 23 children of
 * linear layouts, images, text views and one RecyclerView. bind looks up each child in a fixed
 * order, and every lookup has its own null check that throws at once, naming the missing resource.
 * Only after all 23 succeed is the root cast and passed with them to the private constructor. The
 * constructor stores the root twice, as rootView and as scrollView, and the final fields then
 * never change.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.taskCardImpl.R;

/**
 * The expanded offer sheet (res/layout/fragment_bottom_sheet_expanded_offer.xml), the views
 * SyleBexFragment binds.
 */
public final class FragmentSyleBexBinding implements ViewBinding {
  /**
   * rootView is the same object as scrollView. getRoot and the public field hand out one view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * No lookup fills this field. The constructor copies it from the root, so it is a second, public
   * name for the ScrollView that getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  /**
   * The field is typed ImageView. An ImageButton extends ImageView and can sit under this id, but
   * a plain Button cannot.
   */
  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView extraImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes 24 arguments: the root first, then the 23 children in bind's lookup
   * order. Many share a type, such as eight TextViews and seven LinearLayouts, so a swapped pair
   * compiles and stores the wrong view in a field.
   */
  private FragmentSyleBexBinding(@NonNull ScrollView rootView, @NonNull LinearLayout contentLayout, @NonNull LinearLayout leftLayout, @NonNull ImageView avatarView, @NonNull TextView captionText, @NonNull TextView nameText, @NonNull TextView subtitleText, @NonNull TextView statusText, @NonNull ImageView helpButton, @NonNull ImageView firstImage, @NonNull TextView priceText, @NonNull TextView dateText, @NonNull LinearLayout tagLayout, @NonNull TextView tagText, @NonNull LinearLayout actionLayout, @NonNull TextView footerText, @NonNull ImageView iconImage, @NonNull ImageView extraImage, @NonNull RecyclerView recyclerView, @NonNull LinearLayout badgeLayout, @NonNull LinearLayout extraLayout, @NonNull LinearLayout footerLayout, @NonNull LinearLayout rightLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    // scrollView gets no parameter of its own. The constructor reuses the root, so the two fields
    // can never differ.
    this.scrollView = rootView;
    this.contentLayout = contentLayout;
    this.leftLayout = leftLayout;
    this.avatarView = avatarView;
    this.captionText = captionText;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.helpButton = helpButton;
    this.firstImage = firstImage;
    this.priceText = priceText;
    this.dateText = dateText;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.actionLayout = actionLayout;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.extraImage = extraImage;
    this.recyclerView = recyclerView;
    this.badgeLayout = badgeLayout;
    this.extraLayout = extraLayout;
    this.footerLayout = footerLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // getRoot narrows the ViewBinding return type to ScrollView, so callers need no cast to scroll
    // the root.
    return rootView;
  }

  @NonNull
  public static FragmentSyleBexBinding bind(@NonNull View rootView) {
    // One id variable serves all 23 lookups. Each throw reads it right after the failed search, so
    // the message always matches the lookup just tried.
    int id;
    // Lookups run in this order down to titleText. Because each failure throws at once, the first
    // missing id in the order is the only one reported.
    id = R.id.contentLayout;
    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      // Unlike the labeled-block bindings, each check throws in place. There is no shared exit,
      // and later lookups never run after a failure.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.leftLayout;
    LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
    if (leftLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.avatarView;
    // avatarView is the first ImageView lookup. Assigning the generic result to ImageView casts
    // it, so a view of another class throws ClassCastException here instead of the
    // NullPointerException below.
    ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
    if (avatarView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.captionText;
    TextView captionText = ViewBindings.findChildViewById(rootView, id);
    if (captionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nameText;
    TextView nameText = ViewBindings.findChildViewById(rootView, id);
    if (nameText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.subtitleText;
    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.statusText;
    TextView statusText = ViewBindings.findChildViewById(rootView, id);
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.helpButton;
    // helpButton is typed ImageView, not a button class. The lookup needs only an ImageView or a
    // subclass under R.id.helpButton.
    ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
    if (helpButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.firstImage;
    ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
    if (firstImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.priceText;
    TextView priceText = ViewBindings.findChildViewById(rootView, id);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.dateText;
    TextView dateText = ViewBindings.findChildViewById(rootView, id);
    if (dateText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tagLayout;
    // tagLayout and tagText are looked up one after the other. If both are absent, the message
    // names only tagLayout.
    LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
    if (tagLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tagText;
    TextView tagText = ViewBindings.findChildViewById(rootView, id);
    if (tagText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.actionLayout;
    LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
    if (actionLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.footerText;
    TextView footerText = ViewBindings.findChildViewById(rootView, id);
    if (footerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.iconImage;
    // iconImage and extraImage are both ImageViews. Swapping their ids would compile and bind each
    // field to the other's view.
    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
    if (iconImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.extraImage;
    ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
    if (extraImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.recyclerView;
    // This is the one RecyclerView lookup. The assignment casts to the androidx class, so a view
    // of any other class under R.id.recyclerView throws ClassCastException.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.badgeLayout;
    // badgeLayout, extraLayout, footerLayout and rightLayout are four LinearLayout lookups in a
    // row. Each still has its own check, so a gap in any one of them stops bind at that point.
    LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
    if (badgeLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.extraLayout;
    LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
    if (extraLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.footerLayout;
    LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
    if (footerLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.rightLayout;
    LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
    if (rightLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.titleText;
    // titleText is the last lookup. If only it is missing, the 22 lookups before it succeed and
    // the message names R.id.titleText.
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast only after all 23 children were found. A root that is not a ScrollView
    // throws ClassCastException here, and the arguments follow the constructor's order.
    return new FragmentSyleBexBinding((ScrollView) rootView, contentLayout, leftLayout, avatarView, captionText, nameText, subtitleText, statusText, helpButton, firstImage, priceText, dateText, tagLayout, tagText, actionLayout, footerText, iconImage, extraImage, recyclerView, badgeLayout, extraLayout, footerLayout, rightLayout, titleText);
  }
}
