/*
 * Binder-facing factory interface whose five methods each return a CameraUpdate2 describing a
 * camera change: a full camera position, a new center point, a fit to bounds with padding, or a
 * zoom in or out.
 */
package melnelio;

import android.os.IInterface;
import android.os.RemoteException;

import camera.CameraUpdate2;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface CameraUpdateFactoryDelegate extends IInterface {
    CameraUpdate2 newCameraPosition(CameraPosition cameraPosition) throws RemoteException;

    CameraUpdate2 newLatLng(LatLng latLng) throws RemoteException;

    CameraUpdate2 newLatLngBounds(LatLngBounds latLngBounds, int padding) throws RemoteException;

    CameraUpdate2 zoomIn() throws RemoteException;

    CameraUpdate2 zoomOut() throws RemoteException;
}
