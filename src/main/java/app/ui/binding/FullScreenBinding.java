/*
 * Binds a screen layout rooted in a CoordinatorLayout to 34 typed fields: frames, linear sections,
 * texts, an input field, a scroll view, a list, images, a toolbar, a Lottie animation and
 * design-system views. bind walks the children in one fixed order and casts the root partway
 * through. It then either passes every view to the private constructor or throws, naming the first
 * id it did not find. The field list, the constructor and bind share that order, so adding a view
 * means changing all three together. After bind returns, every field holds a view and none
 * changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.AvatarView;
import com.zalmefen.designSystem.view.ScreenSupportBlockView;

import resources.R;

public final class FullScreenBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it, and the public coordinatorLayout field refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final FrameLayout frameMiddle;

  /**
   * Typed as plain View, so any widget under the divider id satisfies the lookup and callers get
   * only View methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * frameAvatar and avatarView are looked up separately by id; bind does not check that one
   * contains the other.
   */
  @NonNull
  public final FrameLayout frameAvatar;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView captionText;

  /**
   * Not a child: bind stores the root here as well, so this field and getRoot return one object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout linearSection;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final FrameLayout frameFooter;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout linearFooter;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ScreenSupportBlockView supportBlock;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ConstraintLayout constraintMain;

  /**
   * Filled from the child with id screen_animation, not from the loading_animation id the card
   * bindings use.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView sideText;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final TextView bottomText;

  /**
   * Parameters come in the same order as the arguments in bind's return statement. Many share a
   * type, such as the twelve TextView parameters, so a swap among them compiles yet binds the
   * wrong view.
   */
  private FullScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout frameTop,
      @NonNull LinearLayout linearTop, @NonNull LinearLayout linearBottom,
      @NonNull FrameLayout frameMiddle, @NonNull View divider, @NonNull TextView titleText,
      @NonNull FrameLayout frameAvatar, @NonNull AvatarView avatarView,
      @NonNull TextView subtitleText, @NonNull ImageView iconImage, @NonNull TextView captionText,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView dateText,
      @NonNull LinearLayout linearSection, @NonNull TextView nameText, @NonNull TextView roleText,
      @NonNull TextView statusText, @NonNull EditText inputField, @NonNull FrameLayout frameFooter,
      @NonNull TextView footerText, @NonNull LinearLayout linearFooter,
      @NonNull TextView emptyText, @NonNull ScrollView scrollContent, @NonNull TextView hintText,
      @NonNull RecyclerView listView, @NonNull ScreenSupportBlockView supportBlock,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull ConstraintLayout constraintMain, @NonNull LottieAnimationView loadingAnimation,
      @NonNull Toolbar toolbar, @NonNull TextView sideText,
      @NonNull ConstraintLayout constraintBottom, @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.frameTop = frameTop;
    this.linearTop = linearTop;
    this.linearBottom = linearBottom;
    this.frameMiddle = frameMiddle;
    this.divider = divider;
    this.titleText = titleText;
    this.frameAvatar = frameAvatar;
    this.avatarView = avatarView;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.coordinatorLayout = coordinatorLayout;
    this.dateText = dateText;
    this.linearSection = linearSection;
    this.nameText = nameText;
    this.roleText = roleText;
    this.statusText = statusText;
    this.inputField = inputField;
    this.frameFooter = frameFooter;
    this.footerText = footerText;
    this.linearFooter = linearFooter;
    this.emptyText = emptyText;
    this.scrollContent = scrollContent;
    this.hintText = hintText;
    this.listView = listView;
    this.supportBlock = supportBlock;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.constraintMain = constraintMain;
    this.loadingAnimation = loadingAnimation;
    this.toolbar = toolbar;
    this.sideText = sideText;
    this.constraintBottom = constraintBottom;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Performs 33 child lookups plus one cast of the root. If frame_top and linear_top exist but
   * linear_bottom does not, the third check breaks out, the exception names linear_bottom, and the
   * remaining 30 lookups never run.
   */
  @NonNull
  public static FullScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The block ends in a return, so control reaches the throw below only through a break.
    missingId: {
      id = R.id.frame_top;
      // findChildViewById is generic, so the local's declared type decides the cast. A view with
      // id frame_top that is not a FrameLayout throws ClassCastException here rather than taking
      // the missing-view path.
      FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.frame_middle;
      FrameLayout frameMiddle = ViewBindings.findChildViewById(rootView, id);
      if (frameMiddle == null) {
        break missingId;
      }

      id = R.id.divider;
      // A null check is the only test here, since any View type is accepted for divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.frame_avatar;
      FrameLayout frameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frameAvatar == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      // AvatarView comes from the design-system package imported above; the view under avatar_view
      // must be that class or a subclass.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast between lookups. A root that is not a CoordinatorLayout therefore throws
      // ClassCastException once the first eleven children are found, even when later ones are
      // missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.linear_section;
      LinearLayout linearSection = ViewBindings.findChildViewById(rootView, id);
      if (linearSection == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.role_text;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.input_field;
      // Typed EditText, so a plain TextView under input_field fails the implicit cast.
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.frame_footer;
      FrameLayout frameFooter = ViewBindings.findChildViewById(rootView, id);
      if (frameFooter == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.linear_footer;
      LinearLayout linearFooter = ViewBindings.findChildViewById(rootView, id);
      if (linearFooter == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.list_view;
      // bind sets no adapter or layout manager on the list; it only stores the reference.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.support_block;
      // ScreenSupportBlockView is a design-system class; like every lookup here, a missing
      // support_block ends bind with the missing-view exception.
      ScreenSupportBlockView supportBlock = ViewBindings.findChildViewById(rootView, id);
      if (supportBlock == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.constraint_main;
      ConstraintLayout constraintMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintMain == null) {
        break missingId;
      }

      // The id is screen_animation while the local is named loadingAnimation; the name in the
      // error message follows the id.
      id = R.id.screen_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The appcompat Toolbar is expected, so a platform android.widget.Toolbar under this id
      // would fail the implicit cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.side_text;
      TextView sideText = ViewBindings.findChildViewById(rootView, id);
      if (sideText == null) {
        break missingId;
      }

      id = R.id.constraint_bottom;
      ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      // Last lookup; once it succeeds, all 33 children are present.
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as coordinatorLayout; the first cast already
      // succeeded, so this second one cannot fail.
      return new FullScreenBinding((CoordinatorLayout) rootView, frameTop, linearTop, linearBottom,
          frameMiddle, divider, titleText, frameAvatar, avatarView, subtitleText, iconImage,
          captionText, coordinatorLayout, dateText, linearSection, nameText, roleText, statusText,
          inputField, frameFooter, footerText, linearFooter, emptyText, scrollContent, hintText,
          listView, supportBlock, imageLeft, imageRight, constraintMain, loadingAnimation, toolbar,
          sideText, constraintBottom, bottomText);
    }
    // getResourceName turns the integer into the full resource name so the exception text
    // identifies the view. It throws Resources.NotFoundException if the id is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
