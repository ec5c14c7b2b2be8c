/*
 * Receiving side of OnMarkerClickListener: l accepts only transaction code 1, reads the marker
 * binder from the parcel, calls onMarkerClick, and writes its boolean back as an int.
 */
package melnelio;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.d_2;

public abstract class OnMarkerClickStub extends com.google.android.gms.internal.maps.m_2 implements OnMarkerClickListener {
    public OnMarkerClickStub() {
       super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    // Unmarshals an incoming binder call and forwards it to the listener.
    @Override
    protected final boolean l(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // The marker arrives as a strong binder that c_2.w turns into a d_2, and w_2.b(data) then
        // runs on the parcel before the callback is invoked.
        d_2 marker = com.google.android.gms.internal.maps.c_2.w(data.readStrongBinder());
        com.google.android.gms.internal.maps.w_2.b(data);
        boolean clicked = onMarkerClick(marker);
        reply.writeNoException();
        // The boolean is sent as an int after the no-exception header, so true is written as 1 and
        // false as 0.
        reply.writeInt(clicked ? 1 : 0);
        return true;
    }
}
