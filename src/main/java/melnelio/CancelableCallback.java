/*
 * Binder-facing callback with two events, one for cancellation and one for finishing.
 */
package melnelio;

import android.os.IInterface;
import android.os.RemoteException;

public interface CancelableCallback extends IInterface {
    void onCancel() throws RemoteException;

    void onFinish() throws RemoteException;
}
