/*
 * Binds a ConstraintLayout root to the 27 child views of a profile screen, including an
 * AvatarView, a RecyclerView, a NestedScrollView, a HelpButton and several nested layouts, texts
 * and images. bind resolves the children one by one through b_2.a, in the same order the fields
 * are declared. It leaves the labelled block at the first null result and throws a
 * NullPointerException naming that id's resource. When all 27 are present, the constructor stores
 * them and the cast root in final fields, which callers read directly.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.features2.ViewIds;
import com.zalmefen.designSystem.view.AvatarView;
import com.zalmefen.designSystem.view.HelpButton;
import k8.a_2;
import k8.b_2;

/**
 * The class implements a_2. Every reference is final and set once by the private constructor, so a
 * binding either holds all 27 views or is never created.
 */
public final class ProfileBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * A Guideline is a ConstraintLayout helper view. It is still required here and bound like any
   * other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ConstraintLayout extraLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final TextView middleTitleText;

  @NonNull
  public final TextView middleSubtitleText;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView rowTitleText;

  @NonNull
  public final TextView rowSubtitleText;

  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView sideImage;

  @NonNull
  public final LinearLayout lowerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Parameter order must match the argument order in bind. Neighbouring parameters often share a
   * type (TextView, ImageView, LinearLayout), so swapping two of them would still compile but
   * would bind the wrong view.
   */
  private ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
      @NonNull Guideline guideline, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout rightLayout,
      @NonNull ConstraintLayout extraLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull ImageView imageView,
      @NonNull NestedScrollView scrollView, @NonNull TextView headerText,
      @NonNull TextView secondaryText, @NonNull ConstraintLayout middleLayout,
      @NonNull TextView middleTitleText, @NonNull TextView middleSubtitleText,
      @NonNull ImageView middleImage, @NonNull LinearLayout rowLayout,
      @NonNull TextView rowTitleText, @NonNull TextView rowSubtitleText,
      @NonNull HelpButton helpButton, @NonNull ImageView image, @NonNull ImageView sideImage,
      @NonNull LinearLayout lowerLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView bottomImage, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.guideline = guideline;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.rightLayout = rightLayout;
    this.extraLayout = extraLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.headerText = headerText;
    this.secondaryText = secondaryText;
    this.middleLayout = middleLayout;
    this.middleTitleText = middleTitleText;
    this.middleSubtitleText = middleSubtitleText;
    this.middleImage = middleImage;
    this.rowLayout = rowLayout;
    this.rowTitleText = rowTitleText;
    this.rowSubtitleText = rowSubtitleText;
    this.helpButton = helpButton;
    this.image = image;
    this.sideImage = sideImage;
    this.lowerLayout = lowerLayout;
    this.bottomLayout = bottomLayout;
    this.bottomImage = bottomImage;
    this.footerLayout = footerLayout;
  }

  /**
   * To add a view, the maintainer must add a field, a constructor parameter, an assignment, a
   * lookup step and a constructor argument, all in matching positions.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      // The avatar is checked first, so a layout with no avatar reports that id even if other
      // views are also absent.
      id = ViewIds.avatar;
      AvatarView avatarView = (AvatarView) b_2.a(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = (Guideline) b_2.a(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      // RecyclerView is cast directly. A different view type under the recycler id throws
      // ClassCastException rather than reaching the error message.
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.topLayout;
      LinearLayout topLayout = (LinearLayout) b_2.a(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.rightLayout;
      LinearLayout rightLayout = (LinearLayout) b_2.a(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ViewIds.extraLayout;
      ConstraintLayout extraLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = ViewIds.profileTitle;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.profileSubtitle;
      TextView subtitleText = (TextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.profileDetail;
      TextView detailText = (TextView) b_2.a(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.profileImage;
      ImageView imageView = (ImageView) b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // scroll is resolved by id like the others. The lookups do not check which views are nested
      // inside which.
      id = ViewIds.scroll;
      NestedScrollView scrollView = (NestedScrollView) b_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.header;
      TextView headerText = (TextView) b_2.a(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.secondary;
      TextView secondaryText = (TextView) b_2.a(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The middle group is resolved in order. For example, with middleLayout and middleTitle
      // found but middleSubtitle missing, id is ViewIds.middleSubtitle when the break runs, and
      // middleImage is never searched.
      id = ViewIds.middleLayout;
      ConstraintLayout middleLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ViewIds.middleTitle;
      TextView middleTitleText = (TextView) b_2.a(rootView, id);
      if (middleTitleText == null) {
        break missingId;
      }

      id = ViewIds.middleSubtitle;
      TextView middleSubtitleText = (TextView) b_2.a(rootView, id);
      if (middleSubtitleText == null) {
        break missingId;
      }

      id = ViewIds.middleImage;
      ImageView middleImage = (ImageView) b_2.a(rootView, id);
      if (middleImage == null) {
        break missingId;
      }

      id = ViewIds.rowLayout;
      LinearLayout rowLayout = (LinearLayout) b_2.a(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = ViewIds.rowTitle;
      TextView rowTitleText = (TextView) b_2.a(rootView, id);
      if (rowTitleText == null) {
        break missingId;
      }

      id = ViewIds.rowSubtitle;
      TextView rowSubtitleText = (TextView) b_2.a(rootView, id);
      if (rowSubtitleText == null) {
        break missingId;
      }

      // A view under helpButton that is not a HelpButton fails this cast with ClassCastException
      // instead of producing the missing-view message.
      id = ViewIds.helpButton;
      HelpButton helpButton = (HelpButton) b_2.a(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // image and sideImage are separate fields from imageView, middleImage and bottomImage. Each
      // one is tied only to its own id.
      id = ViewIds.image;
      ImageView image = (ImageView) b_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.sideImage;
      ImageView sideImage = (ImageView) b_2.a(rootView, id);
      if (sideImage == null) {
        break missingId;
      }

      id = ViewIds.lowerLayout;
      LinearLayout lowerLayout = (LinearLayout) b_2.a(rootView, id);
      if (lowerLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      ConstraintLayout bottomLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomImage;
      ImageView bottomImage = (ImageView) b_2.a(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      // footerLayout is the last of the 27 lookups. It is reported only when every earlier child
      // was found.
      id = ViewIds.footerLayout;
      LinearLayout footerLayout = (LinearLayout) b_2.a(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only after all 27 checks pass. The root cast is the final check and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ProfileBinding((ConstraintLayout) rootView, avatarView, guideline, recyclerView,
          topLayout, rightLayout, extraLayout, titleText, subtitleText, detailText, imageView,
          scrollView, headerText, secondaryText, middleLayout, middleTitleText,
          middleSubtitleText, middleImage, rowLayout, rowTitleText, rowSubtitleText, helpButton,
          image, sideImage, lowerLayout, bottomLayout, bottomImage, footerLayout);
    }
    // getResourceName returns the name in package:type/entry form. For an id with no resource
    // entry it throws Resources.NotFoundException before the NullPointerException below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
