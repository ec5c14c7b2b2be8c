/*
 * Collects eleven required child views of a comment-cell layout, rooted at a FrameLayout, into
 * public final fields. bind looks each id up in declaration order and quits at the first missing
 * one, throwing a NullPointerException built from that id's resource name. Otherwise it casts the
 * root and returns the filled binding. Two fields are typed as the design-system cell views, so a
 * view with the matching id but another class fails with ClassCastException.
 */
package app.feature.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.CellCommentView;
import com.zalmefen.designSystem.view.CellCommentWithSwitchView;
import feature.R;

public final class CellCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CellCommentView commentView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final CellCommentWithSwitchView switchCommentView;

  @NonNull
  public final TextView switchLabelView;

  @NonNull
  public final TextView switchValueView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView actionView;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private CellCommentBinding(@NonNull FrameLayout rootView,
      @NonNull CellCommentView commentView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull CellCommentWithSwitchView switchCommentView, @NonNull TextView switchLabelView,
      @NonNull TextView switchValueView, @NonNull LinearLayout detailsLayout,
      @NonNull TextView actionView) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.switchCommentView = switchCommentView;
    this.switchLabelView = switchLabelView;
    this.switchValueView = switchValueView;
    this.detailsLayout = detailsLayout;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.commentCell;
      CellCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      // Field names differ from ids here: titleView is bound to heading, subtitleView to
      // description and valueView to summary.
      id = R.id.heading;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // contentLayout uses the shared id container; with duplicate ids among descendants the first
      // match wins.
      id = R.id.container;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.switchComment;
      // Cast to CellCommentWithSwitchView at this assignment, so any other view carrying
      // switchComment raises ClassCastException instead of the missing-view error.
      CellCommentWithSwitchView switchCommentView = ViewBindings.findChildViewById(rootView, id);
      if (switchCommentView == null) {
        break missingId;
      }

      id = R.id.switchLabel;
      // switchLabel and switchValue are searched from the root, not from inside switchCommentView,
      // so they may sit anywhere below the root.
      TextView switchLabelView = ViewBindings.findChildViewById(rootView, id);
      if (switchLabelView == null) {
        break missingId;
      }

      id = R.id.switchValue;
      TextView switchValueView = ViewBindings.findChildViewById(rootView, id);
      if (switchValueView == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after all eleven views were found.
      return new CellCommentBinding((FrameLayout) rootView, commentView, titleView, subtitleView,
          valueView, contentLayout, footerLayout, switchCommentView, switchLabelView, switchValueView,
          detailsLayout, actionView);
    }
    // getResourceName turns the failing id into its full resource name for the message; since
    // later lookups are skipped, only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
