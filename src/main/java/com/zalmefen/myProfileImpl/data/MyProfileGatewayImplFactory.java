/*
 * Assembles MyProfileGatewayImpl from five collaborators: a GetCachedProfile interactor, a
 * SettingsStore, a ServerUrlResolver, an UpdateCurrentProfileCache and a FeaturingManager.
 * `create` stores one provider for each. `get` resolves all five in that order on every call and
 * hands them to `newInstance`, which alone invokes the constructor. Because only providers are
 * kept, each `get` yields a distinct gateway.
 */
package com.zalmefen.myProfileImpl.data;

import featuring.FeaturingManager;
import app.prefs.SettingsStore;
import profile.UpdateCurrentProfileCache;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.users.GetCachedProfile;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyProfileGatewayImplFactory implements Factory<MyProfileGatewayImpl> {
    private final Provider<GetCachedProfile> getCachedProfileProvider;

    /**
     * SettingsStore and ServerUrlResolver are also dependencies of CertificatesGatewayImpl. Both
     * gateways receive the same instances only if those bindings are scoped.
     */
    private final Provider<SettingsStore> settingsStoreProvider;

    private final Provider<ServerUrlResolver> urlResolverProvider;

    /**
     * Comes from the profile package and sits alongside GetCachedProfile, so the gateway receives
     * both a reader and an updater of the current profile cache.
     */
    private final Provider<UpdateCurrentProfileCache> updateCurrentProfileCacheProvider;

    /**
     * FeaturingManager is resolved last, after the profile, settings, URL and cache dependencies
     * have all been obtained.
     */
    private final Provider<FeaturingManager> featuringManagerProvider;

    private MyProfileGatewayImplFactory(Provider<GetCachedProfile> getCachedProfileProvider,
            Provider<SettingsStore> settingsStoreProvider,
            Provider<ServerUrlResolver> urlResolverProvider,
            Provider<UpdateCurrentProfileCache> updateCurrentProfileCacheProvider,
            Provider<FeaturingManager> featuringManagerProvider) {
        this.getCachedProfileProvider = getCachedProfileProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.urlResolverProvider = urlResolverProvider;
        this.updateCurrentProfileCacheProvider = updateCurrentProfileCacheProvider;
        this.featuringManagerProvider = featuringManagerProvider;
    }

    @Override
    public MyProfileGatewayImpl get() {
        // Five provider calls per gateway, left to right. A failure in any one of them means no
        // gateway is returned, and the dependencies already resolved go unused.
        return newInstance(getCachedProfileProvider.get(), settingsStoreProvider.get(), urlResolverProvider.get(), updateCurrentProfileCacheProvider.get(), featuringManagerProvider.get());
    }

    public static MyProfileGatewayImplFactory create(
            Provider<GetCachedProfile> getCachedProfileProvider,
            Provider<SettingsStore> settingsStoreProvider,
            Provider<ServerUrlResolver> urlResolverProvider,
            Provider<UpdateCurrentProfileCache> updateCurrentProfileCacheProvider,
            Provider<FeaturingManager> featuringManagerProvider) {
        return new MyProfileGatewayImplFactory(getCachedProfileProvider, settingsStoreProvider, urlResolverProvider, updateCurrentProfileCacheProvider, featuringManagerProvider);
    }

    /**
     * Static construction without providers. Arguments keep the constructor's order, and adjacent
     * parameters of assignable types would compile even if swapped.
     */
    public static MyProfileGatewayImpl newInstance(GetCachedProfile getCachedProfile,
            SettingsStore settingsStore, ServerUrlResolver urlResolver,
            UpdateCurrentProfileCache updateCurrentProfileCache,
            FeaturingManager featuringManager) {
        return new MyProfileGatewayImpl(getCachedProfile, settingsStore, urlResolver, updateCurrentProfileCache, featuringManager);
    }
}
