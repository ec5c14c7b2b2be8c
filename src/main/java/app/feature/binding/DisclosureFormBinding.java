/*
 * Holds typed references to the views of a disclosure form whose root is a FrameLayout. bind
 * resolves nine child views by id, one at a time in a fixed order. It stops at the first one not
 * found and names that id in a NullPointerException. The root itself fills a tenth field,
 * footerContainer, so that field and getRoot() return the same FrameLayout.
 */
package app.feature.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.registrar.alt.Ids;

import com.zalmefen.designSystem.view.FieldIconDisclosureView;

public final class DisclosureFormBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FieldIconDisclosureView disclosureField;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final NestedScrollView detailsScroll;

  /**
   * Not looked up by id: bind stores the root view here, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  /**
   * Looked up under Ids.titleText, while the titleText field itself comes from Ids.detailsTitle.
   */
  @NonNull
  public final TextView summaryText;


  private DisclosureFormBinding(@NonNull FrameLayout rootView,
      @NonNull FieldIconDisclosureView disclosureField, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout detailsLayout,
      @NonNull NestedScrollView detailsScroll, @NonNull TextView summaryText,
      @NonNull LinearLayout actionLayout, @NonNull FrameLayout listContainer,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout footerContainer) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.disclosureField = disclosureField;
    this.detailsLayout = detailsLayout;
    this.detailsScroll = detailsScroll;
    this.footerContainer = footerContainer;
    this.listContainer = listContainer;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclosureFormBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; when a lookup fails, this still holds that id for the error
    // message.
    int id;
    // A null result breaks out of this block, skipping the constructor and reaching the throw.
    // Example: if disclosureField and detailsTitle resolve but detailsSubtitle does not, the
    // message names Ids.detailsSubtitle and none of the later ids are tried.
    missingId: {
      id = Ids.disclosureField;
      FieldIconDisclosureView disclosureField = ViewBindings.findChildViewById(rootView, id);
      if (disclosureField == null) {
        break missingId;
      }

      id = Ids.detailsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.detailsSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = Ids.detailsScroll;
      NestedScrollView detailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailsScroll == null) {
        break missingId;
      }

      id = Ids.titleText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = Ids.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = Ids.container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = Ids.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here; the root is reused. A root that is not a FrameLayout throws
      // ClassCastException at this cast, after all nine children were found.
      FrameLayout footerContainer = (FrameLayout) rootView;

      return new DisclosureFormBinding((FrameLayout) rootView, disclosureField, titleText,
          subtitleText, detailsLayout, detailsScroll, summaryText, actionLayout, listContainer,
          recyclerView, footerContainer);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
