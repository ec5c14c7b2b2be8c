// Stand-in for RuStore's analytics service interface (ru.vk.store.provider.analytics.RemoteAnalyticsService, an AIDL binder interface).
package ru.vk.store.provider.analytics;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** RuStore's analytics service: takes an SDK event of an app. */
public interface RemoteAnalyticsService extends IInterface {
    void sendEvent(String applicationId, String eventName, Bundle eventData, RemoteAnalyticsCallback callback) throws RemoteException;

    /** The binder side: a local implementation, or a proxy to the remote one. */
    abstract class Stub extends Binder implements RemoteAnalyticsService {
        private static final String DESCRIPTOR = "ru.vk.store.provider.analytics.RemoteAnalyticsService";
        static final int TRANSACTION_sendEvent = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteAnalyticsService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteAnalyticsService) return (RemoteAnalyticsService) local;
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
                case TRANSACTION_sendEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    String applicationId = data.readString();
                    String eventName = data.readString();
                    Bundle eventData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    RemoteAnalyticsCallback callback = RemoteAnalyticsCallback.Stub.asInterface(data.readStrongBinder());
                    sendEvent(applicationId, eventName, eventData, callback);
                    if (reply != null) reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final class Proxy implements RemoteAnalyticsService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendEvent(String applicationId, String eventName, Bundle eventData, RemoteAnalyticsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(applicationId);
                    data.writeString(eventName);
                    if (eventData != null) {
                        data.writeInt(1);
                        eventData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_sendEvent, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
