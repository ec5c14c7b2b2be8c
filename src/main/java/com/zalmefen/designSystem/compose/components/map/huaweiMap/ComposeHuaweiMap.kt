/*
 * Embeds a Huawei MapView in Compose as a 230 dp box, places marker pins, fits the camera to them
 * and lays zoom-in, zoom-out and my-location buttons over the map. ComposeHuaweiMap ties the view
 * to the host lifecycle through rememberMapLifecycleObserver and a DisposableEffect. It receives
 * the map from getMapAsync and stores it both in its own instanceMap state and in the file-level
 * huaweiMap. showPins, fitCameraToPins and moveCameraTo act only on that shared reference, so each
 * caller assigns it first; while it is null they do nothing. Touch handling writes scrollBlocked:
 * false on a press, true on every other touch event.
 */
package com.zalmefen.designSystem.compose.components.map.huaweiMap

import android.os.Bundle
import android.view.MotionEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.designsystem.DesignColors
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MarkerOptions
import drawables.DrawableRes
import geo.AutoModule
import geo.LocationCoordinates
import kotlinx.coroutines.launch

// Minimum zoom level used when centering the camera on a single location.
private const val MAP_ZOOM = 12f

// Map the helpers below act on; each ComposeHuaweiMap points it at its own map before use.
private var huaweiMap: HuaweiMap? = null

/**
 * Adds one marker per pin, using the pin's coordinates, its bitmap as the icon and its title as
 * text, then fits the camera. Markers are added on top of whatever is already drawn, which is why
 * both callers in ComposeHuaweiMap call clear() before this.
 */
private fun showPins(pins: AutoModule) {
    pins.pins.forEach { pin ->
        val markerOptions =
            MarkerOptions()
                .position(LatLng(pin.latitude, pin.longitude))
                .icon(BitmapDescriptorFactory.fromBitmap(pin.bitmap))
                .title(pin.title.toString())

        // With no map set, no marker is added, and fitCameraToPins below also returns without
        // acting.
        huaweiMap?.addMarker(markerOptions)
    }
    fitCameraToPins(pins)
}

/**
 * Picks the camera move by pin count: zero leaves the camera alone, one centres on that pin
 * through moveCameraTo, and two or more fit a bounding box. Map controls are switched off in every
 * case, even with no pins.
 */
private fun fitCameraToPins(pins: AutoModule) {
    huaweiMap?.let { myMap ->
        myMap.disableMapControls()

        // No pins gives no bounds to fit, so the camera stays where it is.
        if (pins.pins.isEmpty()) return

        val builder = LatLngBounds.builder()

        // A single point gives bounds with no extent, so this case centres on the pin with a zoom
        // level instead of fitting bounds.
        if (pins.pins.size == 1) {
            val firstPin = pins.pins.first()
            moveCameraTo(LocationCoordinates(firstPin.latitude, firstPin.longitude))
            return
        }

        pins.pins.forEach { pin ->
            builder.include(
                LatLng(
                    pin.latitude,
                    pin.longitude,
                ),
            )
        }

        val bounds = builder.build()
        // Space kept between the pin bounds and the edges of the map view, so edge markers are not
        // cut off.
        val padding = 150
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        // Called on huaweiMap again rather than myMap, but both name the same map during this
        // call.
        huaweiMap?.moveCamera(cu)
    }
}

/**
 * Centres the camera on a location without zooming out: the zoom only stays the same or goes up.
 */
private fun moveCameraTo(location: LocationCoordinates) {
    huaweiMap?.let {
        val latLng = LatLng(location.latitude, location.longitude)

        // Keeps the current zoom unless it is below MAP_ZOOM. For example, a current zoom of 8
        // becomes 12, while 15 stays 15. When there is no camera position, 12 is used.
        val zoom = (it.cameraPosition?.zoom ?: MAP_ZOOM).takeIf { z -> z >= MAP_ZOOM } ?: MAP_ZOOM

        val cu =
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .target(latLng)
                    .zoom(zoom)
                    .build(),
            )
        huaweiMap?.moveCamera(cu)
    }
}

