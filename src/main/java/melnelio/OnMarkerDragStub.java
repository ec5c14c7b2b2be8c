/*
 * Receiving side of OnMarkerDragListener: l reads the marker from the parcel in the same way for
 * each of the three codes, calls the matching stage method, and replies with only the no-exception
 * header and no return value.
 */
package melnelio;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.d_2;
import com.google.android.gms.internal.maps.m_2;

public abstract class OnMarkerDragStub extends m_2 implements OnMarkerDragListener {
    public OnMarkerDragStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    // Unmarshals an incoming binder call and forwards it to the listener.
    @Override
    protected final boolean l(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 is the drag itself, code 2 the start and code 3 the end, so the codes do not
        // follow the order in which the listener declares its methods.
        if (code == 1) {
            d_2 marker = com.google.android.gms.internal.maps.c_2.w(data.readStrongBinder());
            com.google.android.gms.internal.maps.w_2.b(data);
            onMarkerDrag(marker);
        } else if (code == 2) {
            d_2 marker = com.google.android.gms.internal.maps.c_2.w(data.readStrongBinder());
            com.google.android.gms.internal.maps.w_2.b(data);
            onMarkerDragStart(marker);
        } else {
            // Any code outside 1 to 3 returns false before anything is read from data or written
            // to reply.
            if (code != 3) {
                return false;
            }
            d_2 marker = com.google.android.gms.internal.maps.c_2.w(data.readStrongBinder());
            com.google.android.gms.internal.maps.w_2.b(data);
            onMarkerDragEnd(marker);
        }
        reply.writeNoException();
        return true;
    }
}
