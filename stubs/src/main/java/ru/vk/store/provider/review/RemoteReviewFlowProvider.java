// Stand-in for RuStore's review service interface (ru.vk.store.provider.review.RemoteReviewFlowProvider, an AIDL binder interface).
package ru.vk.store.provider.review;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** RuStore's review service: gives a review info for an app and checks one before the review screen. */
public interface RemoteReviewFlowProvider extends IInterface {
    void getReviewInfo(String applicationId, ReviewInfoCallback callback) throws RemoteException;

    void checkReviewInfo(Bundle reviewInfo, String applicationId, CheckReviewInfoCallback callback) throws RemoteException;

    /** The binder side: a local implementation, or a proxy to the remote one. */
    abstract class Stub extends Binder implements RemoteReviewFlowProvider {
        private static final String DESCRIPTOR = "ru.vk.store.provider.review.RemoteReviewFlowProvider";
        static final int TRANSACTION_getReviewInfo = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_checkReviewInfo = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteReviewFlowProvider asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteReviewFlowProvider) return (RemoteReviewFlowProvider) local;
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
                case TRANSACTION_getReviewInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    String applicationId = data.readString();
                    ReviewInfoCallback callback = ReviewInfoCallback.Stub.asInterface(data.readStrongBinder());
                    getReviewInfo(applicationId, callback);
                    if (reply != null) reply.writeNoException();
                    return true;
                }
                case TRANSACTION_checkReviewInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle reviewInfo = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    String applicationId = data.readString();
                    CheckReviewInfoCallback callback = CheckReviewInfoCallback.Stub.asInterface(data.readStrongBinder());
                    checkReviewInfo(reviewInfo, applicationId, callback);
                    if (reply != null) reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final class Proxy implements RemoteReviewFlowProvider {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void getReviewInfo(String applicationId, ReviewInfoCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(applicationId);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_getReviewInfo, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void checkReviewInfo(Bundle reviewInfo, String applicationId, CheckReviewInfoCallback callback) throws RemoteException {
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
                    data.writeString(applicationId);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_checkReviewInfo, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