/**
 * Builds one observer per MapView that forwards each lifecycle event to the MapView method of the
 * same name. Because it is remembered by view, DisposableEffect adds and later removes the very
 * same instance.
 */
@Composable
fun rememberMapLifecycleObserver(view: MapView) =
    remember(view) {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // An empty Bundle is passed, so no saved map state is restored on creation.
                    view.onCreate(Bundle())
                }

                Lifecycle.Event.ON_START -> {
                    view.onStart()
                }

                Lifecycle.Event.ON_RESUME -> {
                    view.onResume()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    view.onPause()
                }

                Lifecycle.Event.ON_STOP -> {
                    view.onStop()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    view.onDestroy()
                }

                else -> throw IllegalStateException()
            }
        }
    }

/**
 * Switches off the built-in toolbar, compass, rotation, my-location button and zoom controls. The
 * overlay buttons in ComposeHuaweiMap take the place of zoom and my-location. The my-location
 * layer itself is set separately through isMyLocationEnabled.
 */
private fun HuaweiMap.disableMapControls() {
    uiSettings.isMapToolbarEnabled = false
    uiSettings.isCompassEnabled = false
    uiSettings.isRotateGesturesEnabled = false
    uiSettings.isMyLocationButtonEnabled = false
    uiSettings.isZoomControlsEnabled = false
}

