/*
 * Receiving side of CancelableCallback, registered under a fixed interface descriptor; l maps
 * transaction code 1 to onCancel and code 2 to onFinish, and a subclass supplies those two
 * methods.
 */
package melnelio;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.m_2;

public abstract class CancelableCallbackStub extends m_2 implements CancelableCallback {

    public CancelableCallbackStub() {
        // The descriptor string names the remote interface this stub answers for, and it must
        // match the one the calling side uses.
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    // Unmarshals an incoming binder call and forwards it to the callback.
    @Override
    protected final boolean l(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any code other than 1 or 2 returns false with nothing written to reply; neither handled
        // code reads anything from data.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            onFinish();
        } else {
            onCancel();
        }
        reply.writeNoException();
        return true;
    }
}
