/*
 * Holds typed references to the views of a list layout with a header, item rows of icons, titles
 * and one subtitle, and a footer, so callers reach each view without repeated lookups. The static
 * bind method is the only way to build an instance: it resolves each child by its resource ID in a
 * fixed order, and the private constructor just stores the results in final fields. getRoot hands
 * back the view that bind was given. If a required child is absent, bind stops at the first gap
 * and throws, so a returned binding has every field set.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import activityNavigation.ResourceIds;

public final class ItemListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Resolved in bind from ResourceIds.contentContainer.
   */
  @NonNull
  public final FrameLayout dividerContainer;

  /**
   * Same object as the root view: bind casts the view itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final TextView itemOneTitle;

  @NonNull
  public final ImageView itemOneIcon;

  @NonNull
  public final TextView itemTwoTitle;

  @NonNull
  public final ImageView itemTwoIcon;

  @NonNull
  public final ImageView itemThreeIcon;

  @NonNull
  public final TextView itemThreeTitle;

  @NonNull
  public final TextView itemThreeSubtitle;

  @NonNull
  public final ImageView itemFourIcon;

  @NonNull
  public final TextView itemFourTitle;

  @NonNull
  public final ImageView itemFiveIcon;

  @NonNull
  public final TextView itemFiveTitle;

  @NonNull
  public final ImageView itemSixIcon;

  @NonNull
  public final TextView itemSixTitle;

  @NonNull
  public final ImageView itemSevenIcon;

  @NonNull
  public final TextView footerText;

  /**
   * Resolved from ResourceIds.leftContainer; footerEndContainer below comes from
   * ResourceIds.rightContainer.
   */
  @NonNull
  public final FrameLayout footerStartContainer;

  @NonNull
  public final FrameLayout footerEndContainer;

  /**
   * Private so only bind creates instances; it stores the views bind has already checked for null
   * and does no lookup of its own.
   */
  private ItemListBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout dividerContainer,
      @NonNull LinearLayout itemsLayout, @NonNull TextView itemOneTitle,
      @NonNull ImageView itemOneIcon, @NonNull TextView itemTwoTitle,
      @NonNull ImageView itemTwoIcon, @NonNull ImageView itemThreeIcon,
      @NonNull TextView itemThreeTitle, @NonNull TextView itemThreeSubtitle,
      @NonNull ImageView itemFourIcon, @NonNull TextView itemFourTitle,
      @NonNull ImageView itemFiveIcon, @NonNull TextView itemFiveTitle,
      @NonNull ImageView itemSixIcon, @NonNull TextView itemSixTitle,
      @NonNull ImageView itemSevenIcon, @NonNull TextView footerText,
      @NonNull FrameLayout footerStartContainer, @NonNull FrameLayout footerEndContainer) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.dividerContainer = dividerContainer;
    this.itemsLayout = itemsLayout;
    this.itemOneTitle = itemOneTitle;
    this.itemOneIcon = itemOneIcon;
    this.itemTwoTitle = itemTwoTitle;
    this.itemTwoIcon = itemTwoIcon;
    this.itemThreeIcon = itemThreeIcon;
    this.itemThreeTitle = itemThreeTitle;
    this.itemThreeSubtitle = itemThreeSubtitle;
    this.itemFourIcon = itemFourIcon;
    this.itemFourTitle = itemFourTitle;
    this.itemFiveIcon = itemFiveIcon;
    this.itemFiveTitle = itemFiveTitle;
    this.itemSixIcon = itemSixIcon;
    this.itemSixTitle = itemSixTitle;
    this.itemSevenIcon = itemSevenIcon;
    this.footerText = footerText;
    this.footerStartContainer = footerStartContainer;
    this.footerEndContainer = footerEndContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child of view by ID and wraps them in a new binding; view must be a
   * LinearLayout that contains every child ID checked below, or an exception is thrown instead of
   * a partial binding.
   */
  @NonNull
  public static ItemListBinding bind(@NonNull View view) {
    // Set before each lookup, so after a break it still holds the ID of the first child that was
    // not found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw.
    // Example: if headerText and contentLayout resolve but no child has
    // ResourceIds.contentContainer, id equals that value at the break, and the exception names it.
    missingId: {
      id = ResourceIds.headerText;
      // findChildViewById returns null when no child carries this ID; its generic result is cast
      // to the declared type, so a child with this ID but another view class fails with
      // ClassCastException rather than the missing-view error.
      TextView headerText = ViewBindings.findChildViewById(view, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.contentContainer;
      FrameLayout dividerContainer = ViewBindings.findChildViewById(view, id);
      if (dividerContainer == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root that is not a LinearLayout passes those and
      // throws ClassCastException here before the remaining IDs are checked; no null test is
      // needed since view is the argument itself.
      LinearLayout itemsLayout = (LinearLayout) view;

      id = ResourceIds.itemOneTitle;
      TextView itemOneTitle = ViewBindings.findChildViewById(view, id);
      if (itemOneTitle == null) {
        break missingId;
      }

      id = ResourceIds.itemOneIcon;
      ImageView itemOneIcon = ViewBindings.findChildViewById(view, id);
      if (itemOneIcon == null) {
        break missingId;
      }

      id = ResourceIds.itemTwoTitle;
      TextView itemTwoTitle = ViewBindings.findChildViewById(view, id);
      if (itemTwoTitle == null) {
        break missingId;
      }

      id = ResourceIds.itemTwoIcon;
      ImageView itemTwoIcon = ViewBindings.findChildViewById(view, id);
      if (itemTwoIcon == null) {
        break missingId;
      }

      id = ResourceIds.itemThreeIcon;
      ImageView itemThreeIcon = ViewBindings.findChildViewById(view, id);
      if (itemThreeIcon == null) {
        break missingId;
      }

      id = ResourceIds.itemThreeTitle;
      TextView itemThreeTitle = ViewBindings.findChildViewById(view, id);
      if (itemThreeTitle == null) {
        break missingId;
      }

      id = ResourceIds.itemThreeSubtitle;
      TextView itemThreeSubtitle = ViewBindings.findChildViewById(view, id);
      if (itemThreeSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.itemFourIcon;
      ImageView itemFourIcon = ViewBindings.findChildViewById(view, id);
      if (itemFourIcon == null) {
        break missingId;
      }

      id = ResourceIds.itemFourTitle;
      TextView itemFourTitle = ViewBindings.findChildViewById(view, id);
      if (itemFourTitle == null) {
        break missingId;
      }

      id = ResourceIds.itemFiveIcon;
      ImageView itemFiveIcon = ViewBindings.findChildViewById(view, id);
      if (itemFiveIcon == null) {
        break missingId;
      }

      id = ResourceIds.itemFiveTitle;
      TextView itemFiveTitle = ViewBindings.findChildViewById(view, id);
      if (itemFiveTitle == null) {
        break missingId;
      }

      id = ResourceIds.itemSixIcon;
      ImageView itemSixIcon = ViewBindings.findChildViewById(view, id);
      if (itemSixIcon == null) {
        break missingId;
      }

      id = ResourceIds.itemSixTitle;
      TextView itemSixTitle = ViewBindings.findChildViewById(view, id);
      if (itemSixTitle == null) {
        break missingId;
      }

      id = ResourceIds.itemSevenIcon;
      ImageView itemSevenIcon = ViewBindings.findChildViewById(view, id);
      if (itemSevenIcon == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.leftContainer;
      FrameLayout footerStartContainer = ViewBindings.findChildViewById(view, id);
      if (footerStartContainer == null) {
        break missingId;
      }

      id = ResourceIds.rightContainer;
      FrameLayout footerEndContainer = ViewBindings.findChildViewById(view, id);
      if (footerEndContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the same root object is passed
      // both as rootView and as itemsLayout.
      return new ItemListBinding((LinearLayout) view, headerText, contentLayout, dividerContainer,
          itemsLayout, itemOneTitle, itemOneIcon, itemTwoTitle, itemTwoIcon, itemThreeIcon,
          itemThreeTitle, itemThreeSubtitle, itemFourIcon, itemFourTitle, itemFiveIcon,
          itemFiveTitle, itemSixIcon, itemSixTitle, itemSevenIcon, footerText, footerStartContainer,
          footerEndContainer);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message; an ID
    // unknown to these resources would make this call throw Resources.NotFoundException instead.
    String missingId = view.getResources().getResourceName(id);
    // The absent view surfaces as an unchecked NullPointerException to whoever called bind;
    // nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
