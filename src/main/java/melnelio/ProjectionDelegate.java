/*
 * Binder-facing interface, obtained from MapDelegate.getProjection, that reports the visible
 * region as a VisibleRegion2.
 */
package melnelio;

import android.os.IInterface;
import android.os.RemoteException;

import mapmodel.VisibleRegion2;

public interface ProjectionDelegate extends IInterface {
    VisibleRegion2 getVisibleRegion() throws RemoteException;
}
