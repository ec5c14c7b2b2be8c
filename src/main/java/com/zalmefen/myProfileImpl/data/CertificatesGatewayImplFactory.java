/*
 * Assembles CertificatesGatewayImpl from a GetCertificates interactor, a SettingsStore and a
 * ServerUrlResolver. `create` keeps the three providers. `get` resolves them in that order on
 * every call, and `newInstance` passes them by position to the constructor, so each `get` produces
 * a fresh gateway.
 */
package com.zalmefen.myProfileImpl.data;

import app.prefs.SettingsStore;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.executors.GetCertificates;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CertificatesGatewayImplFactory implements Factory<CertificatesGatewayImpl> {
    private final Provider<GetCertificates> getCertificatesProvider;

    private final Provider<SettingsStore> settingsStoreProvider;

    private final Provider<ServerUrlResolver> urlResolverProvider;

    private CertificatesGatewayImplFactory(Provider<GetCertificates> getCertificatesProvider,
            Provider<SettingsStore> settingsStoreProvider,
            Provider<ServerUrlResolver> urlResolverProvider) {
        this.getCertificatesProvider = getCertificatesProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.urlResolverProvider = urlResolverProvider;
    }

    @Override
    public CertificatesGatewayImpl get() {
        // If the SettingsStore or ServerUrlResolver provider throws, the GetCertificates value
        // already obtained is discarded and no gateway is built.
        return newInstance(getCertificatesProvider.get(), settingsStoreProvider.get(), urlResolverProvider.get());
    }

    public static CertificatesGatewayImplFactory create(
            Provider<GetCertificates> getCertificatesProvider,
            Provider<SettingsStore> settingsStoreProvider,
            Provider<ServerUrlResolver> urlResolverProvider) {
        return new CertificatesGatewayImplFactory(getCertificatesProvider, settingsStoreProvider, urlResolverProvider);
    }

    /**
     * Parameter order matches the CertificatesGatewayImpl constructor; change the two together.
     */
    public static CertificatesGatewayImpl newInstance(GetCertificates getCertificates,
            SettingsStore settingsStore, ServerUrlResolver urlResolver) {
        return new CertificatesGatewayImpl(getCertificates, settingsStore, urlResolver);
    }
}
