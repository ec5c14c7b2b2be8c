/*
 * Wraps a ForwardedRequest. When b runs, it casts the client to le.t and passes the request and
 * the result task to h0.
 */
package api.client;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;

final class ForwardingOperation extends ud.s_2 {

    private final ForwardedRequest request;

    ForwardingOperation(HttpClient apiImpl, ForwardedRequest request){
        super();
        this.request = request;
    }

    @Override
    protected final void b(Api.AnyClient api, ue.g_2 resultTask) throws RemoteException {
        ((le.t)api).h0(request, resultTask);
    }
}
