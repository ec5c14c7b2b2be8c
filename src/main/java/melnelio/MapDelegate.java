/*
 * Binder-facing interface for driving a map: moving and animating the camera, adding markers,
 * circles, polylines and tile overlays, changing display settings such as map type, traffic,
 * buildings, indoor maps, padding and zoom limits, and registering a long list of listener and
 * callback interfaces. Several of the types it uses are declared beside it, so the marker handle
 * returned by addMarker, the callback passed to the camera animations and the projection returned
 * by getProjection each have a matching interface, and some listeners also have a binder stub that
 * receives their calls.
 */
package melnelio;

import android.os.IInterface;
import android.os.RemoteException;

import camera.CameraUpdate2;

import com.google.android.gms.internal.maps.c0_2;
import com.google.android.gms.internal.maps.d_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import mapmodel.CircleOptions2;
import parcel.MarkerOptions2;
import mapmodel.PolylineOptions2;

public interface MapDelegate extends IInterface {
    /**
     * The callback is typed as CancelableCallback, whose receiving side is CancelableCallbackStub,
     * so a subclass of that stub can be passed here to receive onCancel or onFinish.
     */
    void animateCamera(CameraUpdate2 cameraUpdate, int duration, CancelableCallback callback) throws RemoteException;

    void animateCameraWithCallback(CameraUpdate2 cameraUpdate, CancelableCallback callback) throws RemoteException;

    void clear() throws RemoteException;

    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    /**
     * The location source is an ActivationDelegate, the interface offering deactivate and
     * setActivationListener.
     */
    void setLocationSource(ActivationDelegate activationDelegate) throws RemoteException;

    /**
     * This setter and the next two take listener types that each have a binder stub beside them:
     * OnMarkerClickStub, OnMarkerDragStub and OnMyLocationButtonClickStub.
     */
    void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) throws RemoteException;

    void setOnMarkerDragListener(OnMarkerDragListener onMarkerDragListener) throws RemoteException;

    void setOnMyLocationButtonListener(OnMyLocationButtonClickListener onMyLocationButtonClickListener) throws RemoteException;

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    void setContentDescription(String description) throws RemoteException;

    boolean setIndoorEnabled(boolean enabled) throws RemoteException;

    void setInfoWindowAdapter(InfoWindowAdapterDelegate adapter, CameraUpdate2 cameraUpdate) throws RemoteException;

    void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds) throws RemoteException;

    void setMapType(int mapType) throws RemoteException;

    /**
     * Zoom limits are floats, the same kind of value as the zoom level in a CameraPosition.
     */
    void setMaxZoomPreference(float zoom) throws RemoteException;

    void setMinZoomPreference(float zoom) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    void setOnCameraChangeListener(CameraChangeCallback callback) throws RemoteException;

    void setOnCameraMoveStartedListener(CameraMoveStartedCallback callback) throws RemoteException;

    void setOnCameraMoveListener(CameraMoveCallback callback) throws RemoteException;

    void setOnCameraMoveCanceledListener(CameraMoveCanceledCallback callback) throws RemoteException;

    void setOnCameraIdleListener(CameraIdleCallback callback) throws RemoteException;

    void setOnGroundOverlayClickListener(GroundOverlayClickCallback callback) throws RemoteException;

    void setOnIndoorStateChangeListener(IndoorStateChangeCallback callback) throws RemoteException;

    void setOnInfoWindowClickListener(InfoWindowClickCallback callback) throws RemoteException;

    void setOnInfoWindowLongClickListener(InfoWindowLongClickCallback callback) throws RemoteException;

    void setOnMapClickListener(MapClickCallback callback) throws RemoteException;

    void setOnMapLoadedCallback(MapLoadedCallback callback) throws RemoteException;

    void setOnMapLongClickListener(MapLongClickCallback callback) throws RemoteException;

    void setOnMyLocationChangeListener(MyLocationChangeCallback callback) throws RemoteException;

    void setOnMyLocationClickListener(MyLocationClickCallback callback) throws RemoteException;

    void setOnCircleClickListener(CircleClickCallback callback) throws RemoteException;

    void setOnPoiClickListener(PoiClickCallback callback) throws RemoteException;

    void setOnPolygonClickListener(int value) throws RemoteException;

    void setOnPolylineClickListener(PolylineClickCallback callback) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    /**
     * The returned d_2 is the same marker type that OnMarkerClickListener and OnMarkerDragListener
     * receive in their events.
     */
    d_2 addMarker(MarkerOptions2 markerOptions) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * ProjectionDelegate declares one method, getVisibleRegion, which returns a VisibleRegion2.
     */
    ProjectionDelegate getProjection() throws RemoteException;

    UserPreference getUiSettings() throws RemoteException;

    c0_2 addCircle(CircleOptions2 circleOptions) throws RemoteException;

    boolean addPolyline(PolylineOptions2 polylineOptions) throws RemoteException;

    void addTileOverlay(TileOverlayDelegate tileOverlay) throws RemoteException;

    void moveCamera(CameraUpdate2 cameraUpdate) throws RemoteException;

    void snapToCamera(CameraUpdate2 cameraUpdate) throws RemoteException;

    void stopAnimation() throws RemoteException;
}
