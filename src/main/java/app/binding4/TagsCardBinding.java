/*
 * Binds a ConstraintLayout-rooted card holding several texts, two icons, two dividers and a
 * FlowLayout to typed fields. bind looks up each child by ID below the root in field order, casts
 * it, and calls the private constructor only when all were found; the first missing ID is reported
 * in a NullPointerException. getRoot returns the root given to bind as a ConstraintLayout.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nex3z.flowlayout.FlowLayout;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TagsCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView headerText;

  public final ImageView closeIcon;

  public final TextView priceText;

  public final TextView hintText;

  /**
   * The dividers are plain Views, so any view class under these IDs is accepted.
   */
  public final View topDivider;

  public final View bottomDivider;

  /**
   * The cast in bind requires the view under this ID to be a FlowLayout or a subclass of it.
   */
  public final FlowLayout flowLayout;

  public final TextView tagsTitleText;

  public final ImageView doneIcon;

  public final TextView locationText;

  /**
   * Positional parameters; several share the TextView, ImageView or View type, so the call in bind
   * must keep this order to wire each field to its own view.
   */
  private TagsCardBinding(ConstraintLayout rootView, TextView headerText,
      ImageView closeIcon, TextView priceText, TextView hintText, View topDivider,
      View bottomDivider, FlowLayout flowLayout, TextView tagsTitleText,
      ImageView doneIcon, TextView locationText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.closeIcon = closeIcon;
    this.priceText = priceText;
    this.hintText = hintText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.flowLayout = flowLayout;
    this.tagsTitleText = tagsTitleText;
    this.doneIcon = doneIcon;
    this.locationText = locationText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TagsCardBinding bind(View rootView) {
    // Each lookup breaks out on the first missing child, whose ID is then reported.
    int id;
    missingId: {
      id = ViewIds.headerText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.closeIcon;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewIds.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.flowLayout;
      // Cast before the null check: a different ViewGroup under this ID throws ClassCastException,
      // not the missing-view exception.
      FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = ViewIds.tagsTitleText;
      TextView tagsTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagsTitleText == null) {
        break missingId;
      }

      id = ViewIds.doneIcon;
      ImageView doneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = ViewIds.locationText;
      TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast to ConstraintLayout here.
      return new TagsCardBinding((ConstraintLayout) rootView, headerText, closeIcon, priceText,
          hintText, topDivider, bottomDivider, flowLayout, tagsTitleText, doneIcon,
          locationText);
    }
    // Example: with headerText and closeIcon present but priceText absent, id holds
    // ViewIds.priceText and getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
