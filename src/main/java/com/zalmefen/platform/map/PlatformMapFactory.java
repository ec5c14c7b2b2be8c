/*
 * Dependency-free factory for DefaultFragmentProvider. One shared factory comes from getInstance
 * through a holder class that is initialized on first use, and each get() returns a new
 * DefaultFragmentProvider.
 */
package com.zalmefen.platform.map;

import dagger.internal.Factory;

public final class PlatformMapFactory implements Factory<DefaultFragmentProvider> {
    @Override
    public DefaultFragmentProvider get() {
        return newInstance();
    }

    public static PlatformMapFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DefaultFragmentProvider newInstance() {
        return new DefaultFragmentProvider();
    }

    private static final class InstanceHolder {
        static final PlatformMapFactory INSTANCE = new PlatformMapFactory();
    }
}
