/*
 * Shows a 230 dp Google map card with one marker per pin, and once the map has loaded, a column of
 * round zoom-in, zoom-out and my-location buttons. ComposeGoogleMap holds the camera state and
 * passes it to the private Map. Map moves the camera only after its own load callback has fired,
 * to the given location if there is one and otherwise to fit the pins, and then draws the markers.
 * The caller's mapTouched flag is written here: a touch-down sets it false, and it goes back to
 * true when the camera stops moving or another touch event arrives.
 */
package com.zalmefen.designSystem.compose.components.map.googleMap

import android.view.MotionEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import app.designsystem.DesignColors
import resources.DrawableRes
import geo.AutoModule
import geo.GeoPoint
import kotlinx.coroutines.launch

/**
 * Exposes test tags as resource ids for the subtree it is set on, so UI automation tools can find
 * the tagged children by id.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.enableTestTagsAsResourceId() {
    testTagsAsResourceId = true
}

/**
 * Only takes effect as a resource id because it is used inside the column that calls
 * enableTestTagsAsResourceId.
 */
private fun SemanticsPropertyReceiver.setMyLocationSemantics() {
    this[SemanticsProperties.TestTag] = "myLocationView"
}

/**
 * A non-null location takes precedence over fitting the pins. onMapClick is fed from the map's
 * long-press, with the LatLng converted to a GeoPoint.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ComposeGoogleMap(
    pins: AutoModule,
    mapTouched: MutableState<Boolean>,
    location: GeoPoint?,
    isMyLocationEnabled: Boolean,
    onLocationClick: () -> Unit,
    onMapClick: ((GeoPoint) -> Unit)? = null
) {
    // Needed because cameraPositionState.animate suspends and click handlers are not coroutines.
    val coroutine = rememberCoroutineScope()
    val cameraPositionState = rememberCameraPositionState()
    // Reading isMoving here recomposes this function whenever the camera starts or stops, so it
    // can key the effect below.
    val isMoving = cameraPositionState.isMoving
    // Mirrors Map's onMapLoaded callback and keeps the overlay buttons hidden until the map is
    // ready.
    val isLoaded = remember {
        mutableStateOf(false)
    }

    // Restarts on every change of isMoving, including the first composition. Whenever the camera
    // is at rest, it sets mapTouched back to true, so the false set on touch-down lasts until a
    // pan or fling ends.
    LaunchedEffect(key1 = isMoving) {
        if (!cameraPositionState.isMoving) {
            mapTouched.value = true
        }
    }

    // On ACTION_DOWN it returns false so the down event is not consumed and still reaches the map.
    // Any later event that reaches the filter sets the flag to true and is reported as handled.
    Box(
        modifier = Modifier
            .pointerInteropFilter { touchEvent ->
                if (touchEvent.action == MotionEvent.ACTION_DOWN) {
                    mapTouched .value = false
                    return@pointerInteropFilter false
                }
                mapTouched.value = true
                return@pointerInteropFilter true
            }
            .fillMaxWidth()
            .height(230.dp),
    ) {
        // Map keeps its own loaded flag and reports loading upward only through onMapLoaded, which
        // is the single writer of isLoaded.
        Map(
            pins = pins,
            cameraPositionState = cameraPositionState,
            location = location,
            isMyLocationEnabled = isMyLocationEnabled,
            onMapLoaded = {
                isLoaded.value = true
            },
            onMapClick = { latLng ->
                onMapClick?.invoke(GeoPoint(latLng.latitude, latLng.longitude))
            },
        )
        // Until the map loads, only the map and its white cover are shown, so the buttons cannot
        // be tapped early.
        if (isLoaded.value) {
            Column(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp)
                    .semantics(mergeDescendants = false) {
                        enableTestTagsAsResourceId()
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Animates the camera in by one zoom level per tap.
                Image(
                    painter = painterResource(id = DrawableRes.zoomIn),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(DesignColors.color88)
                        .padding(8.dp)
                        .clickable {
                            // Each tap launches its own coroutine, so rapid taps start overlapping
                            // animations on the same camera state.
                            coroutine.launch {
                                cameraPositionState.animate(CameraUpdateFactory.zoomIn())
                            }
                        },
                    contentScale = ContentScale.None
                )
                // Animates the camera out by one zoom level per tap.
                Image(
                    painter = painterResource(id = DrawableRes.zoomOut),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(DesignColors.color88)
                        .padding(8.dp)
                        .clickable {
                            coroutine.launch {
                                cameraPositionState.animate(CameraUpdateFactory.zoomOut())
                            }
                        },
                    contentScale = ContentScale.None
                )
                // Does not move the camera itself. The action is left to onLocationClick, and the
                // camera only follows if the caller changes location.
                Image(
                    painter = painterResource(id = DrawableRes.myLocation),
                    contentDescription = "",
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            setMyLocationSemantics()
                        }
                        .clip(CircleShape)
                        .background(DesignColors.color88)
                        .padding(8.dp)
                        .size(30.dp)
                        .clickable(role = Role.Button) {
                            onLocationClick.invoke()
                        },
                    contentScale = ContentScale.None
                )
            }
        }
    }
}

/**
 * Every camera move here uses move, which is instant. Only the zoom buttons in ComposeGoogleMap
 * animate.
 */
