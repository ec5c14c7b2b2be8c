/*
 * Defines a binder interface with one call, getInstallReferrer, which sends a Bundle and gets a
 * Bundle back. Stub.asInterface turns an IBinder into a usable implementation. It returns a
 * same-process object directly, or wraps a remote binder in Proxy, whose method writes the
 * argument into a parcel, transacts it and reads the reply.
 */
package installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import aidl.BinderProxy;
import aidl.BinderStub;
import aidl.ParcelUtils;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public abstract class Stub extends BinderStub implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The descriptor has to match the one the service registers, or queryLocalInterface
            // finds nothing and even a local object is wrapped in Proxy.
            IInterface iInterface = obj.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (iInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) iInterface;
            }
            return new Proxy(obj);
        }

        public static class Proxy extends BinderProxy implements InstallReferrerService {
            Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel obtainParcel = obtainParcel();
                ParcelUtils.writeParcelable(obtainParcel, bundle);
                Parcel transact = transact(obtainParcel);
                Bundle bundle2 = ParcelUtils.readParcelable(transact, Bundle.CREATOR);
                // The reply parcel is recycled only after the Bundle has been read out of it.
                transact.recycle();
                return bundle2;
            }
        }
    }
}
