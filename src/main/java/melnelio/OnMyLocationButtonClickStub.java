/*
 * Receiving side of OnMyLocationButtonClickListener: l accepts only code 1, calls
 * onMyLocationButtonClick, and writes the boolean result into the reply.
 */
package melnelio;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.m_2;
import com.google.android.gms.internal.maps.w_2;

public abstract class OnMyLocationButtonClickStub extends m_2 implements OnMyLocationButtonClickListener {
    public OnMyLocationButtonClickStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    // Unmarshals an incoming binder call and forwards it to the listener.
    @Override
    protected final boolean l(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // Unlike the marker stubs, nothing is read from data before the callback, because
        // onMyLocationButtonClick takes no arguments.
        boolean handled = onMyLocationButtonClick();
        reply.writeNoException();
        int ignored = w_2.b;
        // true is written as 1 and false as 0.
        reply.writeInt(handled ? 1 : 0);
        return true;
    }
}