@Composable
private fun Map(
    pins: AutoModule,
    cameraPositionState: CameraPositionState,
    location: GeoPoint? = null,
    isMyLocationEnabled: Boolean,
    onMapLoaded: (() -> Unit)? = null,
    onMapClick: ((LatLng) -> Unit)? = null

) {

    // Both focus effects and the markers wait on this flag, so no camera update or marker is
    // issued before the map reports it has loaded.
    val isMapLoaded = remember {
        mutableStateOf(false)
    }

    // Centres on latLng and zooms in to at least level 12 without zooming out. For example,
    // current zoom 5 becomes 12, and 15 stays 15.
    fun focusOnLocation(latLng: LatLng) {
        val currentZoom = cameraPositionState.position.zoom
        val zoom = if (currentZoom < 12f) {
            12f
        } else {
            currentZoom
        }
        val update = CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder()
                .target(latLng)
                .zoom(zoom)
                .build()
        )
        cameraPositionState.move(update)
    }

    // An empty list leaves the camera where it is. A single pin goes through focusOnLocation
    // rather than a one-point bounds. Two or more pins are fitted into the view.
    fun focusOnPins() {
        val builder = LatLngBounds.builder()

        if (pins.items.size == 1) {
            pins.items.first().let { pin ->
                focusOnLocation(
                    latLng = LatLng(pin.lat, pin.lng)
                )
            }
        } else if (pins.items.isNotEmpty()) {
            pins.items.forEach { pin ->
                builder.include(LatLng(pin.lat, pin.lng))
            }
            // The bounds are padded by 150 pixels on each side so edge markers are not cut off by
            // the view border.
            cameraPositionState.move(CameraUpdateFactory.newLatLngBounds(builder.build(), 150))
        }
    }


    // Runs again when the pin list changes by equality or when loading completes. Before loading
    // it does nothing.
    LaunchedEffect(pins.items, isMapLoaded.value) {
        if (isMapLoaded.value) {
            focusOnPins()
        }
    }

    // Also runs on load completion. A null location falls back to fitting the pins, so clearing
    // location returns the view to the pins.
    LaunchedEffect(location, isMapLoaded.value) {
        if (isMapLoaded.value) {
            if (location != null) {
                focusOnLocation(
                    latLng = LatLng(location.lat, location.lng)
                )
            } else {
                focusOnPins()
            }
        }
    }

    // Turns off every built-in map control that this component replaces with its own buttons, and
    // disables rotation so the map stays north-up.
    val uiSettings = remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                rotationGesturesEnabled = false,
                zoomControlsEnabled = false
            )
        )
    }
    // Remembered with the first isMyLocationEnabled value only. Later values arrive through the
    // effect below.
    val mapProperties = remember {
        mutableStateOf(
            MapProperties(
                isMyLocationEnabled = isMyLocationEnabled,
                minZoomPreference = 0.1f
            )
        )
    }

    // Replaces the properties with a copy rather than mutating them, so GoogleMap receives a new
    // value and applies the changed flag.
    LaunchedEffect(key1 = isMyLocationEnabled) {
        mapProperties.value = mapProperties.value.copy(
            isMyLocationEnabled = isMyLocationEnabled
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The caller's click handler is bound to onMapLongClick, so ordinary taps on the map do
        // nothing.
        GoogleMap(
            modifier = Modifier
                .fillMaxSize(),
            cameraPositionState = cameraPositionState,
            uiSettings = uiSettings.value,
            properties = mapProperties.value,
            onMapLongClick = onMapClick,
            onMapLoaded = {
                isMapLoaded.value = true
                onMapLoaded?.invoke()
            },
            content = {
                if (isMapLoaded.value) {
                    // Markers are added only once the map has loaded, at the same point the camera
                    // is first focused.
                    Markers(pins = pins)
                }
            }
        )
        // Заглушка поверх карты, плавно исчезающая после её загрузки
        AnimatedVisibility(
            visible = !isMapLoaded.value,
            modifier = Modifier.matchParentSize(),
            enter = EnterTransition.None,
            exit = fadeOut(),
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                )
            }
        )
    }
}

/**
 * Creates a fresh MarkerState for each pin on every recomposition and takes the icon from the
 * pin's resource id.
 */
@Composable
private fun Markers(pins: AutoModule) {
    pins.items.forEach { pin ->
        Marker(
            state = MarkerState(position = LatLng(pin.lat, pin.lng)),
            icon = BitmapDescriptorFactory.fromResource(pin.icon)
        )
    }
}
