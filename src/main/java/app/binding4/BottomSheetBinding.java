package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.features2.ViewIds;
import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CloudMessageView;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android.BottomSheetForExecutorOfferView;
import k8.a_2;
import k8.b_2;

public final class BottomSheetBinding implements a_2 {
  /**
   * Returned as the root, and the same instance as cardLayout, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final CloudMessageView cloudMessage;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final LinearLayout bodyRow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View cardSeparator;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView sheetTitle;

  @NonNull
  public final BottomSheetForExecutorOfferView offerView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final TextView cardStatus;

  /**
   * Not looked up by ID: this is the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView taskPrice;

  @NonNull
  public final TextView taskDeadline;

  @NonNull
  public final LinearLayout executorRow;

  @NonNull
  public final LinearLayout detailsRow;

  @NonNull
  public final TextView executorName;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout taskFooter;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final TextView cardTitle;

  /**
   * Private, so instances come only from bind, after each looked-up view has passed its null
   * check.
   */
  private BottomSheetBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout headerRow, @NonNull final LottieAnimationView animationView,
      @NonNull final FrameLayout contentFrame, @NonNull final FrameLayout topFrame,
      @NonNull final ImageView headerIcon, @NonNull final CloudMessageView cloudMessage,
      @NonNull final View headerSeparator, @NonNull final LinearLayout bodyRow,
      @NonNull final NestedScrollView scrollView, @NonNull final View cardSeparator,
      @NonNull final View bottomSeparator, @NonNull final TextView sheetTitle,
      @NonNull final BottomSheetForExecutorOfferView offerView,
      @NonNull final ImageView actionIcon, @NonNull final TextView actionText,
      @NonNull final LinearLayout actionRow, @NonNull final TextView cardStatus,
      @NonNull final ConstraintLayout cardLayout, @NonNull final TextView taskPrice,
      @NonNull final TextView taskDeadline, @NonNull final LinearLayout executorRow,
      @NonNull final LinearLayout detailsRow, @NonNull final TextView executorName,
      @NonNull final TextView statusText, @NonNull final ConstraintLayout taskFooter,
      @NonNull final FrameLayout bottomFrame, @NonNull final TextView cardTitle) {
    this.rootView = rootView;
    this.headerRow = headerRow;
    this.animationView = animationView;
    this.contentFrame = contentFrame;
    this.topFrame = topFrame;
    this.headerIcon = headerIcon;
    this.cloudMessage = cloudMessage;
    this.headerSeparator = headerSeparator;
    this.bodyRow = bodyRow;
    this.scrollView = scrollView;
    this.cardSeparator = cardSeparator;
    this.bottomSeparator = bottomSeparator;
    this.sheetTitle = sheetTitle;
    this.offerView = offerView;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.actionRow = actionRow;
    this.cardStatus = cardStatus;
    this.cardLayout = cardLayout;
    this.taskPrice = taskPrice;
    this.taskDeadline = taskDeadline;
    this.executorRow = executorRow;
    this.detailsRow = detailsRow;
    this.executorName = executorName;
    this.statusText = statusText;
    this.taskFooter = taskFooter;
    this.bottomFrame = bottomFrame;
    this.cardTitle = cardTitle;
  }

  /**
   * Expects the inflated root of this layout, and either returns a binding with every field set or
   * throws, so it never returns null.
   */
  @NonNull
  public static BottomSheetBinding bind(@NonNull final View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that came
    // back null, and the error path reads it.
    int id;
    // Labeled block: any break jumps past the return to the error path below, giving one exit for
    // every missing view instead of 26 nested conditionals.
    missingId: {
      id = ViewIds.headerRow;
      // Each step sets id first, then calls b_2.a and breaks on null, so the order decides which
      // ID is reported when several are absent. For example, if headerRow is present and
      // animationView comes back null, id equals ViewIds.animationView at the break.
      final LinearLayout headerRow = b_2.a(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = ViewIds.animationView;
      final LottieAnimationView animationView = b_2.a(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      final FrameLayout contentFrame = b_2.a(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.topFrame;
      final FrameLayout topFrame = b_2.a(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = ViewIds.headerIcon;
      final ImageView headerIcon = b_2.a(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = ViewIds.cloudMessage;
      final CloudMessageView cloudMessage = b_2.a(rootView, id);
      if (cloudMessage == null) {
        break missingId;
      }

      id = ViewIds.headerSeparator;
      final View headerSeparator = b_2.a(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = ViewIds.bodyRow;
      final LinearLayout bodyRow = b_2.a(rootView, id);
      if (bodyRow == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      final NestedScrollView scrollView = b_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.cardSeparator;
      final View cardSeparator = b_2.a(rootView, id);
      if (cardSeparator == null) {
        break missingId;
      }

      id = ViewIds.bottomSeparator;
      final View bottomSeparator = b_2.a(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = ViewIds.sheetTitle;
      final TextView sheetTitle = b_2.a(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      id = ViewIds.offerView;
      final BottomSheetForExecutorOfferView offerView = b_2.a(rootView, id);
      if (offerView == null) {
        break missingId;
      }

      id = ViewIds.actionIcon;
      final ImageView actionIcon = b_2.a(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = ViewIds.actionText;
      final TextView actionText = b_2.a(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.actionRow;
      final LinearLayout actionRow = b_2.a(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = ViewIds.cardStatus;
      final TextView cardStatus = b_2.a(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before taskPrice and the later views are looked up.
      final ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = ViewIds.taskPrice;
      final TextView taskPrice = b_2.a(rootView, id);
      if (taskPrice == null) {
        break missingId;
      }

      id = ViewIds.taskDeadline;
      final TextView taskDeadline = b_2.a(rootView, id);
      if (taskDeadline == null) {
        break missingId;
      }

      id = ViewIds.executorRow;
      final LinearLayout executorRow = b_2.a(rootView, id);
      if (executorRow == null) {
        break missingId;
      }

      id = ViewIds.detailsRow;
      final LinearLayout detailsRow = b_2.a(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      id = ViewIds.executorName;
      final TextView executorName = b_2.a(rootView, id);
      if (executorName == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      final TextView statusText = b_2.a(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.taskFooter;
      final ConstraintLayout taskFooter = b_2.a(rootView, id);
      if (taskFooter == null) {
        break missingId;
      }

      id = ViewIds.bottomFrame;
      final FrameLayout bottomFrame = b_2.a(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = ViewIds.cardTitle;
      final TextView cardTitle = b_2.a(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // cardLayout is passed twice, once as rootView and once as the cardLayout field.
      return new BottomSheetBinding(cardLayout, headerRow, animationView, contentFrame, topFrame, headerIcon, cloudMessage, headerSeparator, bodyRow, scrollView, cardSeparator, bottomSeparator, sheetTitle, offerView, actionIcon, actionText, actionRow, cardStatus, cardLayout, taskPrice, taskDeadline, executorRow, detailsRow, executorName, statusText, taskFooter, bottomFrame, cardTitle);
    }
    // Reached only through a break, and getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need not declare it, and the message
    // ends with the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
