/*
 * Binds the filter-map screen: a LinearLayout root holding a title, a divider, filter and sort
 * panels, a radius SeekBar, a touch wrapper, a map container, a floating action button, marker and
 * user-location images and a hint text. It implements androidx ViewBinding and finds children with
 * ViewBindings.findChildViewById. bind resolves all eleven children in a fixed order and either
 * returns a binding with every field set or throws naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalmefen.torteDor.pages.filter.pages.map.android.TouchableWrapperFrameLayout;

import app.resourceids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterMapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView filterMapTitle;

  public final View filterMapDividerTop;

  public final LinearLayout filterMapFilterPanel;

  public final SeekBar filterMapRadiusSeekbar;

  public final LinearLayout filterMapSortPanel;

  /**
   * bind casts the view under this id to TouchableWrapperFrameLayout, so the layout must use that
   * class there or the cast throws ClassCastException.
   */
  public final TouchableWrapperFrameLayout filterMapTouchableWrapper;

  public final FrameLayout filterMapMapContainer;

  public final FloatingActionButton filterMapFab;

  public final ImageView filterMapMarker;

  public final ImageView filterMapUserLocation;

  public final TextView filterMapHint;

  private FilterMapBinding(@NonNull LinearLayout rootView, @NonNull TextView filterMapTitle,
      @NonNull View filterMapDividerTop, @NonNull LinearLayout filterMapFilterPanel,
      @NonNull SeekBar filterMapRadiusSeekbar, @NonNull LinearLayout filterMapSortPanel,
      @NonNull TouchableWrapperFrameLayout filterMapTouchableWrapper,
      @NonNull FrameLayout filterMapMapContainer, @NonNull FloatingActionButton filterMapFab,
      @NonNull ImageView filterMapMarker, @NonNull ImageView filterMapUserLocation,
      @NonNull TextView filterMapHint) {
    this.rootView = rootView;
    this.filterMapTitle = filterMapTitle;
    this.filterMapDividerTop = filterMapDividerTop;
    this.filterMapFilterPanel = filterMapFilterPanel;
    this.filterMapRadiusSeekbar = filterMapRadiusSeekbar;
    this.filterMapSortPanel = filterMapSortPanel;
    this.filterMapTouchableWrapper = filterMapTouchableWrapper;
    this.filterMapMapContainer = filterMapMapContainer;
    this.filterMapFab = filterMapFab;
    this.filterMapMarker = filterMapMarker;
    this.filterMapUserLocation = filterMapUserLocation;
    this.filterMapHint = filterMapHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMapBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; on a break it still holds that id, which the code after
    // the block turns into the error message.
    int id;
    missingId: {
      id = ViewIds.filterMapTitle;
      // findChildViewById searches only the children of rootView, not rootView itself, and returns
      // null when no child has the id, which is what each null check relies on.
      TextView filterMapTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterMapTitle == null) {
        break missingId;
      }

      id = ViewIds.filterMapDividerTop;
      // The divider is kept as a plain View, so no cast is applied and any view class under this
      // id is accepted.
      View filterMapDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (filterMapDividerTop == null) {
        break missingId;
      }

      id = ViewIds.filterMapFilterPanel;
      LinearLayout filterMapFilterPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterMapFilterPanel == null) {
        break missingId;
      }

      id = ViewIds.filterMapRadiusSeekbar;
      // The cast runs before the null check, so a view with the right id but the wrong class
      // throws ClassCastException here rather than the missing-view NullPointerException.
      SeekBar filterMapRadiusSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (filterMapRadiusSeekbar == null) {
        break missingId;
      }

      id = ViewIds.filterMapSortPanel;
      LinearLayout filterMapSortPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterMapSortPanel == null) {
        break missingId;
      }

      id = ViewIds.filterMapTouchableWrapper;
      TouchableWrapperFrameLayout filterMapTouchableWrapper = (TouchableWrapperFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterMapTouchableWrapper == null) {
        break missingId;
      }

      id = ViewIds.filterMapMapContainer;
      FrameLayout filterMapMapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterMapMapContainer == null) {
        break missingId;
      }

      id = ViewIds.filterMapFab;
      FloatingActionButton filterMapFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (filterMapFab == null) {
        break missingId;
      }

      id = ViewIds.filterMapMarker;
      ImageView filterMapMarker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterMapMarker == null) {
        break missingId;
      }

      id = ViewIds.filterMapUserLocation;
      ImageView filterMapUserLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterMapUserLocation == null) {
        break missingId;
      }

      id = ViewIds.filterMapHint;
      TextView filterMapHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterMapHint == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the root cast happens last and
      // throws ClassCastException if the root is not a LinearLayout.
      return new FilterMapBinding((LinearLayout) rootView, filterMapTitle, filterMapDividerTop,
          filterMapFilterPanel, filterMapRadiusSeekbar, filterMapSortPanel,
          filterMapTouchableWrapper, filterMapMapContainer, filterMapFab, filterMapMarker,
          filterMapUserLocation, filterMapHint);
    }
    // Reached only by a break: if the title and divider exist but the filter panel does not, id
    // still equals ViewIds.filterMapFilterPanel and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
