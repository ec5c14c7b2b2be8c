/*
 * Stores typed references for a LinearLayout list screen with a header, a subtitle, a nested list
 * of item rows made of icons, titles and subtitles, and a footer with start and end containers.
 * bind checks each child by ID in a fixed order and throws on the first one absent, naming its
 * resource; only a complete set reaches the private constructor. The root is kept privately for
 * getRoot and also exposed as rootLayout.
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

public final class TwoListItemsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Resolved from ResourceIds.fieldsContainer.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A child LinearLayout found by ResourceIds.listLayout, a different view from the root held in
   * rootLayout.
   */
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView itemOneTitle;

  @NonNull
  public final TextView itemOneSubtitle;

  @NonNull
  public final ImageView itemOneIcon;

  @NonNull
  public final ImageView itemTwoIcon;

  @NonNull
  public final TextView itemTwoTitle;

  @NonNull
  public final TextView itemTwoSubtitle;

  @NonNull
  public final ImageView itemThreeIcon;

  @NonNull
  public final TextView itemThreeTitle;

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
  public final TextView footerText;

  /**
   * Resolved from ResourceIds.leftContainer; endContainer uses ResourceIds.rightContainer.
   */
  @NonNull
  public final FrameLayout startContainer;

  @NonNull
  public final FrameLayout endContainer;

  /**
   * Private so instances come only from bind; it stores the given views without further checks.
   */
  private TwoListItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull TextView subtitleText, @NonNull FrameLayout contentContainer,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout listLayout,
      @NonNull TextView itemOneTitle, @NonNull TextView itemOneSubtitle,
      @NonNull ImageView itemOneIcon, @NonNull ImageView itemTwoIcon,
      @NonNull TextView itemTwoTitle, @NonNull TextView itemTwoSubtitle,
      @NonNull ImageView itemThreeIcon, @NonNull TextView itemThreeTitle,
      @NonNull ImageView itemFourIcon, @NonNull TextView itemFourTitle,
      @NonNull ImageView itemFiveIcon, @NonNull TextView itemFiveTitle,
      @NonNull ImageView itemSixIcon, @NonNull TextView footerText,
      @NonNull FrameLayout startContainer, @NonNull FrameLayout endContainer) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.contentContainer = contentContainer;
    this.rootLayout = rootLayout;
    this.listLayout = listLayout;
    this.itemOneTitle = itemOneTitle;
    this.itemOneSubtitle = itemOneSubtitle;
    this.itemOneIcon = itemOneIcon;
    this.itemTwoIcon = itemTwoIcon;
    this.itemTwoTitle = itemTwoTitle;
    this.itemTwoSubtitle = itemTwoSubtitle;
    this.itemThreeIcon = itemThreeIcon;
    this.itemThreeTitle = itemThreeTitle;
    this.itemFourIcon = itemFourIcon;
    this.itemFourTitle = itemFourTitle;
    this.itemFiveIcon = itemFiveIcon;
    this.itemFiveTitle = itemFiveTitle;
    this.itemSixIcon = itemSixIcon;
    this.footerText = footerText;
    this.startContainer = startContainer;
    this.endContainer = endContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves every required child of view, which must be a LinearLayout; the result never holds a
   * null field, since any gap ends in an exception.
   */
  @NonNull
  public static TwoListItemsBinding bind(@NonNull View view) {
    // Updated before each lookup so the throw below reports the first ID that came back null.
    int id;
    // Example: if the header and subtitle resolve but ResourceIds.fieldsContainer does not, the
    // break leaves id at fieldsContainer, skipping the root cast and all later lookups.
    missingId: {
      id = ResourceIds.listHeaderText;
      TextView headerText = ViewBindings.findChildViewById(view, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.listSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.fieldsContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(view, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is used directly rather than searched for; a root of another class throws
      // ClassCastException here, after three lookups have passed.
      LinearLayout rootLayout = (LinearLayout) view;

      id = ResourceIds.listLayout;
      // The helper searches beneath view, so this layout must be a descendant of the root, not the
      // root itself.
      LinearLayout listLayout = ViewBindings.findChildViewById(view, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ResourceIds.listItemOneTitle;
      TextView itemOneTitle = ViewBindings.findChildViewById(view, id);
      if (itemOneTitle == null) {
        break missingId;
      }

      id = ResourceIds.listItemOneSubtitle;
      TextView itemOneSubtitle = ViewBindings.findChildViewById(view, id);
      if (itemOneSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.listItemOneIcon;
      // Lookup order mixes icons, titles and subtitles; it decides which ID is reported when
      // several are missing, the earliest in this order winning.
      ImageView itemOneIcon = ViewBindings.findChildViewById(view, id);
      if (itemOneIcon == null) {
        break missingId;
      }

      id = ResourceIds.listItemTwoIcon;
      ImageView itemTwoIcon = ViewBindings.findChildViewById(view, id);
      if (itemTwoIcon == null) {
        break missingId;
      }

      id = ResourceIds.listItemTwoTitle;
      TextView itemTwoTitle = ViewBindings.findChildViewById(view, id);
      if (itemTwoTitle == null) {
        break missingId;
      }

      id = ResourceIds.listItemTwoSubtitle;
      TextView itemTwoSubtitle = ViewBindings.findChildViewById(view, id);
      if (itemTwoSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.listItemThreeIcon;
      ImageView itemThreeIcon = ViewBindings.findChildViewById(view, id);
      if (itemThreeIcon == null) {
        break missingId;
      }

      id = ResourceIds.listItemThreeTitle;
      TextView itemThreeTitle = ViewBindings.findChildViewById(view, id);
      if (itemThreeTitle == null) {
        break missingId;
      }

      id = ResourceIds.listItemFourIcon;
      ImageView itemFourIcon = ViewBindings.findChildViewById(view, id);
      if (itemFourIcon == null) {
        break missingId;
      }

      id = ResourceIds.listItemFourTitle;
      TextView itemFourTitle = ViewBindings.findChildViewById(view, id);
      if (itemFourTitle == null) {
        break missingId;
      }

      id = ResourceIds.listItemFiveIcon;
      ImageView itemFiveIcon = ViewBindings.findChildViewById(view, id);
      if (itemFiveIcon == null) {
        break missingId;
      }

      id = ResourceIds.listItemFiveTitle;
      TextView itemFiveTitle = ViewBindings.findChildViewById(view, id);
      if (itemFiveTitle == null) {
        break missingId;
      }

      id = ResourceIds.listItemSixIcon;
      ImageView itemSixIcon = ViewBindings.findChildViewById(view, id);
      if (itemSixIcon == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.leftContainer;
      FrameLayout startContainer = ViewBindings.findChildViewById(view, id);
      if (startContainer == null) {
        break missingId;
      }

      id = ResourceIds.rightContainer;
      FrameLayout endContainer = ViewBindings.findChildViewById(view, id);
      if (endContainer == null) {
        break missingId;
      }

      // All lookups succeeded; the root is passed as both rootView and rootLayout.
      return new TwoListItemsBinding((LinearLayout) view, headerText, subtitleText,
          contentContainer, rootLayout, listLayout, itemOneTitle, itemOneSubtitle, itemOneIcon,
          itemTwoIcon, itemTwoTitle, itemTwoSubtitle, itemThreeIcon, itemThreeTitle, itemFourIcon,
          itemFourTitle, itemFiveIcon, itemFiveTitle, itemSixIcon, footerText, startContainer,
          endContainer);
    }
    // getResourceName gives the package:type/entry form of the failing ID; an ID unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = view.getResources().getResourceName(id);
    // The missing view surfaces as an unchecked NullPointerException to the caller of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
