/*
 * Draws cluster bubbles and single task pins on the map, where a pin's look depends on the zoom
 * mode, the selected item and the category bitmaps. Groups of two or more items show their count
 * as text. Zoom changes, selection and cluster updates all repaint through refreshMarkers, which
 * rebuilds each host item's icon with createIcon.
 */
package com.zalmefen.torteDor.pages.map.android

import android.graphics.Bitmap
import app.map.cluster.ClusterRenderer
import app.map.cluster.MarkerInfoRenderer
import app.map.cluster.PlatformClusterMarker
import app.resourceids.ColorRes
import com.zalmefen.types.TaskStateColor
import formatting.MapPinIconFactory

/**
 * Renders clusters and markers on the map
 */
class LansaTorClusterRenderer(
  private val iconGenerator: MapPinIconFactory,
  private val clusterIconGenerator: MarkerInfoRenderer
) : ClusterRenderer<TaskOnMapItem>() {

  private var markerMode = MarkerMode.WITH_CATEGORY_ICON
  private var selectedItem: TaskOnMapItem? = null
  private var categoryIcons = emptyMap<Long, Bitmap>()

  override fun onClusterUpdate() {
    selectedItem = null
    refreshMarkers()
  }


  override fun shouldRenderCluster(clusterSize: Int): Boolean {
    // A lone item is never clustered, so it gets its own pin from createMarker.
    return clusterSize >= 2
  }

  override fun createClusterMarker(clusterSize: Int): PlatformClusterMarker {
    return PlatformClusterMarker(
        icon = clusterIconGenerator.createTextBitmap(clusterSize.toString()),
        title = "cluster"
    )
  }

  override fun shouldRenderItem(item: TaskOnMapItem): Boolean {
    // Highlights the pin of the given item
    selectedItem = item
    refreshMarkers()
    return false
  }

  override fun createMarker(item: TaskOnMapItem): PlatformClusterMarker {
    return PlatformClusterMarker(
        icon = createIcon(item, isPressed = item == selectedItem),
        title = "pin"
    )
  }

  override fun onZoomChanged(zoomLevel: Float) {
    // Zoom above 12 gives category pins, while 12f itself or 10.5f gives plain green pins;
    // repainting happens only when the mode actually flips.
    val mode = if (zoomLevel > ZOOM_THRESHOLD) MarkerMode.WITH_CATEGORY_ICON else MarkerMode.SIMPLE
    if (markerMode != mode) {
      markerMode = mode
      refreshMarkers()
    }
  }

  /**
   * The map is read only inside createIcon, so new bitmaps show on the next repaint, and a code
   * missing from it passes a null mapIcon.
   */
  fun setCategoryIcons(icons: Map<Long, Bitmap>) {
    categoryIcons = icons
  }

  private fun refreshMarkers() {
    // Does nothing while host is null.
    host?.getHost()?.forEach { item ->
      host?.setItemIcon(item, icon = createIcon(item, isPressed = item == selectedItem))
    }
  }

  private fun createIcon(item: TaskOnMapItem, isPressed: Boolean): Bitmap {
    return if (markerMode == MarkerMode.SIMPLE) {
      iconGenerator.createSmallPinIcon(TaskStateColor.GREEN, isPressed = isPressed)
    } else {
      iconGenerator.createMapCategoryPinIcon(
          categoryId = item.categoryCode,
          mapIcon = categoryIcons[item.categoryCode],
          taskStateColor = TaskStateColor.GREEN,
          isPressed = isPressed
      )
    }
  }

  enum class MarkerMode {
    SIMPLE, WITH_CATEGORY_ICON
  }

  companion object {

    private const val ZOOM_THRESHOLD = 12f
  }
}
