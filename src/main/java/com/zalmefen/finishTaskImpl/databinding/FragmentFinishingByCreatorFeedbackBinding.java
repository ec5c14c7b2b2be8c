/*
 * Binds fourteen required views of one layout, from container frames and a list down to switches
 * and text fields, and keeps them with the root view. bind resolves every id in a fixed order and
 * stops with an exception at the first absent one. Only after all fourteen are found does it build
 * the binding through the private constructor.
 */
package com.zalmefen.finishTaskImpl.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.SwitchFieldView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.finishTaskImpl.R;

public final class FragmentFinishingByCreatorFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FieldIconDisclosureView disclosureView;

  @NonNull
  public final SwitchFieldView visibleSwitch;

  @NonNull
  public final SwitchFieldView notifySwitch;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * Takes the fourteen views plus the root, in the same order as the ids array in bind.
   */
  private FragmentFinishingByCreatorFeedbackBinding(@NonNull View rootView, @NonNull FrameLayout headerLayout, @NonNull LinearLayout bodyLayout, @NonNull FrameLayout footerLayout, @NonNull FrameLayout bottomFrame, @NonNull FieldIconDisclosureView disclosureView, @NonNull SwitchFieldView visibleSwitch, @NonNull SwitchFieldView notifySwitch, @NonNull FrameLayout iconFrame, @NonNull ImageView iconImage, @NonNull RecyclerView itemList, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.bottomFrame = bottomFrame;
    this.disclosureView = disclosureView;
    this.visibleSwitch = visibleSwitch;
    this.notifySwitch = notifySwitch;
    this.iconFrame = iconFrame;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishingByCreatorFeedbackBinding bind(@NonNull View rootView) {
    // Array position is the contract with the return below. Indices 0 to 3 are the layout
    // containers, 4 is the disclosure view, and 5 and 6 are the two switches. Indices 7 and 8 are
    // the icon frame and image, 9 is the list, and 10 to 13 are the text views.
    int[] ids = {R.id.headerLayout, R.id.bodyLayout, R.id.footerLayout, R.id.bottomFrame, R.id.disclosureView, R.id.visibleSwitch, R.id.notifySwitch, R.id.iconFrame, R.id.iconImage, R.id.itemList, R.id.titleText, R.id.subtitleText, R.id.hintText, R.id.footerText};
    View[] views = new View[ids.length];
    // With fourteen ids, a layout missing only footerText runs thirteen successful lookups before
    // throwing at i = 13.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Every cast uses the index fixed above; for example, views[9] is cast to RecyclerView for
    // itemList. Inserting an id in the middle shifts every later index, so the casts must change
    // with it.
    return new FragmentFinishingByCreatorFeedbackBinding(rootView, (FrameLayout) views[0], (LinearLayout) views[1], (FrameLayout) views[2], (FrameLayout) views[3], (FieldIconDisclosureView) views[4], (SwitchFieldView) views[5], (SwitchFieldView) views[6], (FrameLayout) views[7], (ImageView) views[8], (RecyclerView) views[9], (TextView) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13]);
  }
}
