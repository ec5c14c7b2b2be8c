/*
 * Binder-facing listener for the my-location button that returns a boolean result.
 */
package melnelio;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnMyLocationButtonClickListener extends IInterface {
    boolean onMyLocationButtonClick() throws RemoteException;
}
