/*
 * Binds a LinearLayout root and seventy descendant views, found by ids from ViewIds2, into public
 * final fields so callers need no lookups of their own. bind is the only way to build one: it
 * resolves each id in a fixed sequence inside a labelled block and leaves the block at the first
 * null result. The code after the block then throws a NullPointerException with that id's resource
 * name. Only a complete set reaches the private constructor, which copies each argument into its
 * field in the same order. getRoot returns the root that bind cast.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.zalmefen.designSystem.view.AvatarView;
import com.zalmefen.designSystem.view.CentringToolbar;
import com.zalmefen.designSystem.view.CloudMessageView;
import com.zalmefen.designSystem.view.ExpandableTextView;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;
import com.zalmefen.designSystem.view.YoudoRatingBar;

import app.registration2.ViewIds2;

public final class ProfileBinding implements ViewBinding {
  /**
   * The root handed to bind, stored only after its cast to LinearLayout succeeds; it stays private
   * and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from ViewIds2.descriptionText, the first id bind checks, so a layout lacking it reports
   * this id even if later views are absent too.
   */
  @NonNull
  public final ExpandableTextView descriptionText;

  /**
   * A LinearLayout found by ViewIds2.tagsRow; the binding holds only the container and adds or
   * removes no children.
   */
  @NonNull
  public final LinearLayout tagsRow;

  /**
   * One of five YoudoRatingBar fields, with ratingBarTwo, ratingBarThree, ratingBarFour and
   * videoTitleText; ratingBarFive is typed TextView.
   */
  @NonNull
  public final YoudoRatingBar ratingBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingLabel;

  /**
   * Looked up on its own id like avatarFrame below; bind does not check that either view contains
   * the other, only that both exist under the root.
   */
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout reviewsRow;

  /**
   * reviewsList, galleryList and repliesList are the three RecyclerView fields; the binding only
   * finds them and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final FrameLayout reviewsFrame;

  @NonNull
  public final RecyclerView galleryList;

  @NonNull
  public final LinearLayout galleryRow;

  @NonNull
  public final LinearLayout sectionRowA;

  @NonNull
  public final LinearLayout sectionRowB;

  @NonNull
  public final TextView captionA;

  @NonNull
  public final TextView captionB;

  /**
   * badgeFrame, badgeText, badgeRow, badgeIcon and badgeCaption are separate lookups. bind checks
   * the first three together, and badgeIcon and badgeCaption come later, after countTextTwo.
   */
  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final LinearLayout badgeRow;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView repliesList;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final ImageView iconImage;

  /**
   * cardLayout, imageCardLayout and overlayLayout are ConstraintLayouts found beneath the
   * LinearLayout root; with contentLayout they make up the four ConstraintLayout fields.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout imageCardLayout;

  @NonNull
  public final ConstraintLayout overlayLayout;

  /**
   * photoOne, photoTwo and photoThree each come from a distinct id and are checked in that order.
   * A layout missing photoTwo therefore fails with photoTwo's name even when photoThree is also
   * absent.
   */
  @NonNull
  public final ShapeableImageView photoOne;

  @NonNull
  public final ShapeableImageView photoTwo;

  @NonNull
  public final ShapeableImageView photoThree;

  /**
   * Typed MainButtonWithBubbleView here, while MultilineFieldBinding uses the same
   * ViewIds2.actionButton id for a TextView. Each layout decides the class, and a mismatch shows
   * up as ClassCastException in bind.
   */
  @NonNull
  public final MainButtonWithBubbleView actionButton;

  @NonNull
  public final LinearLayout actionRow;

  /**
   * countTextOne and countTextTwo are plain TextViews from separate ids; nothing here sets their
   * text.
   */
  @NonNull
  public final TextView countTextOne;

  @NonNull
  public final TextView countTextTwo;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView badgeCaption;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup; it is the one
   * field with no narrower type.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout statsRow;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the YouTubePlayerView found under the root; the binding only stores it and does nothing
   * to its lifecycle or playback.
   */
  @NonNull
  public final YouTubePlayerView videoPlayer;

  /**
   * Typed YoudoRatingBar, not TextView: bind casts the view with id ViewIds2.videoTitleText to
   * that class, so code using this field must treat it as a rating bar.
   */
  @NonNull
  public final YoudoRatingBar videoTitleText;

  @NonNull
  public final TextView videoStatusText;

  @NonNull
  public final TextView videoSubtitleText;

  @NonNull
  public final YoudoRatingBar ratingBarTwo;

  @NonNull
  public final TextView statsText;

  @NonNull
  public final FrameLayout statsFrame;

  @NonNull
  public final YoudoRatingBar ratingBarThree;

  @NonNull
  public final TextView ratingCaption;

  @NonNull
  public final YoudoRatingBar ratingBarFour;

  @NonNull
  public final TextView ratingNote;

  @NonNull
  public final TextView headerText;

  /**
   * headerFrame is typed TextView, and headerRatingBar below is a LinearLayout; code must use
   * these declared classes rather than what the names suggest.
   */
  @NonNull
  public final TextView headerFrame;

  @NonNull
  public final LinearLayout headerRatingBar;

  /**
   * The NestedScrollView found under the root; bind only fetches it and sets no scroll behaviour.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * A TextView, unlike the YoudoRatingBar fields ratingBar through ratingBarFour.
   */
  @NonNull
  public final TextView ratingBarFive;

  @NonNull
  public final TextView bottomTextOne;

  @NonNull
  public final TextView bottomTextTwo;

  /**
   * The SwipeRefreshLayout found by id; the binding registers no refresh listener on it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A fourth ShapeableImageView besides the three photo fields, checked much later in bind, after
   * refreshLayout.
   */
  @NonNull
  public final ShapeableImageView coverImage;

  /**
   * Named feedbackText but typed CloudMessageView; bind casts the view with ViewIds2.feedbackText
   * to that class.
   */
  @NonNull
  public final CloudMessageView feedbackText;

  /**
   * Same ViewIds2.toolbar id that MultilineFieldBinding binds, typed CentringToolbar in both.
   */
  @NonNull
  public final CentringToolbar toolbar;

  /**
   * footerCaption and footerNote are TextViews, distinct from footerText and footerRow declared
   * earlier, each with its own id.
   */
  @NonNull
  public final TextView footerCaption;

  @NonNull
  public final TextView footerNote;

  @NonNull
  public final LinearLayout footerRowOne;

  @NonNull
  public final LinearLayout footerRowTwo;

  /**
   * Last field and last lookup in bind; a root that passes this check has every one of the seventy
   * views.
   */
  @NonNull
  public final LinearLayout footerRowThree;

  /**
   * Private: only bind calls it, after every lookup has returned non-null, so the constructor
   * stores its arguments without checks of its own.
   */
  private ProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView descriptionText, @NonNull LinearLayout tagsRow,
      @NonNull YoudoRatingBar ratingBar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView ratingLabel,
      @NonNull AvatarView avatarView, @NonNull FrameLayout avatarFrame,
      @NonNull LinearLayout infoRow, @NonNull TextView infoText, @NonNull LinearLayout reviewsRow,
      @NonNull RecyclerView reviewsList, @NonNull FrameLayout reviewsFrame,
      @NonNull RecyclerView galleryList, @NonNull LinearLayout galleryRow,
      @NonNull LinearLayout sectionRowA, @NonNull LinearLayout sectionRowB,
      @NonNull TextView captionA, @NonNull TextView captionB, @NonNull FrameLayout badgeFrame,
      @NonNull TextView badgeText, @NonNull LinearLayout badgeRow, @NonNull TextView detailsText,
      @NonNull TextView footerText, @NonNull RecyclerView repliesList,
      @NonNull LinearLayout footerRow, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout cardLayout, @NonNull ConstraintLayout imageCardLayout,
      @NonNull ConstraintLayout overlayLayout, @NonNull ShapeableImageView photoOne,
      @NonNull ShapeableImageView photoTwo, @NonNull ShapeableImageView photoThree,
      @NonNull MainButtonWithBubbleView actionButton, @NonNull LinearLayout actionRow,
      @NonNull TextView countTextOne, @NonNull TextView countTextTwo,
      @NonNull ImageView badgeIcon, @NonNull TextView badgeCaption, @NonNull View dividerView,
      @NonNull LinearLayout statsRow, @NonNull ConstraintLayout contentLayout,
      @NonNull YouTubePlayerView videoPlayer, @NonNull YoudoRatingBar videoTitleText,
      @NonNull TextView videoStatusText, @NonNull TextView videoSubtitleText,
      @NonNull YoudoRatingBar ratingBarTwo, @NonNull TextView statsText,
      @NonNull FrameLayout statsFrame, @NonNull YoudoRatingBar ratingBarThree,
      @NonNull TextView ratingCaption, @NonNull YoudoRatingBar ratingBarFour,
      @NonNull TextView ratingNote, @NonNull TextView headerText, @NonNull TextView headerFrame,
      @NonNull LinearLayout headerRatingBar, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView ratingBarFive, @NonNull TextView bottomTextOne,
      @NonNull TextView bottomTextTwo, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ShapeableImageView coverImage, @NonNull CloudMessageView feedbackText,
      @NonNull CentringToolbar toolbar, @NonNull TextView footerCaption,
      @NonNull TextView footerNote, @NonNull LinearLayout footerRowOne,
      @NonNull LinearLayout footerRowTwo, @NonNull LinearLayout footerRowThree) {
    // The assignments and parameters run in the same order as bind's lookups. Many neighbours
    // share a type, such as consecutive TextViews, so a swapped argument at the return in bind
    // would compile and bind the wrong view.
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.tagsRow = tagsRow;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.ratingLabel = ratingLabel;
    this.avatarView = avatarView;
    this.avatarFrame = avatarFrame;
    this.infoRow = infoRow;
    this.infoText = infoText;
    this.reviewsRow = reviewsRow;
    this.reviewsList = reviewsList;
    this.reviewsFrame = reviewsFrame;
    this.galleryList = galleryList;
    this.galleryRow = galleryRow;
    this.sectionRowA = sectionRowA;
    this.sectionRowB = sectionRowB;
    this.captionA = captionA;
    this.captionB = captionB;
    this.badgeFrame = badgeFrame;
    this.badgeText = badgeText;
    this.badgeRow = badgeRow;
    this.detailsText = detailsText;
    this.footerText = footerText;
    this.repliesList = repliesList;
    this.footerRow = footerRow;
    this.iconImage = iconImage;
    this.cardLayout = cardLayout;
    this.imageCardLayout = imageCardLayout;
    this.overlayLayout = overlayLayout;
    this.photoOne = photoOne;
    this.photoTwo = photoTwo;
    this.photoThree = photoThree;
    this.actionButton = actionButton;
    this.actionRow = actionRow;
    this.countTextOne = countTextOne;
    this.countTextTwo = countTextTwo;
    this.badgeIcon = badgeIcon;
    this.badgeCaption = badgeCaption;
    this.dividerView = dividerView;
    this.statsRow = statsRow;
    this.contentLayout = contentLayout;
    this.videoPlayer = videoPlayer;
    this.videoTitleText = videoTitleText;
    this.videoStatusText = videoStatusText;
    this.videoSubtitleText = videoSubtitleText;
    this.ratingBarTwo = ratingBarTwo;
    this.statsText = statsText;
    this.statsFrame = statsFrame;
    this.ratingBarThree = ratingBarThree;
    this.ratingCaption = ratingCaption;
    this.ratingBarFour = ratingBarFour;
    this.ratingNote = ratingNote;
    this.headerText = headerText;
    this.headerFrame = headerFrame;
    this.headerRatingBar = headerRatingBar;
    this.scrollContainer = scrollContainer;
    this.ratingBarFive = ratingBarFive;
    this.bottomTextOne = bottomTextOne;
    this.bottomTextTwo = bottomTextTwo;
    this.refreshLayout = refreshLayout;
    this.coverImage = coverImage;
    this.feedbackText = feedbackText;
    this.toolbar = toolbar;
    this.footerCaption = footerCaption;
    this.footerNote = footerNote;
    this.footerRowOne = footerRowOne;
    this.footerRowTwo = footerRowTwo;
    this.footerRowThree = footerRowThree;
  }

  /**
   * Returns the same LinearLayout object that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a LinearLayout with all seventy ids somewhere beneath it; returns a
   * binding or throws, never null.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    // Each step sets id, looks up the view and breaks out on null; a break skips the return at the
    // end of the block and lands at the throw.
    missingId: {
      id = ViewIds2.descriptionText;
      // The lookup's generic result takes the type of this local, so a view with the right id but
      // another class fails with ClassCastException rather than yielding null.
      ExpandableTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds2.tagsRow;
      LinearLayout tagsRow = ViewBindings.findChildViewById(rootView, id);
      if (tagsRow == null) {
        break missingId;
      }

      id = ViewIds2.ratingBar;
      // An example of order: a layout lacking both ratingBar and titleText breaks here first, so
      // the thrown message names ratingBar's id.
      YoudoRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds2.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds2.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds2.ratingLabel;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = ViewIds2.avatarView;
      // Checked before avatarFrame, so when both are absent the message names avatarView's id.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds2.avatarFrame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = ViewIds2.infoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = ViewIds2.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds2.reviewsRow;
      LinearLayout reviewsRow = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRow == null) {
        break missingId;
      }

      id = ViewIds2.reviewsList;
      // Found independently of reviewsRow and reviewsFrame; the binding records no parent or child
      // link among them.
      RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      id = ViewIds2.reviewsFrame;
      FrameLayout reviewsFrame = ViewBindings.findChildViewById(rootView, id);
      if (reviewsFrame == null) {
        break missingId;
      }

      id = ViewIds2.galleryList;
      RecyclerView galleryList = ViewBindings.findChildViewById(rootView, id);
      if (galleryList == null) {
        break missingId;
      }

      id = ViewIds2.galleryRow;
      LinearLayout galleryRow = ViewBindings.findChildViewById(rootView, id);
      if (galleryRow == null) {
        break missingId;
      }

      id = ViewIds2.sectionRowA;
      LinearLayout sectionRowA = ViewBindings.findChildViewById(rootView, id);
      if (sectionRowA == null) {
        break missingId;
      }

      id = ViewIds2.sectionRowB;
      LinearLayout sectionRowB = ViewBindings.findChildViewById(rootView, id);
      if (sectionRowB == null) {
        break missingId;
      }

      id = ViewIds2.captionA;
      TextView captionA = ViewBindings.findChildViewById(rootView, id);
      if (captionA == null) {
        break missingId;
      }

      id = ViewIds2.captionB;
      TextView captionB = ViewBindings.findChildViewById(rootView, id);
      if (captionB == null) {
        break missingId;
      }

      id = ViewIds2.badgeFrame;
      FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      id = ViewIds2.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ViewIds2.badgeRow;
      LinearLayout badgeRow = ViewBindings.findChildViewById(rootView, id);
      if (badgeRow == null) {
        break missingId;
      }

      id = ViewIds2.detailsText;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = ViewIds2.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds2.repliesList;
      RecyclerView repliesList = ViewBindings.findChildViewById(rootView, id);
      if (repliesList == null) {
        break missingId;
      }

      id = ViewIds2.footerRow;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = ViewIds2.iconImage;
      // iconImage and, later, badgeIcon are the two plain ImageView fields; both accept any
      // ImageView subclass, including the ShapeableImageView class used for the photos.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds2.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = ViewIds2.imageCardLayout;
      ConstraintLayout imageCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCardLayout == null) {
        break missingId;
      }

      id = ViewIds2.overlayLayout;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = ViewIds2.photoOne;
      // First of three ShapeableImageView lookups in a row; photoTwo and photoThree follow with
      // the same pattern.
      ShapeableImageView photoOne = ViewBindings.findChildViewById(rootView, id);
      if (photoOne == null) {
        break missingId;
      }

      id = ViewIds2.photoTwo;
      ShapeableImageView photoTwo = ViewBindings.findChildViewById(rootView, id);
      if (photoTwo == null) {
        break missingId;
      }

      id = ViewIds2.photoThree;
      ShapeableImageView photoThree = ViewBindings.findChildViewById(rootView, id);
      if (photoThree == null) {
        break missingId;
      }

      id = ViewIds2.actionButton;
      // Cast to MainButtonWithBubbleView; in this layout the ViewIds2.actionButton view must be
      // that class.
      MainButtonWithBubbleView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds2.actionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = ViewIds2.countTextOne;
      TextView countTextOne = ViewBindings.findChildViewById(rootView, id);
      if (countTextOne == null) {
        break missingId;
      }

      id = ViewIds2.countTextTwo;
      TextView countTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (countTextTwo == null) {
        break missingId;
      }

      id = ViewIds2.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ViewIds2.badgeCaption;
      TextView badgeCaption = ViewBindings.findChildViewById(rootView, id);
      if (badgeCaption == null) {
        break missingId;
      }

      id = ViewIds2.dividerView;
      // The local is typed View, so beyond the null check no class requirement applies to this id.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds2.statsRow;
      LinearLayout statsRow = ViewBindings.findChildViewById(rootView, id);
      if (statsRow == null) {
        break missingId;
      }

      id = ViewIds2.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds2.videoPlayer;
      // A YouTubePlayerView lookup; like the others, it only finds and casts the view.
      YouTubePlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = ViewIds2.videoTitleText;
      // The view with ViewIds2.videoTitleText must be a YoudoRatingBar here, matching the field
      // type.
      YoudoRatingBar videoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleText == null) {
        break missingId;
      }

      id = ViewIds2.videoStatusText;
      TextView videoStatusText = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusText == null) {
        break missingId;
      }

      id = ViewIds2.videoSubtitleText;
      TextView videoSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitleText == null) {
        break missingId;
      }

      id = ViewIds2.ratingBarTwo;
      YoudoRatingBar ratingBarTwo = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTwo == null) {
        break missingId;
      }

      id = ViewIds2.statsText;
      TextView statsText = ViewBindings.findChildViewById(rootView, id);
      if (statsText == null) {
        break missingId;
      }

      id = ViewIds2.statsFrame;
      // statsFrame is fetched after statsText; it is one of four FrameLayout fields, with
      // avatarFrame, reviewsFrame and badgeFrame.
      FrameLayout statsFrame = ViewBindings.findChildViewById(rootView, id);
      if (statsFrame == null) {
        break missingId;
      }

      id = ViewIds2.ratingBarThree;
      YoudoRatingBar ratingBarThree = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarThree == null) {
        break missingId;
      }

      id = ViewIds2.ratingCaption;
      TextView ratingCaption = ViewBindings.findChildViewById(rootView, id);
      if (ratingCaption == null) {
        break missingId;
      }

      id = ViewIds2.ratingBarFour;
      YoudoRatingBar ratingBarFour = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFour == null) {
        break missingId;
      }

      id = ViewIds2.ratingNote;
      TextView ratingNote = ViewBindings.findChildViewById(rootView, id);
      if (ratingNote == null) {
        break missingId;
      }

      id = ViewIds2.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds2.headerFrame;
      // headerFrame must be a TextView in the layout, as the type of this local demands, and
      // headerRatingBar below must be a LinearLayout.
      TextView headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = ViewIds2.headerRatingBar;
      LinearLayout headerRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (headerRatingBar == null) {
        break missingId;
      }

      id = ViewIds2.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds2.ratingBarFive;
      // The view with ViewIds2.ratingBarFive is cast to TextView, not YoudoRatingBar.
      TextView ratingBarFive = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFive == null) {
        break missingId;
      }

      id = ViewIds2.bottomTextOne;
      TextView bottomTextOne = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextOne == null) {
        break missingId;
      }

      id = ViewIds2.bottomTextTwo;
      TextView bottomTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextTwo == null) {
        break missingId;
      }

      id = ViewIds2.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds2.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds2.feedbackText;
      // The view must be a CloudMessageView or a subclass of it, or the cast fails.
      CloudMessageView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = ViewIds2.toolbar;
      CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds2.footerCaption;
      TextView footerCaption = ViewBindings.findChildViewById(rootView, id);
      if (footerCaption == null) {
        break missingId;
      }

      id = ViewIds2.footerNote;
      TextView footerNote = ViewBindings.findChildViewById(rootView, id);
      if (footerNote == null) {
        break missingId;
      }

      id = ViewIds2.footerRowOne;
      // footerRowOne, footerRowTwo and footerRowThree are the last three checks; a missing one is
      // reported only after every earlier view was found.
      LinearLayout footerRowOne = ViewBindings.findChildViewById(rootView, id);
      if (footerRowOne == null) {
        break missingId;
      }

      id = ViewIds2.footerRowTwo;
      LinearLayout footerRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerRowTwo == null) {
        break missingId;
      }

      id = ViewIds2.footerRowThree;
      // The final check; falling through it means all seventy locals are non-null.
      LinearLayout footerRowThree = ViewBindings.findChildViewById(rootView, id);
      if (footerRowThree == null) {
        break missingId;
      }

      // The root is cast only now, after every child was found, so a root that is not a
      // LinearLayout fails here with ClassCastException. The argument list must keep the
      // constructor's parameter order.
      return new ProfileBinding((LinearLayout) rootView, descriptionText, tagsRow, ratingBar,
          titleText, subtitleText, priceText, ratingLabel, avatarView, avatarFrame, infoRow,
          infoText, reviewsRow, reviewsList, reviewsFrame, galleryList, galleryRow, sectionRowA,
          sectionRowB, captionA, captionB, badgeFrame, badgeText, badgeRow, detailsText, footerText,
          repliesList, footerRow, iconImage, cardLayout, imageCardLayout, overlayLayout, photoOne,
          photoTwo, photoThree, actionButton, actionRow, countTextOne, countTextTwo, badgeIcon,
          badgeCaption, dividerView, statsRow, contentLayout, videoPlayer, videoTitleText,
          videoStatusText, videoSubtitleText, ratingBarTwo, statsText, statsFrame, ratingBarThree,
          ratingCaption, ratingBarFour, ratingNote, headerText, headerFrame, headerRatingBar,
          scrollContainer, ratingBarFive, bottomTextOne, bottomTextTwo, refreshLayout, coverImage,
          feedbackText, toolbar, footerCaption, footerNote, footerRowOne, footerRowTwo,
          footerRowThree);
    }
    // Reached only by a break, with id still set to the failed lookup; getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception, not a null binding, is the only failure result of bind, so callers need no
    // null check on its return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
