/*
 * Binds a FrameLayout-rooted form with fifteen required children: layouts, text views, two
 * SwitchFieldViews, a FieldIconDisclosureView, images and a RecyclerView. bind fetches every child
 * by id through b_2.a, casting each one to its field's type, and walks them in the same order as
 * the constructor's parameters. The first null result breaks out to the error path, so a holder
 * exists only when all fifteen views are present. The NullPointerException then names that first
 * missing id's resource, and the later lookups never run.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.SwitchFieldView;

import finishtask.ViewIds;
import k8.a_2;
import k8.b_2;

public final class ProfileFormBinding implements a_2 {
  private final FrameLayout root;

  public final LinearLayout headerLayout;

  public final LinearLayout bodyLayout;

  public final TextView titleText;

  public final FrameLayout iconFrame;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final SwitchFieldView notifySwitch;

  public final FieldIconDisclosureView disclosureView;

  /**
   * Filled from the view with id ViewIds.sideImage rather than an id named after the field, so the
   * lookup in bind must be kept in step with this name.
   */
  public final ImageView avatarImage;

  public final LinearLayout footerLayout;

  public final TextView footerText;

  public final TextView hintText;

  public final SwitchFieldView visibleSwitch;

  public final RecyclerView itemList;

  public final FrameLayout bottomFrame;

  private ProfileFormBinding(FrameLayout root, LinearLayout headerLayout,
      LinearLayout bodyLayout, TextView titleText, FrameLayout iconFrame, ImageView iconImage,
      TextView subtitleText, SwitchFieldView notifySwitch, FieldIconDisclosureView disclosureView,
      ImageView avatarImage, LinearLayout footerLayout, TextView footerText, TextView hintText,
      SwitchFieldView visibleSwitch, RecyclerView itemList, FrameLayout bottomFrame) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.iconFrame = iconFrame;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.notifySwitch = notifySwitch;
    this.disclosureView = disclosureView;
    this.avatarImage = avatarImage;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.hintText = hintText;
    this.visibleSwitch = visibleSwitch;
    this.itemList = itemList;
    this.bottomFrame = bottomFrame;
  }

  public static ProfileFormBinding bind(View rootView) {
    // Assigned before each lookup so the error path can report which one failed. For example, with
    // the first six views present and notifySwitch absent, id equals ViewIds.notifySwitch when the
    // block is left, and the message names that resource.
    int id;
    missingId: {
      id = ViewIds.headerLayout;
      // If a view with this id exists but is not a LinearLayout, the cast throws
      // ClassCastException rather than the NullPointerException below; the same holds for every
      // typed lookup in this method.
      LinearLayout headerLayout = (LinearLayout) b_2.a(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.bodyLayout;
      LinearLayout bodyLayout = (LinearLayout) b_2.a(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.iconFrame;
      FrameLayout iconFrame = (FrameLayout) b_2.a(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = (ImageView) b_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = (TextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.notifySwitch;
      SwitchFieldView notifySwitch = (SwitchFieldView) b_2.a(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = ViewIds.disclosureView;
      FieldIconDisclosureView disclosureView = (FieldIconDisclosureView) b_2.a(rootView, id);
      if (disclosureView == null) {
        break missingId;
      }

      id = ViewIds.sideImage;
      ImageView avatarImage = (ImageView) b_2.a(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      LinearLayout footerLayout = (LinearLayout) b_2.a(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = (TextView) b_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = (TextView) b_2.a(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.visibleSwitch;
      SwitchFieldView visibleSwitch = (SwitchFieldView) b_2.a(rootView, id);
      if (visibleSwitch == null) {
        break missingId;
      }

      id = ViewIds.itemList;
      RecyclerView itemList = (RecyclerView) b_2.a(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.bottomFrame;
      FrameLayout bottomFrame = (FrameLayout) b_2.a(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbouring arguments
      // share a type, such as the three LinearLayouts and four TextViews, so a swap would still
      // compile but bind the wrong view.
      return new ProfileFormBinding((FrameLayout) rootView, headerLayout, bodyLayout, titleText,
          iconFrame, iconImage, subtitleText, notifySwitch, disclosureView, avatarImage,
          footerLayout, footerText, hintText, visibleSwitch, itemList, bottomFrame);
    }
    // Reached only via a break, after which id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