@Composable
fun ComposeHuaweiMap(
    pins: AutoModule,
    scrollBlocked: MutableState<Boolean>,
    location: LocationCoordinates?,
    enabledMyLocation: Boolean,
    onMyLocationClick: () -> Unit,
    onLongClick: ((LocationCoordinates) -> Unit)?,
) {
    val context = LocalContext.current
    // Runs on every composition of this function, before the MapView below is created.
    MapsInitializer.initialize(context)
    // Remembered so the same view survives recomposition. The AndroidView factory and the
    // lifecycle observer both use this one instance.
    val mapView = remember { MapView(context) }
    // Set to true once getMapAsync delivers the map. Until then, the overlay at the end of the Box
    // is composed.
    val mapLoaded = remember { mutableStateOf(false) }
    val instanceMap = remember { mutableStateOf<HuaweiMap?>(null) }
    val lifecycleObserver = rememberMapLifecycleObserver(mapView)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val scope = rememberCoroutineScope()

    // On dispose, steps the MapView down from whatever state the lifecycle reached. For example,
    // RESUMED runs onPause, onStop and onDestroy, while STARTED runs only onStop and onDestroy.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycle.removeObserver(lifecycleObserver)
            val state = lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) mapView.onPause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) mapView.onStop()
            if (state.isAtLeast(Lifecycle.State.CREATED)) mapView.onDestroy()
            // The shared reference is cleared only while it still points at this composable's map,
            // so a map set by another instance is left in place.
            if (huaweiMap === instanceMap.value) huaweiMap = null
        }
    }

    LaunchedEffect(key1 = enabledMyLocation, mapLoaded) {
        // instanceMap is null until the map arrives, so the effect then does nothing.
        huaweiMap = instanceMap.value
        huaweiMap?.isMyLocationEnabled = enabledMyLocation
    }

    LaunchedEffect(key1 = location, mapLoaded) {
        huaweiMap = instanceMap.value
        // A null location leaves the camera where it is.
        location?.let { moveCameraTo(it) }
    }

    // Restarts when the number of pins changes. It redraws every marker and registers the
    // long-click listener again, with the onLongClick from the current composition.
    LaunchedEffect(key1 = pins.pins.size, mapLoaded) {
        huaweiMap = instanceMap.value
        huaweiMap?.let {
            // Clearing first keeps showPins from stacking duplicate markers on the old ones.
            huaweiMap?.clear()
            huaweiMap?.setOnMapLongClickListener { lng ->
                onLongClick?.invoke(LocationCoordinates(lng.latitude, lng.longitude))
            }
            showPins(pins)
        }
    }
    // A scope separate from scope, used only to start the map request in the AndroidView update
    // block.
    val mapScope = rememberCoroutineScope()
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .pointerInteropFilter {
                    // A press is left unconsumed and sets scrollBlocked to false. Every later
                    // action, such as move, up or cancel, is consumed and sets it to true.
                    if (it.action == MotionEvent.ACTION_DOWN) {
                        scrollBlocked.value = false
                        false
                    } else {
                        scrollBlocked.value = true
                        true
                    }
                }
                .fillMaxWidth()
                .height(230.dp),
    ) {
        // The factory returns the remembered mapView instead of building a new one, so the
        // lifecycle observer drives the view that is on screen.
        AndroidView(
            factory = {
                mapView
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(230.dp),
            update = { view ->
                mapScope.launch {
                    // The update block can run on each recomposition, so this callback can fire
                    // more than once. It replaces the shared map reference and redraws the pins
                    // each time.
                    view.getMapAsync { map ->
                        huaweiMap = map
                        // Kept in local state as well, so the zoom buttons reach this composable's
                        // map even if the shared reference has been moved.
                        instanceMap.value = map
                        // Removes markers from an earlier callback before showPins adds them
                        // again.
                        map.clear()
                        mapLoaded.value = true
                        map.disableMapControls()
                        huaweiMap?.setOnMapLongClickListener { lng ->
                            onLongClick?.invoke(LocationCoordinates(lng.latitude, lng.longitude))
                        }
                        showPins(pins)
                    }
                }
            },
        )

        // Overlay controls at the top end, centred vertically over the full map height.
        // isTraversalGroup keeps the three buttons together in accessibility traversal order.
        Row(
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp)
                    .semantics(mergeDescendants = false) {
                        this.isTraversalGroup = true
                    },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier =
                    Modifier
                        .clickable {
                            // Acts on instanceMap rather than the shared huaweiMap. Before the map
                            // loads it is null, and the click does nothing.
                            scope.launch { instanceMap.value?.animateCamera(CameraUpdateFactory.zoomIn()) }
                        },
            ) {
                Image(
                    painter = painterResource(id = DrawableRes.icZoomIn),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .clip(CircleShape)
                            .background(DesignColors.instance.getColor88())
                            .padding(8.dp),
                    contentScale = ContentScale.Fit,
                )
            }
            // clickable comes after clip, background and padding here, so the padded circle is the
            // touch area. Zoom-in wraps its image in a clickable Box instead.
            Image(
                painter = painterResource(id = DrawableRes.icZoomOut),
                contentDescription = "",
                modifier =
                    Modifier
                        .clip(CircleShape)
                        .background(DesignColors.instance.getColor88())
                        .padding(8.dp)
                        .clickable {
                            scope.launch { instanceMap.value?.animateCamera(CameraUpdateFactory.zoomOut()) }
                        },
                contentScale = ContentScale.Fit,
            )
            // Only calls the caller's callback; the camera is not moved here. The test tag lets UI
            // tests find this button.
            Image(
                painter = painterResource(id = DrawableRes.icMyLocation),
                contentDescription = "",
                modifier =
                    Modifier
                        .semantics { testTag = "myLocationView" }
                        .clip(CircleShape)
                        .background(DesignColors.instance.getColor88())
                        .padding(8.dp)
                        .size(30.dp)
                        .clickable(role = Role.Button) { onMyLocationClick() },
                contentScale = ContentScale.Fit,
            )
        }
        // Composed only while the map has not loaded. It fills the parent and is drawn over the
        // map and buttons because it comes last in the Box.
        if (!mapLoaded.value) {
            AnimatedVisibility(
                modifier =
                    Modifier
                        .matchParentSize(),
                enter = EnterTransition.None,
                exit = fadeOut(),
                content = {
                    Box(modifier = Modifier.fillMaxSize())
                },
                visible = !mapLoaded.value,
            )
        }
    }
}
