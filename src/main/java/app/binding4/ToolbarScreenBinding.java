/*
 * Resolves a ConstraintLayout screen with a toolbar, title and subtitle, four labels, left and
 * right icons, two guidelines, and body and footer text. bind fetches thirteen children through
 * b_2.a in a fixed order. The first null result ends the run with a NullPointerException naming
 * its ID, and any later views are never checked. When all thirteen are present, the root is cast
 * and every view is kept in a final field behind the a_2 interface.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalmefen.designSystem.view.CentringToolbar;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

public final class ToolbarScreenBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final CentringToolbar toolbar;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView titleText;

  /**
   * Eight arguments are TextView, two are ImageView and two are Guideline, and the parameter order
   * differs from the lookup order. A swap among same-typed arguments compiles but wires fields to
   * the wrong views.
   */
  private ToolbarScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText,
      @NonNull TextView fourthLabel, @NonNull TextView footerText, @NonNull TextView firstLabel,
      @NonNull ImageView leftIcon, @NonNull Guideline endGuideline, @NonNull ImageView rightIcon,
      @NonNull TextView thirdLabel, @NonNull CentringToolbar toolbar, @NonNull TextView secondLabel,
      @NonNull TextView subtitleText, @NonNull Guideline startGuideline,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.fourthLabel = fourthLabel;
    this.footerText = footerText;
    this.firstLabel = firstLabel;
    this.leftIcon = leftIcon;
    this.endGuideline = endGuideline;
    this.rightIcon = rightIcon;
    this.thirdLabel = thirdLabel;
    this.toolbar = toolbar;
    this.secondLabel = secondLabel;
    this.subtitleText = subtitleText;
    this.startGuideline = startGuideline;
    this.titleText = titleText;
  }

  @NonNull
  public static ToolbarScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order here decides which ID is reported when several are missing: title, subtitle, the
      // four labels, the icons, the guidelines, body, footer, then toolbar.
      id = ViewIds.screenTitle;
      TextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.screenSubtitle;
      TextView subtitleText = b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.firstLabel;
      TextView firstLabel = b_2.a(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.secondLabel;
      TextView secondLabel = b_2.a(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.thirdLabel;
      TextView thirdLabel = b_2.a(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ViewIds.fourthLabel;
      TextView fourthLabel = b_2.a(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // leftIcon uses ViewIds.leadingView, the same constant the list holders use for their
      // leading view, so changing that ID affects all three classes.
      id = ViewIds.leadingView;
      ImageView leftIcon = b_2.a(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.rightIcon;
      ImageView rightIcon = b_2.a(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Both guidelines are required. A layout that drops either one fails here even though the
      // text views were found.
      id = ViewIds.startGuideline;
      Guideline startGuideline = b_2.a(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.endGuideline;
      Guideline endGuideline = b_2.a(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewIds.bodyText;
      TextView bodyText = b_2.a(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // footerText is bound to ViewIds.bottomText, the ID the list holders use for their bottom
      // text.
      id = ViewIds.bottomText;
      TextView footerText = b_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The toolbar is fetched last, so a missing toolbar is reported only when all twelve earlier
      // views were found.
      id = ViewIds.toolbar;
      CentringToolbar toolbar = b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after every lookup. A root of another type throws
      // ClassCastException rather than the missing-ID message.
      return new ToolbarScreenBinding((ConstraintLayout) rootView, bodyText, fourthLabel,
          footerText, firstLabel, leftIcon, endGuideline, rightIcon, thirdLabel, toolbar,
          secondLabel, subtitleText, startGuideline, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
