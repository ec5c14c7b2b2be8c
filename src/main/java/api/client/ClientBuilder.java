/*
 * Builds the le.t client for this API, passing it the three settings carried in the API options.
 */
package api.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class ClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, vd.e_2 settings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {

        // Options of any other type throw ClassCastException here.
        ClientOptions.Options options = (ClientOptions.Options)apiOptions;

        // The API may be added without options; a default ClientOptions.Options then supplies the
        // three settings.
        if( null == options ) {
            options = new ClientOptions.Options();
        }

        return new le.t( context, looper, settings, connectionCallbacks, connectionFailedListener, options.primarySetting, options.secondarySetting, options.tertiarySetting);

    }

}
