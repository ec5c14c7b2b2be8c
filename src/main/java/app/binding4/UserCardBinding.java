/*
 * Holds typed references to a user card laid out in a LinearLayout root: avatar, badges, name,
 * subtitle, date, location, price and rating texts, stat and experience rows, a user image frame
 * and a footer text. bind finds 22 children by ID with ViewBindings.findChildViewById in a fixed
 * order and builds the binding only when every one is non-null. The first null result ends the
 * search, and bind throws a NullPointerException whose message names that ID's resource. All
 * fields are final and assigned once in the private constructor.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import com.zalmefen.designSystem.badges.BadgesView;
import com.zalmefen.designSystem.view.AvatarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserCardBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind and returned by getRoot; unlike the other fields it is not
   * looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final BadgesView badges;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  /**
   * Declared as plain View, so the lookup accepts any view type with this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout status;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView prevPrice;

  @NonNull
  public final TextView rating;

  @NonNull
  public final LinearLayout completion;

  @NonNull
  public final TextView completedStat;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView experienceIcon;

  @NonNull
  public final TextView experienceText;

  @NonNull
  public final FrameLayout userImage;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout userInfoBlock;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so the only way to get an instance is bind, which calls it after every lookup has
   * passed its null check; the arguments follow the lookup order.
   */
  private UserCardBinding(@NonNull final LinearLayout rootView, @NonNull final AvatarView avatar,
      @NonNull final BadgesView badges, @NonNull final TextView name,
      @NonNull final TextView subtitle, @NonNull final View divider,
      @NonNull final LinearLayout status, @NonNull final ImageView dateIcon,
      @NonNull final ImageView locationIcon, @NonNull final TextView date,
      @NonNull final TextView location, @NonNull final TextView price,
      @NonNull final TextView prevPrice, @NonNull final TextView rating,
      @NonNull final LinearLayout completion, @NonNull final TextView completedStat,
      @NonNull final ImageView icon, @NonNull final ImageView experienceIcon,
      @NonNull final TextView experienceText, @NonNull final FrameLayout userImage,
      @NonNull final TextView text, @NonNull final LinearLayout userInfoBlock,
      @NonNull final TextView footerText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badges = badges;
    this.name = name;
    this.subtitle = subtitle;
    this.divider = divider;
    this.status = status;
    this.dateIcon = dateIcon;
    this.locationIcon = locationIcon;
    this.date = date;
    this.location = location;
    this.price = price;
    this.prevPrice = prevPrice;
    this.rating = rating;
    this.completion = completion;
    this.completedStat = completedStat;
    this.icon = icon;
    this.experienceIcon = experienceIcon;
    this.experienceText = experienceText;
    this.userImage = userImage;
    this.text = text;
    this.userInfoBlock = userInfoBlock;
    this.footerText = footerText;
  }

  /**
   * Returns the same object that bind cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Either returns a binding with all 22 children set or throws, so it never returns null.
   */
  @NonNull
  public static UserCardBinding bind(@NonNull final View rootView) {
    // Holds the ID of the lookup in progress, so the error path can name the view that was
    // missing.
    int id;
    // A break from any null check skips the return and lands on the error path after the block,
    // giving one exit instead of 22 nested conditionals.
    missingId: {
      id = ViewIds.avatar;
      // findChildViewById searches beneath the root for this ID and returns null when nothing
      // matches, which triggers the break.
      final AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.badges;
      final BadgesView badges = ViewBindings.findChildViewById(rootView, id);
      if (badges == null) {
        break missingId;
      }

      id = ViewIds.name;
      final TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Example: with avatar through subtitle present and the divider absent, id equals
      // ViewIds.divider at the break, so the message names the divider resource and the later
      // views are never searched.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.status;
      final LinearLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ViewIds.dateIcon;
      final ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = ViewIds.locationIcon;
      final ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = ViewIds.date;
      final TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds.location;
      final TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = ViewIds.price;
      final TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.prevPrice;
      final TextView prevPrice = ViewBindings.findChildViewById(rootView, id);
      if (prevPrice == null) {
        break missingId;
      }

      id = ViewIds.rating;
      final TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = ViewIds.completion;
      final LinearLayout completion = ViewBindings.findChildViewById(rootView, id);
      if (completion == null) {
        break missingId;
      }

      id = ViewIds.completedStat;
      final TextView completedStat = ViewBindings.findChildViewById(rootView, id);
      if (completedStat == null) {
        break missingId;
      }

      id = ViewIds.icon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.experienceIcon;
      final ImageView experienceIcon = ViewBindings.findChildViewById(rootView, id);
      if (experienceIcon == null) {
        break missingId;
      }

      id = ViewIds.experienceText;
      final TextView experienceText = ViewBindings.findChildViewById(rootView, id);
      if (experienceText == null) {
        break missingId;
      }

      id = ViewIds.userImage;
      final FrameLayout userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = ViewIds.text;
      final TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.userInfoBlock;
      final LinearLayout userInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBlock == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      final TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups pass, so a different root
      // type throws ClassCastException rather than the missing-view error.
      return new UserCardBinding((LinearLayout) rootView, avatar, badges, name, subtitle, divider, status, dateIcon, locationIcon, date, location, price, prevPrice, rating, completion, completedStat, icon, experienceIcon, experienceText, userImage, text, userInfoBlock, footerText);
    }
    // getResourceName converts the numeric ID held at the break into its package:type/entry name.
    final String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; in the example above it ends with the
    // divider's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
