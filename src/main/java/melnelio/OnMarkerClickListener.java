/*
 * Binder-facing listener that is told of a click on a marker and returns a boolean result.
 */
package melnelio;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.d_2;

public interface OnMarkerClickListener extends IInterface {
    boolean onMarkerClick(d_2 marker) throws RemoteException;
}
