/*
 * Factory that builds a PlatformMapDisplayManagerImpl from a FeaturingManager supplied by a
 * provider. create stores that provider. get() resolves it on every call and passes the result to
 * newInstance, so each call returns a new manager instance.
 */
package com.zalmefen.platform.map;

import dagger.internal.Factory;
import dagger.internal.Provider;

import featuring.FeaturingManager;

public final class PlatformMapDisplayManagerImplFactory implements Factory<PlatformMapDisplayManagerImpl> {
    private final Provider<FeaturingManager> platformProvider;

    private PlatformMapDisplayManagerImplFactory(Provider<FeaturingManager> platformProvider) {
        this.platformProvider = platformProvider;
    }

    public static PlatformMapDisplayManagerImplFactory create(
        Provider<FeaturingManager> platformProvider) {
        return new PlatformMapDisplayManagerImplFactory(platformProvider);
    }

    public static PlatformMapDisplayManagerImpl newInstance(FeaturingManager platform) {
        return new PlatformMapDisplayManagerImpl(platform);
    }

    @Override
    public PlatformMapDisplayManagerImpl get() {
        return newInstance(platformProvider.get());
    }
}
