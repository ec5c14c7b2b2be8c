// Stand-in for RuStore's review service callback interface (ru.vk.store.provider.review.ReviewInfoCallback, an AIDL binder interface).
package ru.vk.store.provider.review;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Answer of a review info request: the review info bundle, or an error code and message. */
public interface ReviewInfoCallback extends IInterface {
    void onSuccess(Bundle reviewInfo) throws RemoteException;

    void onError(int errorCode, String errorMessage) throws RemoteException;

    /** The binder side: a local implementation, or a proxy to the remote one. */
    abstract class Stub extends Binder implements ReviewInfoCallback {
        private static final String DESCRIPTOR = "ru.vk.store.provider.review.ReviewInfoCallback";
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ReviewInfoCallback asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ReviewInfoCallback) return (ReviewInfoCallback) local;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle reviewInfo = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    onSuccess(reviewInfo);
                    if (reply != null) reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    int errorCode = data.readInt();
                    String errorMessage = data.readString();
                    onError(errorCode, errorMessage);
                    if (reply != null) reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final class Proxy implements ReviewInfoCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onSuccess(Bundle reviewInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (reviewInfo != null) {
                        data.writeInt(1);
                        reviewInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_onSuccess, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errorCode);
                    data.writeString(errorMessage);
                    remote.transact(TRANSACTION_onError, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
