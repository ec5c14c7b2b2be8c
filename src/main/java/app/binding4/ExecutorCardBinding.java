/*
 * Turns an inflated card view, whose root must be a LinearLayout, into one object holding typed
 * references to its required child views. The static bind method finds each child by ID below the
 * root, casts it to its field's class, and only when every lookup succeeds passes them all by
 * position to the private constructor, which stores them in public final fields. When a child is
 * absent, bind throws a NullPointerException naming the first absent ID instead of returning a
 * partial binding. getRoot returns the same root view that bind received, so callers can reach the
 * whole card through the binding.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalmefen.designSystem.badges.BadgesView;
import com.zalmefen.designSystem.view.AvatarView;
import com.zalmefen.designSystem.view.YoudoRatingBar;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExecutorCardBinding implements ViewBinding {
  /**
   * Root handed to bind and cast to LinearLayout there, so a root of any other class fails with
   * ClassCastException before this field is set; getRoot returns it unchanged.
   */
  private final LinearLayout rootView;

  /**
   * Overall rating pair: the bar and its text are separate children with separate IDs, and bind
   * requires both to be present.
   */
  public final YoudoRatingBar ratingBar;

  public final TextView ratingText;

  /**
   * bind casts the found views to AvatarView and BadgesView, so a layout holding some other class
   * under these IDs fails with ClassCastException rather than NullPointerException.
   */
  public final AvatarView avatar;

  public final BadgesView badges;

  /**
   * First of four criterion rating pairs, each a rating bar plus a TextView; the other three pairs
   * are declared further down in the same bar-then-text order, and bind fetches each pair one
   * right after the other.
   */
  public final YoudoRatingBar firstCriterionRatingBar;

  public final TextView firstCriterionRatingText;

  public final TextView initialText;

  public final TextView footerText;

  public final TextView addressText;

  public final TextView footerSubtitleText;

  public final TextView experienceText;

  /**
   * Section containers found below the root; because the lookup searches the whole subtree under
   * the root, views nested inside these layouts are still found and bound as direct fields.
   */
  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  /**
   * Three ShapeableImageView children bound separately; a fourth, zoneImage, is declared further
   * down.
   */
  public final ShapeableImageView firstImage;

  public final ShapeableImageView secondImage;

  public final ShapeableImageView thumbImage;

  /**
   * The root is also a LinearLayout, but it is never matched by the lookups in bind, since the
   * search starts below the root.
   */
  public final LinearLayout infoLayout;

  public final ImageView leadingIcon;

  public final ImageView arrowIcon;

  public final TextView contentSubtitleText;

  public final TextView contentTitleText;

  public final TextView checkText;

  public final ImageView deleteIcon;

  public final LinearLayout buttonLayout;

  public final YoudoRatingBar secondCriterionRatingBar;

  public final TextView secondCriterionRatingText;

  public final TextView infoText;

  public final ImageView checkIcon;

  public final YoudoRatingBar thirdCriterionRatingBar;

  public final TextView thirdCriterionRatingText;

  public final YoudoRatingBar fourthCriterionRatingBar;

  public final TextView fourthCriterionRatingText;

  public final TextView titleValueText;

  public final LinearLayout countsLayout;

  public final TextView configText;

  public final ShapeableImageView zoneImage;

  public final ImageView locationIcon;

  public final TextView locationText;

  public final LinearLayout extraLayout;

  public final TextView flowText;

  public final TextView nameText;

  public final TextView valueText;

  /**
   * Only bind calls this private constructor, and arguments are matched by position: many
   * parameters share the TextView or ImageView type, so swapping two in the call inside bind still
   * compiles but wires each field to the other view.
   */
  private ExecutorCardBinding(LinearLayout rootView, YoudoRatingBar ratingBar,
      TextView ratingText, AvatarView avatar, BadgesView badges,
      YoudoRatingBar firstCriterionRatingBar, TextView firstCriterionRatingText,
      TextView initialText, TextView footerText, TextView addressText,
      TextView footerSubtitleText, TextView experienceText, ConstraintLayout headerLayout,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      ShapeableImageView firstImage, ShapeableImageView secondImage,
      ShapeableImageView thumbImage, LinearLayout infoLayout, ImageView leadingIcon,
      ImageView arrowIcon, TextView contentSubtitleText, TextView contentTitleText,
      TextView checkText, ImageView deleteIcon, LinearLayout buttonLayout,
      YoudoRatingBar secondCriterionRatingBar, TextView secondCriterionRatingText,
      TextView infoText, ImageView checkIcon, YoudoRatingBar thirdCriterionRatingBar,
      TextView thirdCriterionRatingText, YoudoRatingBar fourthCriterionRatingBar,
      TextView fourthCriterionRatingText, TextView titleValueText, LinearLayout countsLayout,
      TextView configText, ShapeableImageView zoneImage, ImageView locationIcon,
      TextView locationText, LinearLayout extraLayout, TextView flowText, TextView nameText,
      TextView valueText) {
    // Each assignment stores a reference to a view that stays in the layout; nothing is copied, so
    // changes made through a field act on the same view in the hierarchy.
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.avatar = avatar;
    this.badges = badges;
    this.firstCriterionRatingBar = firstCriterionRatingBar;
    this.firstCriterionRatingText = firstCriterionRatingText;
    this.initialText = initialText;
    this.footerText = footerText;
    this.addressText = addressText;
    this.footerSubtitleText = footerSubtitleText;
    this.experienceText = experienceText;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thumbImage = thumbImage;
    this.infoLayout = infoLayout;
    this.leadingIcon = leadingIcon;
    this.arrowIcon = arrowIcon;
    this.contentSubtitleText = contentSubtitleText;
    this.contentTitleText = contentTitleText;
    this.checkText = checkText;
    this.deleteIcon = deleteIcon;
    this.buttonLayout = buttonLayout;
    this.secondCriterionRatingBar = secondCriterionRatingBar;
    this.secondCriterionRatingText = secondCriterionRatingText;
    this.infoText = infoText;
    this.checkIcon = checkIcon;
    this.thirdCriterionRatingBar = thirdCriterionRatingBar;
    this.thirdCriterionRatingText = thirdCriterionRatingText;
    this.fourthCriterionRatingBar = fourthCriterionRatingBar;
    this.fourthCriterionRatingText = fourthCriterionRatingText;
    this.titleValueText = titleValueText;
    this.countsLayout = countsLayout;
    this.configText = configText;
    this.zoneImage = zoneImage;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.extraLayout = extraLayout;
    this.flowText = flowText;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is an inflated instance of the card layout whose root is a
   * LinearLayout. Lookups run in field order and each result is kept in a local until all succeed,
   * so no object is created unless every required child exists. A missing child gives
   * NullPointerException; a child of the wrong class or a root that is not a LinearLayout gives
   * ClassCastException.
   */
  public static ExecutorCardBinding bind(View rootView) {
    // Each lookup breaks out on the first missing child, whose ID is then reported.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the ID that failed;
    // the success path returns from inside the block, so the code after it runs only for a missing
    // view.
    missingId: {
      id = ViewIds.ratingBar;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none carries the ID; the cast runs before the null check, which is harmless for null
      // since null casts to any reference type.
      YoudoRatingBar ratingBar = (YoudoRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.ratingText;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.badges;
      BadgesView badges = (BadgesView) ViewBindings.findChildViewById(rootView, id);
      if (badges == null) {
        break missingId;
      }

      // Criterion pairs are fetched bar first, then text; if the bar is present and its text is
      // absent, the reported ID is the text's, even though the bar was already found.
      id = ViewIds.firstCriterionRatingBar;
      YoudoRatingBar firstCriterionRatingBar = (YoudoRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (firstCriterionRatingBar == null) {
        break missingId;
      }

      id = ViewIds.firstCriterionRatingText;
      TextView firstCriterionRatingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstCriterionRatingText == null) {
        break missingId;
      }

      id = ViewIds.initialText;
      TextView initialText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (initialText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.addressText;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.footerSubtitleText;
      TextView footerSubtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitleText == null) {
        break missingId;
      }

      id = ViewIds.experienceText;
      TextView experienceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (experienceText == null) {
        break missingId;
      }

      // The section layouts are looked up like any other child; their own children are not
      // searched relative to them, because every lookup here starts from rootView.
      id = ViewIds.headerLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Image lookups cast to ShapeableImageView, so a plain ImageView under one of these IDs
      // throws ClassCastException here rather than reaching the null check.
      id = ViewIds.firstImage;
      ShapeableImageView firstImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ShapeableImageView secondImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.thumbImage;
      ShapeableImageView thumbImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = ViewIds.infoLayout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.leadingIcon;
      ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ViewIds.arrowIcon;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ViewIds.contentSubtitleText;
      TextView contentSubtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentSubtitleText == null) {
        break missingId;
      }

      id = ViewIds.contentTitleText;
      TextView contentTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTitleText == null) {
        break missingId;
      }

      id = ViewIds.checkText;
      TextView checkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = ViewIds.deleteIcon;
      ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // Moving lookups around changes which ID is reported when several views are missing, but not
      // whether binding succeeds.
      id = ViewIds.buttonLayout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ViewIds.secondCriterionRatingBar;
      YoudoRatingBar secondCriterionRatingBar = (YoudoRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (secondCriterionRatingBar == null) {
        break missingId;
      }

      id = ViewIds.secondCriterionRatingText;
      TextView secondCriterionRatingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondCriterionRatingText == null) {
        break missingId;
      }

      id = ViewIds.infoText;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.checkIcon;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = ViewIds.thirdCriterionRatingBar;
      YoudoRatingBar thirdCriterionRatingBar = (YoudoRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (thirdCriterionRatingBar == null) {
        break missingId;
      }

      id = ViewIds.thirdCriterionRatingText;
      TextView thirdCriterionRatingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdCriterionRatingText == null) {
        break missingId;
      }

      id = ViewIds.fourthCriterionRatingBar;
      YoudoRatingBar fourthCriterionRatingBar = (YoudoRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (fourthCriterionRatingBar == null) {
        break missingId;
      }

      id = ViewIds.fourthCriterionRatingText;
      TextView fourthCriterionRatingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthCriterionRatingText == null) {
        break missingId;
      }

      id = ViewIds.titleValueText;
      TextView titleValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleValueText == null) {
        break missingId;
      }

      id = ViewIds.countsLayout;
      LinearLayout countsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countsLayout == null) {
        break missingId;
      }

      id = ViewIds.configText;
      TextView configText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (configText == null) {
        break missingId;
      }

      id = ViewIds.zoneImage;
      ShapeableImageView zoneImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (zoneImage == null) {
        break missingId;
      }

      id = ViewIds.locationIcon;
      ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = ViewIds.locationText;
      TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = ViewIds.extraLayout;
      LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = ViewIds.flowText;
      TextView flowText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flowText == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier local is non-null.
      id = ViewIds.valueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens here, after all child lookups, so a root of the
      // wrong class is reported only once every child was found; argument order must follow the
      // constructor's parameter order exactly.
      return new ExecutorCardBinding((LinearLayout) rootView, ratingBar, ratingText, avatar,
          badges, firstCriterionRatingBar, firstCriterionRatingText, initialText, footerText,
          addressText, footerSubtitleText, experienceText, headerLayout, contentLayout,
          footerLayout, firstImage, secondImage, thumbImage, infoLayout, leadingIcon, arrowIcon,
          contentSubtitleText, contentTitleText, checkText, deleteIcon, buttonLayout,
          secondCriterionRatingBar, secondCriterionRatingText, infoText, checkIcon,
          thirdCriterionRatingBar, thirdCriterionRatingText, fourthCriterionRatingBar,
          fourthCriterionRatingText, titleValueText, countsLayout, configText, zoneImage,
          locationIcon, locationText, extraLayout, flowText, nameText, valueText);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry. Example: if
    // ratingBar is found but ratingText is not, id still holds ViewIds.ratingText and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind never receive a null binding; the
    // exception is unchecked, so it propagates to whoever inflated and bound the card.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
