/*
 * Binder-facing listener for the three stages of a marker drag, the start, the drag itself and the
 * end, and each stage receives the marker.
 */
package melnelio;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.d_2;

public interface OnMarkerDragListener extends IInterface {
    void onMarkerDrag(d_2 marker) throws RemoteException;

    void onMarkerDragEnd(d_2 marker) throws RemoteException;

    void onMarkerDragStart(d_2 marker) throws RemoteException;
}
