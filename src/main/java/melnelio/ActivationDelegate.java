/*
 * Binder-facing interface that can be deactivated or handed an ActivationListener to notify.
 */
package melnelio;

import android.os.IInterface;
import android.os.RemoteException;

public interface ActivationDelegate extends IInterface {
    void deactivate() throws RemoteException;

    void setActivationListener(ActivationListener listener) throws RemoteException;
}
